/*
 * Dagger factory that produces AccountAlertsAndProtectionViewModel.Factory by calling the module's
 * provider method with values from seven providers. Each get reads every provider once, in the
 * method's parameter order, and returns whatever the module builds. Nothing is cached here, so
 * each get yields a new factory. The static create builds an instance for the component, and the
 * static method lets callers supply plain values instead of providers.
 */
package com.welnemex.grip.account;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.FetchCardsUseCase;
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory implements Factory<AccountAlertsAndProtectionViewModel.Factory> {
  // Held because the provider method is an instance method of the module, not a static one.
  private final AccountsModule module;

  // Each provider is stored and not resolved until get, so dependencies are created per request.
  private final Provider<ObserveAccountCardsUseCase> observeAccountCardsUseCaseProvider;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider;

  private final Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider;

  private final Provider<FetchCardsUseCase> fetchCardsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  // Stores references only. No provider is called during construction, so the graph can wire this
  // factory before its dependencies can be built.
  public AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory(AccountsModule module, Provider<ObserveAccountCardsUseCase> observeAccountCardsUseCaseProvider, Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider, Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider, Provider<FetchCardsUseCase> fetchCardsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeAccountCardsUseCaseProvider = observeAccountCardsUseCaseProvider;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.fetchAdvancedCardRulesUseCaseProvider = fetchAdvancedCardRulesUseCaseProvider;
    this.getAdvancedCardRulesUseCaseProvider = getAdvancedCardRulesUseCaseProvider;
    this.fetchCardsUseCaseProvider = fetchCardsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountAlertsAndProtectionViewModel.Factory get() {
    // Calls get on all seven providers every time, in the order of the module method's parameters;
    // if any provider throws, no factory is built.
    return accountAccountAlertsAndProtectionViewModelFactory(module, observeAccountCardsUseCaseProvider.get(), observeAccountsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), fetchAdvancedCardRulesUseCaseProvider.get(), getAdvancedCardRulesUseCaseProvider.get(), fetchCardsUseCaseProvider.get(), dispatchersProvider.get());
  }

  // Takes the same arguments as the constructor and only forwards them, adding no validation.
  public static AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory create(AccountsModule module, Provider<ObserveAccountCardsUseCase> observeAccountCardsUseCaseProvider, Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider, Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider, Provider<FetchCardsUseCase> fetchCardsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountsModule_AccountAccountAlertsAndProtectionViewModelFactoryFactory(module, observeAccountCardsUseCaseProvider, observeAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, fetchAdvancedCardRulesUseCaseProvider, getAdvancedCardRulesUseCaseProvider, fetchCardsUseCaseProvider, dispatchersProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module returns null. The Kotlin
  // method returns a constructor call, which is never null, so this check always passes here.
  public static AccountAlertsAndProtectionViewModel.Factory accountAccountAlertsAndProtectionViewModelFactory(AccountsModule instance, ObserveAccountCardsUseCase observeAccountCardsUseCase, ObserveAccountsUseCase observeAccountsUseCase, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, FetchAdvancedCardRulesUseCase fetchAdvancedCardRulesUseCase, GetAdvancedCardRulesUseCase getAdvancedCardRulesUseCase, FetchCardsUseCase fetchCardsUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.accountAccountAlertsAndProtectionViewModelFactory(observeAccountCardsUseCase, observeAccountsUseCase, observePrimaryInstitutionUseCase, fetchAdvancedCardRulesUseCase, getAdvancedCardRulesUseCase, fetchCardsUseCase, dispatchers));
  }
}
