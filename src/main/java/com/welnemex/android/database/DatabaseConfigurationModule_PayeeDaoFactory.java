/*
 * Creates a PayeeDao for Dagger by taking a database manager and a PayeeTable from their
 * providers, passing them to DatabaseConfigurationModule.payeeDao and rejecting a null result.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.payee.persistence.PayeeDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_PayeeDaoFactory implements Factory<PayeeDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<PayeeTable> payeeTableProvider;

  /**
   * Fields are final and set only here.
   */
  public DatabaseConfigurationModule_PayeeDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<PayeeTable> payeeTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.payeeTableProvider = payeeTableProvider;
  }

  @Override
  public PayeeDao get() {
    // Both providers are queried on every call, manager before table, and the module method runs
    // each time.
    return payeeDao(module, databaseManagerProvider.get(), payeeTableProvider.get());
  }

  /**
   * Same as calling the constructor with these arguments.
   */
  public static DatabaseConfigurationModule_PayeeDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<PayeeTable> payeeTableProvider) {
    return new DatabaseConfigurationModule_PayeeDaoFactory(module, databaseManagerProvider, payeeTableProvider);
  }

  public static PayeeDao payeeDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, PayeeTable payeeTable) {
    // checkNotNullFromProvides turns a null DAO from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.payeeDao(databaseManager, payeeTable));
  }
}
