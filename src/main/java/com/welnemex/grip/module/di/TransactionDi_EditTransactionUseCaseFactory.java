/*
 * Supplies an EditTransactionUseCase by resolving a network service, the current-user use case,
 * the transaction and tag local data sources and a BusTaskExecutor, then passing them to
 * TransactionDi.editTransactionUseCase. The constructor and create keep the providers unresolved.
 * Each get() resolves all five providers at call time and runs them through the static
 * editTransactionUseCase method, so the same null check applies whichever entry point is used.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_EditTransactionUseCaseFactory implements Factory<EditTransactionUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionNetworkService> transactionNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  /**
   * Supplies the BusTaskExecutor. Its field is named taskExecutorProvider and the module parameter
   * is taskExecutor, which is the name to search for when tracing this dependency.
   */
  private final Provider<BusTaskExecutor> taskExecutorProvider;

  public TransactionDi_EditTransactionUseCaseFactory(TransactionDi module,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<BusTaskExecutor> taskExecutorProvider) {
    this.module = module;
    this.transactionNetworkServiceProvider = transactionNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public EditTransactionUseCase get() {
    // The providers are resolved in this order: network service, current-user use case,
    // transaction data source, tag data source, task executor. A failure in an earlier provider
    // leaves the later ones unresolved.
    return editTransactionUseCase(module, transactionNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), transactionLocalDataSourceProvider.get(), tagLocalDataSourceProvider.get(), taskExecutorProvider.get());
  }

  public static TransactionDi_EditTransactionUseCaseFactory create(TransactionDi module,
      Provider<TransactionNetworkService> transactionNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<BusTaskExecutor> taskExecutorProvider) {
    // Wraps the providers as given, without resolving them, so create is cheap and has no side
    // effects on the dependencies.
    return new TransactionDi_EditTransactionUseCaseFactory(module, transactionNetworkServiceProvider, requireCurrentUserUseCaseProvider, transactionLocalDataSourceProvider, tagLocalDataSourceProvider, taskExecutorProvider);
  }

  public static EditTransactionUseCase editTransactionUseCase(TransactionDi instance,
      TransactionNetworkService transactionNetworkService,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      TransactionLocalDataSource transactionLocalDataSource,
      TagLocalDataSource tagLocalDataSource, BusTaskExecutor taskExecutor) {
    // A null from TransactionDi.editTransactionUseCase causes a NullPointerException here, never a
    // null use case downstream.
    return Preconditions.checkNotNullFromProvides(instance.editTransactionUseCase(transactionNetworkService, requireCurrentUserUseCase, transactionLocalDataSource, tagLocalDataSource, taskExecutor));
  }
}
