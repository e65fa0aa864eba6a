/*
 * Produces SettingsTwoFactorEmailEnrollmentViewModel.Factory through SettingsDi from three inputs:
 * the primary-institution observer, the email enrollment use case and a DispatcherProvider.
 * Providers are captured at construction and resolved only inside get(). get() passes the resolved
 * values to the static helper, which forwards them in the same order to the module method and
 * guards against a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory implements Factory<SettingsTwoFactorEmailEnrollmentViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Holds the provider for the email enrollment use case. It is the second of the three values the
   * module method takes, so reordering these fields alone changes nothing, but reordering the
   * arguments at the call sites would.
   */
  private final Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailUseCaseProvider;

  /**
   * Used for the dispatcher argument that the module method takes last.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.enrollEmailUseCaseProvider = enrollEmailUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsTwoFactorEmailEnrollmentViewModel.Factory get() {
    // Resolves the three providers left to right, institution, enrollment and then dispatchers,
    // and calls the module on every invocation. No value is cached in this class.
    return settingsTwoFactorEmailEnrollmentViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), enrollEmailUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Only wraps the providers. A failure in any dependency appears later, when get() is called, not
   * here.
   */
  public static SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory create(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, enrollEmailUseCaseProvider, dispatchersProvider);
  }

  public static SettingsTwoFactorEmailEnrollmentViewModel.Factory settingsTwoFactorEmailEnrollmentViewModelFactory(SettingsDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, TwoFactorEnrollEmailAuthUseCase enrollEmailUseCase, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException when the module method yields null, so
    // consumers of this binding can assume the value is non-null.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorEmailEnrollmentViewModelFactory(observePrimaryInstitutionUseCase, enrollEmailUseCase, dispatchers));
  }
}
