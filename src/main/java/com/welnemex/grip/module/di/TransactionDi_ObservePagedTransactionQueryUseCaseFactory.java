/*
 * Produces ObservePagedTransactionQueryUseCase objects for Dagger from four dependencies:
 * transaction, account and tag data sources plus a DispatcherProvider. get() resolves each
 * provider and passes the results, with the module, to a static helper. The helper calls
 * TransactionDi.observePagedTransactionQueryUseCase and rejects a null return. The constructor and
 * create only store providers, so resolution is deferred to each get() call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.usecase.search.ObservePagedTransactionQueryUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_ObservePagedTransactionQueryUseCaseFactory implements Factory<ObservePagedTransactionQueryUseCase> {
  private final TransactionDi module;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  /**
   * Resolved last in get(). The resulting DispatcherProvider is passed to the module method as its
   * fourth argument.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_ObservePagedTransactionQueryUseCaseFactory(TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObservePagedTransactionQueryUseCase get() {
    // Java evaluates the arguments left to right, so providers are queried in the order
    // transaction, account, tag, dispatchers. If one throws, the later providers are not queried
    // and the module method is not called.
    return observePagedTransactionQueryUseCase(module, transactionLocalDataSourceProvider.get(), accountLocalDataSourceProvider.get(), tagLocalDataSourceProvider.get(), dispatchersProvider.get());
  }

  /**
   * create is equivalent to the constructor and takes the providers in the same order. Swapping
   * two same-typed arguments would not be caught by the compiler, but these four types differ.
   */
  public static TransactionDi_ObservePagedTransactionQueryUseCaseFactory create(
      TransactionDi module,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_ObservePagedTransactionQueryUseCaseFactory(module, transactionLocalDataSourceProvider, accountLocalDataSourceProvider, tagLocalDataSourceProvider, dispatchersProvider);
  }

  public static ObservePagedTransactionQueryUseCase observePagedTransactionQueryUseCase(
      TransactionDi instance, TransactionLocalDataSource transactionLocalDataSource,
      AccountLocalDataSource accountLocalDataSource, TagLocalDataSource tagLocalDataSource,
      DispatcherProvider dispatchers) {
    // The argument order here must match the module method's parameter order. A null from the
    // module raises NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.observePagedTransactionQueryUseCase(transactionLocalDataSource, accountLocalDataSource, tagLocalDataSource, dispatchers));
  }
}
