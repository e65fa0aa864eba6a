/*
 * Builds a TransactionDao from a database manager, the transaction table, a TransactionImageDao
 * and the transaction image table. The constructor and create only store the module and four
 * providers. Each get() call resolves all four and passes them to the static
 * provideTransactionDao, which calls the module and throws if the result is null. The image DAO
 * comes through its own provider, so obtaining a TransactionDao also resolves whatever that
 * provider needs.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.transaction.TransactionImageTable;
import com.welnemex.android.database.transaction.TransactionTable;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTransactionDaoFactory implements Factory<TransactionDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<TransactionTable> transactionTableProvider;

  /**
   * The transaction DAO depends on a second DAO, so building it depends on this provider's
   * bindings as well.
   */
  private final Provider<TransactionImageDao> transactionImageDaoProvider;

  private final Provider<TransactionImageTable> transactionImageTableProvider;

  public DatabaseConfigurationModule_ProvideTransactionDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<TransactionTable> transactionTableProvider,
      Provider<TransactionImageDao> transactionImageDaoProvider,
      Provider<TransactionImageTable> transactionImageTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.transactionTableProvider = transactionTableProvider;
    this.transactionImageDaoProvider = transactionImageDaoProvider;
    this.transactionImageTableProvider = transactionImageTableProvider;
  }

  @Override
  public TransactionDao get() {
    // Arguments are resolved left to right: manager, transaction table, image DAO, image table.
    // All four are requested anew on every call.
    return provideTransactionDao(module, androidDatabaseManagerProvider.get(), transactionTableProvider.get(), transactionImageDaoProvider.get(), transactionImageTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTransactionDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<TransactionTable> transactionTableProvider,
      Provider<TransactionImageDao> transactionImageDaoProvider,
      Provider<TransactionImageTable> transactionImageTableProvider) {
    return new DatabaseConfigurationModule_ProvideTransactionDaoFactory(module, androidDatabaseManagerProvider, transactionTableProvider, transactionImageDaoProvider, transactionImageTableProvider);
  }

  public static TransactionDao provideTransactionDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, TransactionTable transactionTable,
      TransactionImageDao transactionImageDao,
      TransactionImageTable transactionImageTable) {
    // The module receives the arguments in the same order as this method's parameters, and a null
    // result raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionDao(androidDatabaseManager, transactionTable, transactionImageDao, transactionImageTable));
  }
}
