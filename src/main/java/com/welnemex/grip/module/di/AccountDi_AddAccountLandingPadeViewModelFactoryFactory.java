/*
 * Supplies an AddAccountLandingPageViewModel.Factory by asking the AccountDi module to build one
 * from a DispatcherProvider, a GetInstitutionLinkUrlUseCase and an
 * ObservePrimaryInstitutionUseCase. The constructor and the equivalent static create only store
 * the module and the three providers, so nothing is resolved at wiring time. Each get() pulls a
 * value from every provider and passes them to the static helper. The helper calls the module
 * method and rejects a null result. No instance is cached here, so every get() repeats the whole
 * chain.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.presentation.AddAccountLandingPageViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_AddAccountLandingPadeViewModelFactoryFactory implements Factory<AddAccountLandingPageViewModel.Factory> {
  /**
   * Module whose addAccountLandingPadeViewModelFactory method does the real construction; this
   * class only forwards to it.
   */
  private final AccountDi module;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  public AccountDi_AddAccountLandingPadeViewModelFactoryFactory(AccountDi module, Provider<DispatcherProvider> dispatchersProvider, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public AddAccountLandingPageViewModel.Factory get() {
    // Providers are resolved at call time, left to right, so a provider that throws stops
    // construction before the module is reached.
    return addAccountLandingPadeViewModelFactory(module, dispatchersProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get());
  }

  public static AccountDi_AddAccountLandingPadeViewModelFactoryFactory create(AccountDi module, Provider<DispatcherProvider> dispatchersProvider, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    return new AccountDi_AddAccountLandingPadeViewModelFactoryFactory(module, dispatchersProvider, getInstitutionLinkUrlUseCaseProvider, observePrimaryInstitutionUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold resolved dependencies;
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, so this never returns null.
   */
  public static AddAccountLandingPageViewModel.Factory addAccountLandingPadeViewModelFactory(AccountDi instance, DispatcherProvider dispatchers, GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.addAccountLandingPadeViewModelFactory(dispatchers, getInstitutionLinkUrlUseCase, observePrimaryInstitutionUseCase));
  }
}
