/*
 * Supplies a GetNoSearchResultsInfoUseCase by resolving the TransactionLocalDataSource and passing
 * it to TransactionDi.getNoSearchResultsInfoUseCase. The single provider is resolved afresh on
 * every get(), not when the factory is constructed.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_GetNoSearchResultsInfoUseCaseFactory implements Factory<GetNoSearchResultsInfoUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  public TransactionDi_GetNoSearchResultsInfoUseCaseFactory(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider) {
    this.module = module;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
  }

  @Override
  public GetNoSearchResultsInfoUseCase get() {
    // The data source is resolved before the module is called, so if the provider throws, the
    // module method never runs.
    return getNoSearchResultsInfoUseCase(module, transactionLocalDataSourceProvider.get());
  }

  public static TransactionDi_GetNoSearchResultsInfoUseCaseFactory create(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider) {
    return new TransactionDi_GetNoSearchResultsInfoUseCaseFactory(module, transactionLocalDataSourceProvider);
  }

  public static GetNoSearchResultsInfoUseCase getNoSearchResultsInfoUseCase(TransactionDi instance,
      TransactionLocalDataSource transactionLocalDataSource) {
    // A null result from the module raises a NullPointerException here rather than being returned
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.getNoSearchResultsInfoUseCase(transactionLocalDataSource));
  }
}
