/*
 * Supplies a TwoFactorExternalAuthenticatorViewModel.Factory by handing five dependencies to
 * externalAuthEnrollmentViewModelFactory on the TwoFactorDi module. These are an
 * ObservePrimaryInstitutionUseCase, a SignInTwoFactorCodeVerificationUseCase, a
 * TwoFactorEnrollmentsRepository, a NuDetectManager and a DispatcherProvider. get() resolves them
 * from providers in that order each time it runs and passes them through the static method, which
 * rejects a null result. Of these view-model factories, this one takes the most inputs.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.fraud.NuDetectManager;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory implements Factory<TwoFactorExternalAuthenticatorViewModel.Factory> {
  private final TwoFactorDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Supplies the code verification use case that the module method receives as verifyUseCase. It
   * is queried anew on each get().
   */
  private final Provider<SignInTwoFactorCodeVerificationUseCase> verifyUseCaseProvider;

  private final Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider;

  /**
   * Resolved like the others on every get(). This class does nothing with the NuDetectManager
   * beyond passing it to the module method.
   */
  private final Provider<NuDetectManager> nuDetectManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Argument order is institution use case, verification use case, repository, NuDetectManager,
   * dispatchers. The constructor, create and the static method all share this order, and none of
   * the values is checked for null here.
   */
  public TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<SignInTwoFactorCodeVerificationUseCase> verifyUseCaseProvider, Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider, Provider<NuDetectManager> nuDetectManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.verifyUseCaseProvider = verifyUseCaseProvider;
    this.enrollmentRepositoryProvider = enrollmentRepositoryProvider;
    this.nuDetectManagerProvider = nuDetectManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TwoFactorExternalAuthenticatorViewModel.Factory get() {
    // All five providers are asked left to right on each call, and the module method runs again
    // every time, because this class stores no result. A failure in any provider aborts the call
    // before the module method is reached.
    return externalAuthEnrollmentViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), verifyUseCaseProvider.get(), enrollmentRepositoryProvider.get(), nuDetectManagerProvider.get(), dispatchersProvider.get());
  }

  public static TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory create(TwoFactorDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<SignInTwoFactorCodeVerificationUseCase> verifyUseCaseProvider, Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider, Provider<NuDetectManager> nuDetectManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, verifyUseCaseProvider, enrollmentRepositoryProvider, nuDetectManagerProvider, dispatchersProvider);
  }

  public static TwoFactorExternalAuthenticatorViewModel.Factory externalAuthEnrollmentViewModelFactory(TwoFactorDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, SignInTwoFactorCodeVerificationUseCase verifyUseCase, TwoFactorEnrollmentsRepository enrollmentRepository, NuDetectManager nuDetectManager, DispatcherProvider dispatchers) {
    // A null from the module method is turned into NullPointerException here, so the external
    // authenticator view model code never receives a null factory.
    return Preconditions.checkNotNullFromProvides(instance.externalAuthEnrollmentViewModelFactory(observePrimaryInstitutionUseCase, verifyUseCase, enrollmentRepository, nuDetectManager, dispatchers));
  }
}
