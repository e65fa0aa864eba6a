/*
 * Supplies a SyncMoreTransactionsUseCase by taking one instance from each of five providers and
 * passing them to the module's syncMoreTransactionsUseCase method. The constructor and create only
 * store the module and the providers, so no dependency is resolved until get() runs. Every get()
 * call resolves all five providers again and calls the module method again; this class keeps no
 * built instance between calls. All building goes through the static method, which rejects a null
 * result from the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.TransactionSyncModel;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_SyncMoreTransactionsUseCaseFactory implements Factory<SyncMoreTransactionsUseCase> {
  /**
   * Module object whose syncMoreTransactionsUseCase method builds the result; it is stored as
   * given and used on every get().
   */
  private final TransactionDi module;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<TransactionNetworkService> transactionNetworkServiceProvider;

  private final Provider<TransactionSyncModel> transactionSyncModelProvider;

  public TransactionDi_SyncMoreTransactionsUseCaseFactory(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<TransactionSyncModel> transactionSyncModelProvider) {
    this.module = module;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.transactionNetworkServiceProvider = transactionNetworkServiceProvider;
    this.transactionSyncModelProvider = transactionSyncModelProvider;
  }

  @Override
  public SyncMoreTransactionsUseCase get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order:
    // local transactions, tags, current user, network service, then sync model. If one of them
    // throws, the later ones are never asked and no use case is built.
    return syncMoreTransactionsUseCase(module, transactionLocalDataSourceProvider.get(), tagLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get(), transactionNetworkServiceProvider.get(), transactionSyncModelProvider.get());
  }

  public static TransactionDi_SyncMoreTransactionsUseCaseFactory create(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<TransactionSyncModel> transactionSyncModelProvider) {
    return new TransactionDi_SyncMoreTransactionsUseCaseFactory(module, transactionLocalDataSourceProvider, tagLocalDataSourceProvider, requireCurrentUserUseCaseProvider, transactionNetworkServiceProvider, transactionSyncModelProvider);
  }

  /**
   * Callers that already hold the five dependencies can call this directly and skip the providers.
   * If the module method returns null, checkNotNullFromProvides throws a NullPointerException
   * instead of passing the null on.
   */
  public static SyncMoreTransactionsUseCase syncMoreTransactionsUseCase(TransactionDi instance,
      TransactionLocalDataSource transactionLocalDataSource, TagLocalDataSource tagLocalDataSource,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      TransactionNetworkService transactionNetworkService,
      TransactionSyncModel transactionSyncModel) {
    return Preconditions.checkNotNullFromProvides(instance.syncMoreTransactionsUseCase(transactionLocalDataSource, tagLocalDataSource, requireCurrentUserUseCase, transactionNetworkService, transactionSyncModel));
  }
}
