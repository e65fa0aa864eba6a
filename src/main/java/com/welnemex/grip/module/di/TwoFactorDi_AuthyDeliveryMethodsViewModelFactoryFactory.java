/*
 * Produces TwoFactorAuthyDeliveryMethodsViewModel.Factory instances from the TwoFactorDi module.
 * It uses the primary-institution observer, a TwoFactorEnrollmentAuthyUseCase and the dispatchers.
 * Those three are held as providers and fetched, in that order, each time get() runs. The static
 * authyDeliveryMethodsViewModelFactory then calls the module method with them and converts a null
 * result into a NullPointerException. The product is the view model's nested Factory type, which
 * is distinct from the Dagger Factory this class implements.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory implements Factory<TwoFactorAuthyDeliveryMethodsViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Resolved on each get() between the institution observer and the dispatchers, and passed to the
   * module as its second argument.
   */
  private final Provider<TwoFactorEnrollmentAuthyUseCase> enrollUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollmentAuthyUseCase> enrollUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.enrollUseCaseProvider = enrollUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call repeats the three lookups and the module call; no result is kept.
   */
  @Override
  public TwoFactorAuthyDeliveryMethodsViewModel.Factory get() {
    return authyDeliveryMethodsViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), enrollUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory create(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollmentAuthyUseCase> enrollUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, enrollUseCaseProvider, dispatchersProvider);
  }

  /**
   * Usable directly with already resolved dependencies, with the same null check that get() goes
   * through.
   */
  public static TwoFactorAuthyDeliveryMethodsViewModel.Factory authyDeliveryMethodsViewModelFactory(TwoFactorDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, TwoFactorEnrollmentAuthyUseCase enrollUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.authyDeliveryMethodsViewModelFactory(observePrimaryInstitutionUseCase, enrollUseCase, dispatchers));
  }
}
