/*
 * Supplies a TransactionImageDao by resolving the AndroidDatabaseManager and TransactionImageTable
 * and passing both to the module's provideTransactionImageDao. TransactionImageTable is also one
 * of the 49 inputs of the table list factory in this package.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.transaction.TransactionImageTable;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransactionImageDaoFactory implements Factory<TransactionImageDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  /**
   * Whether this factory and the table list get the same TransactionImageTable object depends on
   * the scope of that binding, not on this class.
   */
  private final Provider<TransactionImageTable> transactionImageTableProvider;

  public DatabaseConfigurationModule_ProvideTransactionImageDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<TransactionImageTable> transactionImageTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.transactionImageTableProvider = transactionImageTableProvider;
  }

  @Override
  public TransactionImageDao get() {
    // Both providers are asked on every call, the manager first. An exception from either one
    // means the module is never called.
    return provideTransactionImageDao(module, databaseManagerProvider.get(), transactionImageTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTransactionImageDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<TransactionImageTable> transactionImageTableProvider) {
    return new DatabaseConfigurationModule_ProvideTransactionImageDaoFactory(module, databaseManagerProvider, transactionImageTableProvider);
  }

  public static TransactionImageDao provideTransactionImageDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, TransactionImageTable transactionImageTable) {
    // Rejects a null DAO from the module with NullPointerException before it reaches any caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionImageDao(databaseManager, transactionImageTable));
  }
}
