/*
 * Builds an AccountDao from a database manager and the account table. The constructor and create
 * only keep the module and two providers. Each get() call asks both providers for a value and
 * passes the values to the static provideAccountDao, which calls the module and throws if the
 * module returns null.
 */
package com.welnemex.android.database;

import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideAccountDaoFactory implements Factory<AccountDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<AccountTable> accountTableProvider;

  public DatabaseConfigurationModule_ProvideAccountDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AccountTable> accountTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.accountTableProvider = accountTableProvider;
  }

  @Override
  public AccountDao get() {
    // The manager is requested before the table, and both are requested on every call because this
    // class keeps no instance of its own.
    return provideAccountDao(module, androidDatabaseManagerProvider.get(), accountTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideAccountDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AccountTable> accountTableProvider) {
    return new DatabaseConfigurationModule_ProvideAccountDaoFactory(module, androidDatabaseManagerProvider, accountTableProvider);
  }

  public static AccountDao provideAccountDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, AccountTable accountTable) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // method never hands out a null AccountDao.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDao(androidDatabaseManager, accountTable));
  }
}
