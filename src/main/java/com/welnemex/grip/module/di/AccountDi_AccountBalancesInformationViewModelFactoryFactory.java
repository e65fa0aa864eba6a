/*
 * Supplies an AccountBalancesInformationViewModelFactory by asking the held AccountDi instance to
 * build one from four dependencies: an account use case, two institution use cases and a
 * DispatcherProvider. The constructor and create only store the module and a Provider for each
 * dependency, so nothing is resolved until get. get resolves all four Providers at that moment and
 * hands the values, with the module, to the static accountBalancesInformationViewModelFactory.
 * That method calls the module and rejects a null result. No instance is cached here, so every get
 * call reaches the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionUseCase;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountBalancesInformationViewModelFactoryFactory implements Factory<AccountBalancesInformationViewModelFactory> {
  /**
   * The AccountDi instance whose method does the real construction. It is held for the life of
   * this factory and shared by every get call.
   */
  private final AccountDi module;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider;

  private final Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AccountDi_AccountBalancesInformationViewModelFactoryFactory(AccountDi module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider,
      Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getInstitutionUseCaseProvider = getInstitutionUseCaseProvider;
    this.getPrimaryInstitutionUseCaseProvider = getPrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each Provider is asked for its value on every call, in the same order the module method takes
   * its parameters. Whatever scoping those Providers apply therefore decides whether the use cases
   * are shared between calls.
   */
  @Override
  public AccountBalancesInformationViewModelFactory get() {
    return accountBalancesInformationViewModelFactory(module, getAccountUseCaseProvider.get(), getInstitutionUseCaseProvider.get(), getPrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_AccountBalancesInformationViewModelFactoryFactory create(AccountDi module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider,
      Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountDi_AccountBalancesInformationViewModelFactoryFactory(module, getAccountUseCaseProvider, getInstitutionUseCaseProvider, getPrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  /**
   * Callable without a factory instance when the caller already holds resolved dependencies. If
   * the module returns null, checkNotNullFromProvides throws NullPointerException rather than
   * passing the null on.
   */
  public static AccountBalancesInformationViewModelFactory accountBalancesInformationViewModelFactory(
      AccountDi instance, GetAccountUseCase getAccountUseCase,
      GetInstitutionUseCase getInstitutionUseCase,
      GetPrimaryInstitutionUseCase getPrimaryInstitutionUseCase,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.accountBalancesInformationViewModelFactory(getAccountUseCase, getInstitutionUseCase, getPrimaryInstitutionUseCase, dispatchers));
  }
}
