/*
 * Supplies the view model factory for the token enrollment screen. The TwoFactorDi module builds
 * it from an observe-primary-institution use case, the enrollment use case and a dispatcher
 * provider. get() resolves the three providers left to right and hands their values to the static
 * helper, which calls the module and checks the result for null. The object produced is itself a
 * factory, so the view model is created later by whoever calls it, not by this class.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory implements Factory<TwoFactorSymantecEnrollmentViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Only the values these providers return are passed to the module, never the providers
   * themselves.
   */
  private final Provider<TwoFactorSymantecEnrollmentUseCase> twoFactorSymantecEnrollmentUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorSymantecEnrollmentUseCase> twoFactorSymantecEnrollmentUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.twoFactorSymantecEnrollmentUseCaseProvider = twoFactorSymantecEnrollmentUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorSymantecEnrollmentViewModel.Factory get() {
    // Requests a new view model factory from the module on every call; nothing is cached here.
    return twoFactorSymantecEnrollmentModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), twoFactorSymantecEnrollmentUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory create(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorSymantecEnrollmentUseCase> twoFactorSymantecEnrollmentUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, twoFactorSymantecEnrollmentUseCaseProvider, dispatchersProvider);
  }

  /**
   * Returns the module's object unchanged if it is non-null; otherwise throws
   * NullPointerException.
   */
  public static TwoFactorSymantecEnrollmentViewModel.Factory twoFactorSymantecEnrollmentModelFactory(TwoFactorDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, TwoFactorSymantecEnrollmentUseCase twoFactorSymantecEnrollmentUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.twoFactorSymantecEnrollmentModelFactory(observePrimaryInstitutionUseCase, twoFactorSymantecEnrollmentUseCase, dispatchers));
  }
}
