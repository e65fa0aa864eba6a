/*
 * Builds a DepositDao from a database manager and the deposit table. The constructor and create
 * only keep the module and two providers. Each get() call asks both providers for a value and
 * passes the values to the static provideDepositDao, which calls the module and throws if the
 * module returns null.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.deposit.persistence.DepositDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDepositDaoFactory implements Factory<DepositDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<DepositTable> depositTableProvider;

  public DatabaseConfigurationModule_ProvideDepositDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<DepositTable> depositTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.depositTableProvider = depositTableProvider;
  }

  @Override
  public DepositDao get() {
    // The manager is requested before the table, and both are requested on every call because this
    // class keeps no instance of its own.
    return provideDepositDao(module, androidDatabaseManagerProvider.get(), depositTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDepositDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<DepositTable> depositTableProvider) {
    return new DatabaseConfigurationModule_ProvideDepositDaoFactory(module, androidDatabaseManagerProvider, depositTableProvider);
  }

  public static DepositDao provideDepositDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, DepositTable depositTable) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null DepositDao never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositDao(androidDatabaseManager, depositTable));
  }
}
