/*
 * Builds GetTransactionUseCase objects for Dagger. get() resolves the TransactionLocalDataSource
 * provider and delegates construction to TransactionDi.getTransactionUseCase, with a non-null
 * check on the result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.GetTransactionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_GetTransactionUseCaseFactory implements Factory<GetTransactionUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  public TransactionDi_GetTransactionUseCaseFactory(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider) {
    this.module = module;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
  }

  @Override
  public GetTransactionUseCase get() {
    // The module method runs again on every call, so whether callers share one use case depends on
    // the module and its bindings, not on this factory.
    return getTransactionUseCase(module, transactionLocalDataSourceProvider.get());
  }

  public static TransactionDi_GetTransactionUseCaseFactory create(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider) {
    return new TransactionDi_GetTransactionUseCaseFactory(module, transactionLocalDataSourceProvider);
  }

  public static GetTransactionUseCase getTransactionUseCase(TransactionDi instance,
      TransactionLocalDataSource transactionLocalDataSource) {
    // The static form takes an already-resolved data source, so it can be called without a factory
    // instance. A null return from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getTransactionUseCase(transactionLocalDataSource));
  }
}
