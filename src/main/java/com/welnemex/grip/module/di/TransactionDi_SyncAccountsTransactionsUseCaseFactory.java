/*
 * Provides SyncAccountsTransactionsUseCase objects for Dagger. It combines the current-user use
 * case, the transaction and tag data sources, a TransactionNetworkService and a
 * TransactionSyncModel. The factory keeps one provider per dependency. get() resolves them in that
 * order and passes them to TransactionDi.syncAccountsTransactionsUseCase via the static helper,
 * which turns a null result into a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.TransactionSyncModel;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_SyncAccountsTransactionsUseCaseFactory implements Factory<SyncAccountsTransactionsUseCase> {
  private final TransactionDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  /**
   * The network service is held behind a provider like the others, so it is only obtained when
   * get() builds a use case.
   */
  private final Provider<TransactionNetworkService> transactionNetworkServiceProvider;

  private final Provider<TransactionSyncModel> transactionSyncModelProvider;

  public TransactionDi_SyncAccountsTransactionsUseCaseFactory(TransactionDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<TransactionSyncModel> transactionSyncModelProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
    this.transactionNetworkServiceProvider = transactionNetworkServiceProvider;
    this.transactionSyncModelProvider = transactionSyncModelProvider;
  }

  @Override
  public SyncAccountsTransactionsUseCase get() {
    // Arguments are evaluated left to right, so the current-user use case is resolved first and
    // the TransactionSyncModel last. An exception from any provider prevents the module method
    // from running.
    return syncAccountsTransactionsUseCase(module, requireCurrentUserUseCaseProvider.get(), transactionLocalDataSourceProvider.get(), tagLocalDataSourceProvider.get(), transactionNetworkServiceProvider.get(), transactionSyncModelProvider.get());
  }

  public static TransactionDi_SyncAccountsTransactionsUseCaseFactory create(TransactionDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<TransactionSyncModel> transactionSyncModelProvider) {
    // create returns a new factory on each call and does not cache it. Storing and reusing the
    // result is left to the caller.
    return new TransactionDi_SyncAccountsTransactionsUseCaseFactory(module, requireCurrentUserUseCaseProvider, transactionLocalDataSourceProvider, tagLocalDataSourceProvider, transactionNetworkServiceProvider, transactionSyncModelProvider);
  }

  public static SyncAccountsTransactionsUseCase syncAccountsTransactionsUseCase(
      TransactionDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase,
      TransactionLocalDataSource transactionLocalDataSource,
      TagLocalDataSource tagLocalDataSource, TransactionNetworkService transactionNetworkService,
      TransactionSyncModel transactionSyncModel) {
    // The module method receives the dependencies in the helper's parameter order after the module
    // itself. Its result is returned only if it is non-null.
    return Preconditions.checkNotNullFromProvides(instance.syncAccountsTransactionsUseCase(requireCurrentUserUseCase, transactionLocalDataSource, tagLocalDataSource, transactionNetworkService, transactionSyncModel));
  }
}
