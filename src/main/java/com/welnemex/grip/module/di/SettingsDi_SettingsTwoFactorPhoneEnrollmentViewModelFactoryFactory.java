/*
 * Provides SettingsTwoFactorPhoneEnrollmentViewModel.Factory via SettingsDi from three inputs: the
 * primary-institution observer, the phone enrollment use case and a DispatcherProvider. The
 * providers are stored at construction. get() resolves them and hands them to the static helper,
 * which passes them in the same order to the module method and throws if the result is null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory implements Factory<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> {
  private final SettingsDi module;

  /**
   * Provides the institution observer, which the module method takes first.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Provides the phone enrollment use case, which is passed second. Swapping it with the
   * institution argument would not compile, because the types differ.
   */
  private final Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider;

  /**
   * Provides the dispatchers, which the module method takes last.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.enrollPhoneUseCaseProvider = enrollPhoneUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsTwoFactorPhoneEnrollmentViewModel.Factory get() {
    // Resolves the three providers left to right on every invocation and then calls the module
    // method. Any exception from a provider stops the call before the module method runs.
    return settingsTwoFactorPhoneEnrollmentViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), enrollPhoneUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Stores the providers only, so creating this factory has no side effects on the dependencies.
   */
  public static SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory create(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, enrollPhoneUseCaseProvider, dispatchersProvider);
  }

  public static SettingsTwoFactorPhoneEnrollmentViewModel.Factory settingsTwoFactorPhoneEnrollmentViewModelFactory(SettingsDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, TwoFactorEnrollPhoneAuthUseCase enrollPhoneUseCase, DispatcherProvider dispatchers) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so
    // injected values of this type are never null.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorPhoneEnrollmentViewModelFactory(observePrimaryInstitutionUseCase, enrollPhoneUseCase, dispatchers));
  }
}
