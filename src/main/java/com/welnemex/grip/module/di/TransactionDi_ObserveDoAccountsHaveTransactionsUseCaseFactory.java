/*
 * Provides ObserveDoAccountsHaveTransactionsUseCase objects to Dagger. The factory keeps the
 * TransactionDi module and a data-source provider, and get() resolves the provider and forwards
 * both to the module's same-named method. The static helper does the delegation and the null
 * check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.ObserveDoAccountsHaveTransactionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObserveDoAccountsHaveTransactionsUseCaseFactory implements Factory<ObserveDoAccountsHaveTransactionsUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  public TransactionDi_ObserveDoAccountsHaveTransactionsUseCaseFactory(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider) {
    this.module = module;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
  }

  @Override
  public ObserveDoAccountsHaveTransactionsUseCase get() {
    // The provider is read once per get() call, so a scoped or unscoped data source binding
    // decides whether repeated calls see the same instance.
    return observeDoAccountsHaveTransactionsUseCase(module, transactionLocalDataSourceProvider.get());
  }

  /**
   * create only wraps the arguments in a new factory. No provider is called until get() runs.
   */
  public static TransactionDi_ObserveDoAccountsHaveTransactionsUseCaseFactory create(
      TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider) {
    return new TransactionDi_ObserveDoAccountsHaveTransactionsUseCaseFactory(module, transactionLocalDataSourceProvider);
  }

  public static ObserveDoAccountsHaveTransactionsUseCase observeDoAccountsHaveTransactionsUseCase(
      TransactionDi instance, TransactionLocalDataSource transactionLocalDataSource) {
    // The module's return value is checked for null before it is handed back. A null makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observeDoAccountsHaveTransactionsUseCase(transactionLocalDataSource));
  }
}
