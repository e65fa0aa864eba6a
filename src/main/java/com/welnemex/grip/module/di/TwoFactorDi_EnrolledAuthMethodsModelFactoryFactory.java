/*
 * Supplies a TwoFactorEnrolledAuthMethodSelectionViewModel.Factory by passing an
 * ObservePrimaryInstitutionUseCase, a TwoFactorEnrollmentsRepository and a DispatcherProvider to
 * enrolledAuthMethodsModelFactory on the TwoFactorDi module. get() resolves those three in order
 * from providers and delegates to the static method, which requires a non-null result. The method
 * name and returned type differ in wording, and callers must use the name as written.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory implements Factory<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * The repository is obtained through a provider at each get(). Sharing across view-model
   * factories therefore depends on how that provider is scoped, not on this class.
   */
  private final Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores its arguments without validation. A null module or provider only fails, with
   * NullPointerException, once get() runs.
   */
  public TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.twoFactorEnrollmentsRepositoryProvider = twoFactorEnrollmentsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorEnrolledAuthMethodSelectionViewModel.Factory get() {
    // The argument order is institution use case, repository, dispatchers, and it must match the
    // module method. No value is cached, so every call re-runs the module method.
    return enrolledAuthMethodsModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), twoFactorEnrollmentsRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory create(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, twoFactorEnrollmentsRepositoryProvider, dispatchersProvider);
  }

  public static TwoFactorEnrolledAuthMethodSelectionViewModel.Factory enrolledAuthMethodsModelFactory(TwoFactorDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, TwoFactorEnrollmentsRepository twoFactorEnrollmentsRepository, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // stopping a null factory from spreading.
    return Preconditions.checkNotNullFromProvides(instance.enrolledAuthMethodsModelFactory(observePrimaryInstitutionUseCase, twoFactorEnrollmentsRepository, dispatchers));
  }
}
