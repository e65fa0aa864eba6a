/*
 * Supplies a TwoFactorAuthyEnrollmentViewModel.Factory by handing an
 * ObservePrimaryInstitutionUseCase and a DispatcherProvider to enrollAuthyViewModelFactory on the
 * TwoFactorDi module. get() resolves both values from providers at call time and passes them
 * through the static method of the same name, which rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_EnrollAuthyViewModelFactoryFactory implements Factory<TwoFactorAuthyEnrollmentViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The module and providers are stored as given and are not checked. A null one only shows up as
   * a NullPointerException once get() uses it.
   */
  public TwoFactorDi_EnrollAuthyViewModelFactoryFactory(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorAuthyEnrollmentViewModel.Factory get() {
    // Dependencies are resolved on each get() rather than at construction. This factory can
    // therefore be built before the objects its providers supply exist, and it holds no instance
    // between calls.
    return enrollAuthyViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_EnrollAuthyViewModelFactoryFactory create(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TwoFactorDi_EnrollAuthyViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static TwoFactorAuthyEnrollmentViewModel.Factory enrollAuthyViewModelFactory(TwoFactorDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, DispatcherProvider dispatchers) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.enrollAuthyViewModelFactory(observePrimaryInstitutionUseCase, dispatchers));
  }
}
