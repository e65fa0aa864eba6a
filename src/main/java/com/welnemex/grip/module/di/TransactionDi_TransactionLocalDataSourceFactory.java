/*
 * Supplies a TransactionLocalDataSource built from two DAOs, one for transactions and one for
 * transaction images. Both DAOs are fetched from their providers on each get() and passed to the
 * module's transactionLocalDataSource method. The result is the same type that the sync-more and
 * paged-list factories in this package take through their own providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_TransactionLocalDataSourceFactory implements Factory<TransactionLocalDataSource> {
  private final TransactionDi module;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<TransactionImageDao> transactionImageDaoProvider;

  public TransactionDi_TransactionLocalDataSourceFactory(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionImageDao> transactionImageDaoProvider) {
    this.module = module;
    this.transactionDaoProvider = transactionDaoProvider;
    this.transactionImageDaoProvider = transactionImageDaoProvider;
  }

  @Override
  public TransactionLocalDataSource get() {
    // The transaction DAO is requested before the image DAO; if the first request throws, the
    // second provider is never asked.
    return transactionLocalDataSource(module, transactionDaoProvider.get(), transactionImageDaoProvider.get());
  }

  public static TransactionDi_TransactionLocalDataSourceFactory create(TransactionDi module,
      Provider<TransactionDao> transactionDaoProvider,
      Provider<TransactionImageDao> transactionImageDaoProvider) {
    return new TransactionDi_TransactionLocalDataSourceFactory(module, transactionDaoProvider, transactionImageDaoProvider);
  }

  /**
   * Passes both DAOs to the module in the same order they arrive. A null result makes
   * checkNotNullFromProvides throw instead of returning.
   */
  public static TransactionLocalDataSource transactionLocalDataSource(TransactionDi instance,
      TransactionDao transactionDao, TransactionImageDao transactionImageDao) {
    return Preconditions.checkNotNullFromProvides(instance.transactionLocalDataSource(transactionDao, transactionImageDao));
  }
}
