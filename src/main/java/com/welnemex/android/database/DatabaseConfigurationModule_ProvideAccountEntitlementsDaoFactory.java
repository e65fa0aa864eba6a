/*
 * Supplies an AccountEntitlementsDao to Dagger by calling
 * DatabaseConfigurationModule.provideAccountEntitlementsDao with a database manager and an
 * AccountEntitlementsTable. The module and the two providers are held in final fields. get()
 * resolves the providers and goes through a static helper that can also be called without a
 * factory instance.
 */
package com.welnemex.android.database;

import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the AccountEntitlementsDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory implements Factory<AccountEntitlementsDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<AccountEntitlementsTable> accountEntitlementsTableProvider;

  /**
   * Neither the module nor the providers are checked for null here.
   */
  public DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AccountEntitlementsTable> accountEntitlementsTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.accountEntitlementsTableProvider = accountEntitlementsTableProvider;
  }

  @Override
  public AccountEntitlementsDao get() {
    // Evaluation is left to right, so the database manager is obtained before the table, and both
    // are fetched afresh on each call.
    return provideAccountEntitlementsDao(module, databaseManagerProvider.get(), accountEntitlementsTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AccountEntitlementsTable> accountEntitlementsTableProvider) {
    return new DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory(module, databaseManagerProvider, accountEntitlementsTableProvider);
  }

  /**
   * Returns the module's DAO unchanged unless it is null, in which case checkNotNullFromProvides
   * throws a NullPointerException.
   */
  public static AccountEntitlementsDao provideAccountEntitlementsDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, AccountEntitlementsTable accountEntitlementsTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountEntitlementsDao(databaseManager, accountEntitlementsTable));
  }
}
