/*
 * Produces an ObserveAvailableAccountFilterOptionsUseCase by resolving three providers on each
 * get() and passing the results, in order, to AccountDi's method of the same name. The static
 * method holds the construction step so it can also be called with ready instances, and it turns a
 * null module result into a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_ObserveAvailableAccountFilterOptionsUseCaseFactory implements Factory<ObserveAvailableAccountFilterOptionsUseCase> {
  /**
   * Module instance invoked on every get(); the factory never caches what it returns.
   */
  private final AccountDi module;

  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  /**
   * Keeps the module and providers as given; nothing is resolved until get() runs.
   */
  public AccountDi_ObserveAvailableAccountFilterOptionsUseCaseFactory(AccountDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.getInstitutionsUseCaseProvider = getInstitutionsUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public ObserveAvailableAccountFilterOptionsUseCase get() {
    // Arguments are resolved left to right: the enabled display accounts use case first, then
    // institutions, then the primary institution requirement. An exception in an earlier provider
    // stops the later ones from being asked.
    return observeAvailableAccountFilterOptionsUseCase(module, observeEnabledDisplayAccountsUseCaseProvider.get(), getInstitutionsUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get());
  }

  public static AccountDi_ObserveAvailableAccountFilterOptionsUseCaseFactory create(
      AccountDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new AccountDi_ObserveAvailableAccountFilterOptionsUseCaseFactory(module, observeEnabledDisplayAccountsUseCaseProvider, getInstitutionsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
  }

  /**
   * Takes resolved dependencies and forwards them unchanged to the module. The module's result is
   * returned only if it is non-null.
   */
  public static ObserveAvailableAccountFilterOptionsUseCase observeAvailableAccountFilterOptionsUseCase(
      AccountDi module, ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      GetInstitutionsUseCase getInstitutionsUseCase,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    return Preconditions.checkNotNullFromProvides(module.observeAvailableAccountFilterOptionsUseCase(observeEnabledDisplayAccountsUseCase, getInstitutionsUseCase, requirePrimaryInstitutionUseCase));
  }
}
