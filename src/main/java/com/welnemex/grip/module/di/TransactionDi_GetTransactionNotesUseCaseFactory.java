/*
 * Supplies GetTransactionNotesUseCase objects through Dagger's Factory interface. Each get() call
 * pulls a TransactionLocalDataSource from its provider and passes it to the TransactionDi module's
 * getTransactionNotesUseCase method, then rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_GetTransactionNotesUseCaseFactory implements Factory<GetTransactionNotesUseCase> {
  private final TransactionDi module;

  /**
   * The field holds a provider rather than a data source, so nothing is resolved when the factory
   * is built. The data source is fetched again on every get() call.
   */
  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  public TransactionDi_GetTransactionNotesUseCaseFactory(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider) {
    this.module = module;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
  }

  @Override
  public GetTransactionNotesUseCase get() {
    return getTransactionNotesUseCase(module, transactionLocalDataSourceProvider.get());
  }

  public static TransactionDi_GetTransactionNotesUseCaseFactory create(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider) {
    return new TransactionDi_GetTransactionNotesUseCaseFactory(module, transactionLocalDataSourceProvider);
  }

  public static GetTransactionNotesUseCase getTransactionNotesUseCase(TransactionDi instance,
      TransactionLocalDataSource transactionLocalDataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null use case fails here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.getTransactionNotesUseCase(transactionLocalDataSource));
  }
}
