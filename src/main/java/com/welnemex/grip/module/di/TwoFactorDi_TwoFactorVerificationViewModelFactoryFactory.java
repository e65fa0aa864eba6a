/*
 * Supplies a TwoFactorVerificationViewModel.Factory from five provided inputs: the application
 * object, the send-auth-method use case, the sign-in code verification use case, the enrollments
 * repository and a manager from the fraud package. get() resolves all five providers on every call
 * and passes them to the module's twoFactorVerificationViewModelFactory method. This class stores
 * only the module and the providers, so each call can yield a different factory. The static method
 * carries the null check on the module's result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.fraud.NuDetectManager;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase;
import com.welnemex.grip.GripApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory implements Factory<TwoFactorVerificationViewModel.Factory> {
  private final TwoFactorDi module;

  /**
   * Provider of the application object; get() asks it first, before any use case or repository is
   * resolved.
   */
  private final Provider<GripApplication> applicationProvider;

  private final Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider;

  /**
   * Provides a SignInTwoFactorCodeVerificationUseCase, whatever the field name says. Its result
   * becomes the module method's third argument.
   */
  private final Provider<SignInTwoFactorCodeVerificationUseCase> verifyTwoFactorAuthUseCaseProvider;

  /**
   * Provider of the enrollments repository, passed to the module as the fourth argument.
   */
  private final Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider;

  private final Provider<NuDetectManager> nuDetectManagerProvider;

  public TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory(TwoFactorDi module,
      Provider<GripApplication> applicationProvider,
      Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider,
      Provider<SignInTwoFactorCodeVerificationUseCase> verifyTwoFactorAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider,
      Provider<NuDetectManager> nuDetectManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sendTwoFactorAuthMethodUseCaseProvider = sendTwoFactorAuthMethodUseCaseProvider;
    this.verifyTwoFactorAuthUseCaseProvider = verifyTwoFactorAuthUseCaseProvider;
    this.enrollmentRepositoryProvider = enrollmentRepositoryProvider;
    this.nuDetectManagerProvider = nuDetectManagerProvider;
  }

  @Override
  public TwoFactorVerificationViewModel.Factory get() {
    // Arguments are evaluated left to right in field order. If any provider throws, the later ones
    // are never asked and no factory is returned.
    return twoFactorVerificationViewModelFactory(module, applicationProvider.get(), sendTwoFactorAuthMethodUseCaseProvider.get(), verifyTwoFactorAuthUseCaseProvider.get(), enrollmentRepositoryProvider.get(), nuDetectManagerProvider.get());
  }

  public static TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory create(TwoFactorDi module,
      Provider<GripApplication> applicationProvider,
      Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider,
      Provider<SignInTwoFactorCodeVerificationUseCase> verifyTwoFactorAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider,
      Provider<NuDetectManager> nuDetectManagerProvider) {
    return new TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory(module, applicationProvider, sendTwoFactorAuthMethodUseCaseProvider, verifyTwoFactorAuthUseCaseProvider, enrollmentRepositoryProvider, nuDetectManagerProvider);
  }

  /**
   * For callers that already hold the five dependencies. If the module returns null,
   * checkNotNullFromProvides throws a NullPointerException rather than returning it.
   */
  public static TwoFactorVerificationViewModel.Factory twoFactorVerificationViewModelFactory(
      TwoFactorDi instance, GripApplication application,
      SendTwoFactorAuthMethodUseCase sendTwoFactorAuthMethodUseCase,
      SignInTwoFactorCodeVerificationUseCase signInTwoFactorCodeVerificationUseCase,
      TwoFactorEnrollmentsRepository enrollmentRepository, NuDetectManager nuDetectManager) {
    return Preconditions.checkNotNullFromProvides(instance.twoFactorVerificationViewModelFactory(application, sendTwoFactorAuthMethodUseCase, signInTwoFactorCodeVerificationUseCase, enrollmentRepository, nuDetectManager));
  }
}
