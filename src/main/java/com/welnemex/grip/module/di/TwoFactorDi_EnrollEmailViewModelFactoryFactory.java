/*
 * Supplies a TwoFactorEmailEnrollmentViewModel.Factory from three dependencies: an
 * ObservePrimaryInstitutionUseCase, a TwoFactorEnrollEmailAuthUseCase and a DispatcherProvider.
 * get() resolves them from providers in that order and passes them through the static
 * enrollEmailViewModelFactory to the module method on TwoFactorDi. The email use case argument has
 * the same type that TwoFactorDi_EnrollEmailAuthUseCaseFactory produces.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_EnrollEmailViewModelFactoryFactory implements Factory<TwoFactorEmailEnrollmentViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Asked for a fresh value on every get(). Whether the same use case comes back each time depends
   * on what stands behind this provider, not on this class.
   */
  private final Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public TwoFactorDi_EnrollEmailViewModelFactoryFactory(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.enrollEmailAuthUseCaseProvider = enrollEmailAuthUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorEmailEnrollmentViewModel.Factory get() {
    // The argument order must match the module method's parameters: institution use case, email
    // use case, dispatchers. Swapping providers of distinct types would not compile, but
    // reordering same-typed ones would.
    return enrollEmailViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), enrollEmailAuthUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor, so both construction paths stay
   * interchangeable.
   */
  public static TwoFactorDi_EnrollEmailViewModelFactoryFactory create(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TwoFactorDi_EnrollEmailViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, enrollEmailAuthUseCaseProvider, dispatchersProvider);
  }

  public static TwoFactorEmailEnrollmentViewModel.Factory enrollEmailViewModelFactory(TwoFactorDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, TwoFactorEnrollEmailAuthUseCase enrollEmailAuthUseCase, DispatcherProvider dispatchers) {
    // A null from the module method triggers NullPointerException rather than being handed on to
    // the view model code.
    return Preconditions.checkNotNullFromProvides(instance.enrollEmailViewModelFactory(observePrimaryInstitutionUseCase, enrollEmailAuthUseCase, dispatchers));
  }
}
