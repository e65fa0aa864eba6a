/*
 * Supplies a TransactionSearchViewModelFactory by resolving seven providers and handing the
 * results to the module's transactionSearchViewModelFactory method. The inputs are the paged query
 * use case, the accounts-and-tags observer, the sync-more use case, the no-results info use case,
 * the account-threshold check, the sync-accounts use case and a DispatcherProvider. The result is
 * a factory for view models, not a view model. Each get() asks the module for a new one and
 * resolves all seven providers again. Any of those providers may build further dependencies of its
 * own before the module method runs.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase;
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase;
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase;
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase;
import com.welnemex.android.transaction.usecase.search.ObservePagedTransactionQueryUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps only the module and providers; nothing is resolved or cached here, so building cost falls
 * on each get() call.
 */
public final class TransactionDi_TransactionSearchViewModelFactoryFactory implements Factory<TransactionSearchViewModelFactory> {
  private final TransactionDi module;

  private final Provider<ObservePagedTransactionQueryUseCase> observePagedTransactionQueryUseCaseProvider;

  private final Provider<ObserveAccountsAndTagsUseCase> observeAccountsAndTagsUseCaseProvider;

  private final Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider;

  private final Provider<GetNoSearchResultsInfoUseCase> getNoSearchResultsInfoUseCaseProvider;

  private final Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider;

  /**
   * Provider of the sync-accounts use case. In the static method its result arrives as the
   * parameter named syncAccountTransactionsUseCase and is forwarded to the module as the sixth
   * argument.
   */
  private final Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider;

  /**
   * Provider of the DispatcherProvider that is passed last to the module method.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public TransactionDi_TransactionSearchViewModelFactoryFactory(TransactionDi module,
      Provider<ObservePagedTransactionQueryUseCase> observePagedTransactionQueryUseCaseProvider,
      Provider<ObserveAccountsAndTagsUseCase> observeAccountsAndTagsUseCaseProvider,
      Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider,
      Provider<GetNoSearchResultsInfoUseCase> getNoSearchResultsInfoUseCaseProvider,
      Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider,
      Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePagedTransactionQueryUseCaseProvider = observePagedTransactionQueryUseCaseProvider;
    this.observeAccountsAndTagsUseCaseProvider = observeAccountsAndTagsUseCaseProvider;
    this.syncMoreTransactionsUseCaseProvider = syncMoreTransactionsUseCaseProvider;
    this.getNoSearchResultsInfoUseCaseProvider = getNoSearchResultsInfoUseCaseProvider;
    this.isUserOverAccountThresholdUseCaseProvider = isUserOverAccountThresholdUseCaseProvider;
    this.syncAccountsTransactionsUseCaseProvider = syncAccountsTransactionsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TransactionSearchViewModelFactory get() {
    // The seven providers are asked left to right in field order. The first one that throws aborts
    // the build, and the providers after it are never asked.
    return transactionSearchViewModelFactory(module, observePagedTransactionQueryUseCaseProvider.get(), observeAccountsAndTagsUseCaseProvider.get(), syncMoreTransactionsUseCaseProvider.get(), getNoSearchResultsInfoUseCaseProvider.get(), isUserOverAccountThresholdUseCaseProvider.get(), syncAccountsTransactionsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TransactionDi_TransactionSearchViewModelFactoryFactory create(TransactionDi module,
      Provider<ObservePagedTransactionQueryUseCase> observePagedTransactionQueryUseCaseProvider,
      Provider<ObserveAccountsAndTagsUseCase> observeAccountsAndTagsUseCaseProvider,
      Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider,
      Provider<GetNoSearchResultsInfoUseCase> getNoSearchResultsInfoUseCaseProvider,
      Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider,
      Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TransactionDi_TransactionSearchViewModelFactoryFactory(module, observePagedTransactionQueryUseCaseProvider, observeAccountsAndTagsUseCaseProvider, syncMoreTransactionsUseCaseProvider, getNoSearchResultsInfoUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, syncAccountsTransactionsUseCaseProvider, dispatchersProvider);
  }

  /**
   * All seven dependency types differ, so the type checker rejects a swapped argument rather than
   * wiring the wrong object. A null from the module method makes checkNotNullFromProvides throw a
   * NullPointerException.
   */
  public static TransactionSearchViewModelFactory transactionSearchViewModelFactory(
      TransactionDi instance,
      ObservePagedTransactionQueryUseCase observePagedTransactionQueryUseCase,
      ObserveAccountsAndTagsUseCase observeAccountsAndTagsUseCase,
      SyncMoreTransactionsUseCase syncMoreTransactionsUseCase,
      GetNoSearchResultsInfoUseCase getNoSearchResultsInfoUseCase,
      IsUserOverAccountThresholdUseCase isUserOverAccountThresholdUseCase,
      SyncAccountsTransactionsUseCase syncAccountTransactionsUseCase,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.transactionSearchViewModelFactory(observePagedTransactionQueryUseCase, observeAccountsAndTagsUseCase, syncMoreTransactionsUseCase, getNoSearchResultsInfoUseCase, isUserOverAccountThresholdUseCase, syncAccountTransactionsUseCase, dispatchers));
  }
}
