/*
 * Supplies AccountSearchViewModel.Factory from five dependencies: SearchAccountsUseCase,
 * ObserveAccountSyncStatusesUseCase, ObservePrimaryInstitutionUseCase,
 * ObserveAvailableAccountFilterOptionsUseCase and DispatcherProvider. Each is held behind a
 * Provider and resolved only when get() runs. They are then passed in that order to
 * AccountDi.accountSearchViewModelFactory, and a null result is refused.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.search.AccountSearchViewModel;
import com.welnemex.android.account.usecase.ObserveAccountSyncStatusesUseCase;
import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase;
import com.welnemex.android.account.usecase.SearchAccountsUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_AccountSearchViewModelFactoryFactory implements Factory<AccountSearchViewModel.Factory> {
  private final AccountDi module;

  private final Provider<SearchAccountsUseCase> searchAccountsUseCaseProvider;

  /**
   * The field name shortens the type: it holds a Provider of ObserveAccountSyncStatusesUseCase.
   */
  private final Provider<ObserveAccountSyncStatusesUseCase> observeSyncStatusesUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ObserveAvailableAccountFilterOptionsUseCase> observeAvailableAccountFilterOptionsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The constructor only assigns fields, so none of the five providers is called until get().
   */
  public AccountDi_AccountSearchViewModelFactoryFactory(AccountDi module, Provider<SearchAccountsUseCase> searchAccountsUseCaseProvider, Provider<ObserveAccountSyncStatusesUseCase> observeSyncStatusesUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<ObserveAvailableAccountFilterOptionsUseCase> observeAvailableAccountFilterOptionsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.searchAccountsUseCaseProvider = searchAccountsUseCaseProvider;
    this.observeSyncStatusesUseCaseProvider = observeSyncStatusesUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.observeAvailableAccountFilterOptionsUseCaseProvider = observeAvailableAccountFilterOptionsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountSearchViewModel.Factory get() {
    // Arguments are evaluated left to right, so the search use case is fetched first and the
    // dispatchers last. If one provider throws, the rest are not asked. Every call repeats all
    // five lookups.
    return accountSearchViewModelFactory(module, searchAccountsUseCaseProvider.get(), observeSyncStatusesUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), observeAvailableAccountFilterOptionsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_AccountSearchViewModelFactoryFactory create(AccountDi module, Provider<SearchAccountsUseCase> searchAccountsUseCaseProvider, Provider<ObserveAccountSyncStatusesUseCase> observeSyncStatusesUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<ObserveAvailableAccountFilterOptionsUseCase> observeAvailableAccountFilterOptionsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    // This does the same as the public constructor, taking the module and the five providers in
    // the constructor's order.
    return new AccountDi_AccountSearchViewModelFactoryFactory(module, searchAccountsUseCaseProvider, observeSyncStatusesUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeAvailableAccountFilterOptionsUseCaseProvider, dispatchersProvider);
  }

  public static AccountSearchViewModel.Factory accountSearchViewModelFactory(AccountDi instance, SearchAccountsUseCase searchAccountsUseCase, ObserveAccountSyncStatusesUseCase observeSyncStatusesUseCase, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, ObserveAvailableAccountFilterOptionsUseCase observeAvailableAccountFilterOptionsUseCase, DispatcherProvider dispatchers) {
    // The module receives the instances positionally, in this method's parameter order. A null
    // result makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.accountSearchViewModelFactory(searchAccountsUseCase, observeSyncStatusesUseCase, observePrimaryInstitutionUseCase, observeAvailableAccountFilterOptionsUseCase, dispatchers));
  }
}
