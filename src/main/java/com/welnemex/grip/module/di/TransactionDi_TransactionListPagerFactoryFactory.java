/*
 * Supplies an ObservePagedTransactionsForAccountUseCase by resolving four providers and passing
 * the results to the module's transactionListPagerFactory method. The inputs are the transaction
 * local data source, the sync-more use case, the tag local data source and a DispatcherProvider.
 * One input is itself a use case, so resolving it can set off a further chain. If its provider is
 * the sync-more factory in this package, each get() here also resolves that factory's five
 * providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase;
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsForAccountUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_TransactionListPagerFactoryFactory implements Factory<ObservePagedTransactionsForAccountUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  private final Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  /**
   * Holds a provider of the DispatcherProvider, not a dispatcher. get() asks it once per build and
   * passes the result through unchanged.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public TransactionDi_TransactionListPagerFactoryFactory(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
    this.syncMoreTransactionsUseCaseProvider = syncMoreTransactionsUseCaseProvider;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ObservePagedTransactionsForAccountUseCase get() {
    // Providers are asked left to right in field order, so the sync-more use case is built before
    // the tag data source is requested. A failure anywhere stops the build before the module
    // method is called.
    return transactionListPagerFactory(module, transactionLocalDataSourceProvider.get(), syncMoreTransactionsUseCaseProvider.get(), tagLocalDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static TransactionDi_TransactionListPagerFactoryFactory create(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TransactionDi_TransactionListPagerFactoryFactory(module, transactionLocalDataSourceProvider, syncMoreTransactionsUseCaseProvider, tagLocalDataSourceProvider, dispatcherProvider);
  }

  /**
   * Same building path as get(), for callers that already hold the four dependencies. A null from
   * the module method ends in a NullPointerException from checkNotNullFromProvides.
   */
  public static ObservePagedTransactionsForAccountUseCase transactionListPagerFactory(
      TransactionDi instance, TransactionLocalDataSource transactionLocalDataSource,
      SyncMoreTransactionsUseCase syncMoreTransactionsUseCase,
      TagLocalDataSource tagLocalDataSource, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.transactionListPagerFactory(transactionLocalDataSource, syncMoreTransactionsUseCase, tagLocalDataSource, dispatcherProvider));
  }
}
