/*
 * Builds a DepositAccountDao on demand. It pulls an AndroidDatabaseManager and a
 * DepositAccountTable from their providers and hands both to the module's provideDepositAccountDao
 * method. The static create method and the constructor only store the three references, and no
 * provider is touched until get runs. The static provideDepositAccountDao lets a caller that
 * already holds the arguments skip the providers, and it rejects a null result from the module.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.depositaccount.persistence.DepositAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DepositAccountDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideDepositAccountDaoFactory implements Factory<DepositAccountDao> {
  /**
   * Module instance whose provideDepositAccountDao does the real construction; every get call uses
   * this same instance.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<DepositAccountTable> depositAccountTableProvider;

  public DatabaseConfigurationModule_ProvideDepositAccountDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<DepositAccountTable> depositAccountTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.depositAccountTableProvider = depositAccountTableProvider;
  }

  @Override
  public DepositAccountDao get() {
    // Java evaluates arguments left to right, so the database manager provider is asked before the
    // table provider; an exception from either means the module is never called.
    return provideDepositAccountDao(module, databaseManagerProvider.get(), depositAccountTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDepositAccountDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<DepositAccountTable> depositAccountTableProvider) {
    return new DatabaseConfigurationModule_ProvideDepositAccountDaoFactory(module, databaseManagerProvider, depositAccountTableProvider);
  }

  public static DepositAccountDao provideDepositAccountDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, DepositAccountTable depositAccountTable) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositAccountDao(databaseManager, depositAccountTable));
  }
}
