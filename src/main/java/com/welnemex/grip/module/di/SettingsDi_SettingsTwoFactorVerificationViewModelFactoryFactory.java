/*
 * Supplies a SettingsTwoFactorVerificationViewModel.Factory by resolving the application, the
 * send-method use case, the verification use case and the enrollments repository, then passing
 * them to SettingsDi.settingsTwoFactorVerificationViewModelFactory. Only the module and the
 * providers are stored at construction. Every get() resolves all four providers afresh and goes
 * through the static method, which adds the non-null check on the module's result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel;
import com.welnemex.grip.GripApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory implements Factory<SettingsTwoFactorVerificationViewModel.Factory> {
  private final SettingsDi module;

  /**
   * Supplies the GripApplication instance. The module receives it as its first argument, ahead of
   * the three two-factor collaborators.
   */
  private final Provider<GripApplication> applicationProvider;

  private final Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider;

  /**
   * Supplies the SettingsTwoFactorVerificationUseCase, whatever the field name suggests. It is
   * passed to the module as the third argument, after the send use case, and in the static method
   * it becomes settingsTwoFactorVerificationUseCase.
   */
  private final Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider;

  private final Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider;

  public SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory(SettingsDi module,
      Provider<GripApplication> applicationProvider,
      Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider,
      Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sendTwoFactorAuthMethodUseCaseProvider = sendTwoFactorAuthMethodUseCaseProvider;
    this.verifyTwoFactorAuthUseCaseProvider = verifyTwoFactorAuthUseCaseProvider;
    this.enrollmentRepositoryProvider = enrollmentRepositoryProvider;
  }

  @Override
  public SettingsTwoFactorVerificationViewModel.Factory get() {
    // Arguments are resolved in the order application, send use case, verification use case,
    // repository. Swapping two providers of different types would not compile, so the parameter
    // order is fixed by type.
    return settingsTwoFactorVerificationViewModelFactory(module, applicationProvider.get(), sendTwoFactorAuthMethodUseCaseProvider.get(), verifyTwoFactorAuthUseCaseProvider.get(), enrollmentRepositoryProvider.get());
  }

  public static SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory create(
      SettingsDi module, Provider<GripApplication> applicationProvider,
      Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider,
      Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider) {
    return new SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory(module, applicationProvider, sendTwoFactorAuthMethodUseCaseProvider, verifyTwoFactorAuthUseCaseProvider, enrollmentRepositoryProvider);
  }

  public static SettingsTwoFactorVerificationViewModel.Factory settingsTwoFactorVerificationViewModelFactory(
      SettingsDi instance, GripApplication application,
      SendTwoFactorAuthMethodUseCase sendTwoFactorAuthMethodUseCase,
      SettingsTwoFactorVerificationUseCase settingsTwoFactorVerificationUseCase,
      TwoFactorEnrollmentsRepository repository) {
    // A null return from the module raises a NullPointerException here rather than reaching the
    // view model code.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorVerificationViewModelFactory(application, sendTwoFactorAuthMethodUseCase, settingsTwoFactorVerificationUseCase, repository));
  }
}
