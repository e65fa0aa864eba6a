/*
 * Supplies a TwoFactorPhoneEnrollmentViewModel.Factory built from an
 * ObservePrimaryInstitutionUseCase, a TwoFactorEnrollPhoneAuthUseCase and a DispatcherProvider by
 * way of enrollPhoneViewModelFactory on the TwoFactorDi module. get() draws the three values from
 * providers in that order and passes them through the static method, which guards against null.
 * The phone use case has the type that TwoFactorDi_EnrollPhoneAuthUseCaseFactory yields.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_EnrollPhoneViewModelFactoryFactory implements Factory<TwoFactorPhoneEnrollmentViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Queried on each get(), so each view-model factory obtained here receives whatever this
   * provider returns at that moment.
   */
  private final Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TwoFactorDi_EnrollPhoneViewModelFactoryFactory(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.enrollPhoneUseCaseProvider = enrollPhoneUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorPhoneEnrollmentViewModel.Factory get() {
    // The arguments must line up with the module method's parameters: institution use case, phone
    // use case, dispatchers. This class holds nothing between calls, so repeated get() calls each
    // run the module method.
    return enrollPhoneViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), enrollPhoneUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_EnrollPhoneViewModelFactoryFactory create(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TwoFactorDi_EnrollPhoneViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, enrollPhoneUseCaseProvider, dispatchersProvider);
  }

  public static TwoFactorPhoneEnrollmentViewModel.Factory enrollPhoneViewModelFactory(TwoFactorDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, TwoFactorEnrollPhoneAuthUseCase enrollPhoneUseCase, DispatcherProvider dispatchers) {
    // A null return from the module method causes NullPointerException here, so callers never see
    // a null factory.
    return Preconditions.checkNotNullFromProvides(instance.enrollPhoneViewModelFactory(observePrimaryInstitutionUseCase, enrollPhoneUseCase, dispatchers));
  }
}
