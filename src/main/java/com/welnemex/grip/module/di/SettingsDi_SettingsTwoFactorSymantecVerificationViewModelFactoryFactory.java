/*
 * Supplies SettingsTwoFactorSymantecVerificationViewModel.Factory from SettingsDi using the
 * primary-institution observer, the settings verification use case, the enrollments repository and
 * a DispatcherProvider. It shares its verification use case and repository types with the
 * external-authenticator factory and also takes an institution observer and dispatchers. get()
 * resolves all four and routes them through the static helper, which calls the module method and
 * rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory implements Factory<SettingsTwoFactorSymantecVerificationViewModel.Factory> {
  /**
   * The SettingsDi instance used on every get() call.
   */
  private final SettingsDi module;

  /**
   * Provides the institution observer, which the module method takes first.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider;

  /**
   * Provides the verification use case, which is passed second.
   */
  private final Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider;

  /**
   * Provides the enrollments repository, which is passed third. Whether it is shared with other
   * factories depends on its binding, not on this class.
   */
  private final Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider;

  /**
   * Supplies the dispatchers passed last.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider, Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider, Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.institutionUseCaseProvider = institutionUseCaseProvider;
    this.verifyTwoFactorAuthUseCaseProvider = verifyTwoFactorAuthUseCaseProvider;
    this.enrollmentsRepositoryProvider = enrollmentsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsTwoFactorSymantecVerificationViewModel.Factory get() {
    // Each call resolves all four providers left to right and then calls the module method. A
    // provider that throws stops the call before the module method runs.
    return settingsTwoFactorSymantecVerificationViewModelFactory(module, institutionUseCaseProvider.get(), verifyTwoFactorAuthUseCaseProvider.get(), enrollmentsRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Same as the constructor. The providers stay unresolved until get().
   */
  public static SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory create(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider, Provider<SettingsTwoFactorVerificationUseCase> verifyTwoFactorAuthUseCaseProvider, Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory(module, institutionUseCaseProvider, verifyTwoFactorAuthUseCaseProvider, enrollmentsRepositoryProvider, dispatchersProvider);
  }

  public static SettingsTwoFactorSymantecVerificationViewModel.Factory settingsTwoFactorSymantecVerificationViewModelFactory(SettingsDi instance, ObservePrimaryInstitutionUseCase institutionUseCase, SettingsTwoFactorVerificationUseCase verifyTwoFactorAuthUseCase, TwoFactorEnrollmentsRepository enrollmentsRepository, DispatcherProvider dispatchers) {
    // If the module yields null, checkNotNullFromProvides throws NullPointerException and no null
    // value is handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorSymantecVerificationViewModelFactory(institutionUseCase, verifyTwoFactorAuthUseCase, enrollmentsRepository, dispatchers));
  }
}
