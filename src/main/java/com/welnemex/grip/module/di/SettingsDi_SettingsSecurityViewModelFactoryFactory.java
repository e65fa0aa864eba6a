/*
 * Builds SettingsSecurityViewModelFactory objects from an ObserveSecurityListViewStateUseCase, a
 * GetTwoFactorEnrollmentsUseCase and a SecurityPreferencesManager, through
 * SettingsDi.settingsSecurityViewModelFactory. ObserveSecurityListViewStateUseCase is the type
 * produced by ObserveSecurityListViewStateUseCaseFactory, which also takes a
 * SecurityPreferencesManager. The manager type therefore reaches this view model factory both
 * directly and through that use case. No dispatcher or scheduler is passed here.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory;
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_SettingsSecurityViewModelFactoryFactory implements Factory<SettingsSecurityViewModelFactory> {
  private final SettingsDi module;

  private final Provider<ObserveSecurityListViewStateUseCase> observeSecurityListViewStateUseCaseProvider;

  /**
   * Provider of the GetTwoFactorEnrollmentsUseCase passed as the module method's second argument.
   */
  private final Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  /**
   * Stores the providers only; none is called until get runs.
   */
  public SettingsDi_SettingsSecurityViewModelFactoryFactory(SettingsDi module, Provider<ObserveSecurityListViewStateUseCase> observeSecurityListViewStateUseCaseProvider, Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    this.module = module;
    this.observeSecurityListViewStateUseCaseProvider = observeSecurityListViewStateUseCaseProvider;
    this.getEnrollmentsUseCaseProvider = getEnrollmentsUseCaseProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
  }

  @Override
  public SettingsSecurityViewModelFactory get() {
    // Resolves the three providers in order, security list use case first, and hands the results
    // to the static method.
    return settingsSecurityViewModelFactory(module, observeSecurityListViewStateUseCaseProvider.get(), getEnrollmentsUseCaseProvider.get(), securityPreferencesManagerProvider.get());
  }

  public static SettingsDi_SettingsSecurityViewModelFactoryFactory create(SettingsDi module, Provider<ObserveSecurityListViewStateUseCase> observeSecurityListViewStateUseCaseProvider, Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    return new SettingsDi_SettingsSecurityViewModelFactoryFactory(module, observeSecurityListViewStateUseCaseProvider, getEnrollmentsUseCaseProvider, securityPreferencesManagerProvider);
  }

  public static SettingsSecurityViewModelFactory settingsSecurityViewModelFactory(SettingsDi instance, ObserveSecurityListViewStateUseCase observeSecurityListViewStateUseCase, GetTwoFactorEnrollmentsUseCase getEnrollmentsUseCase, SecurityPreferencesManager securityPreferencesManager) {
    // Throws NullPointerException if the module returns null; otherwise the value is returned as
    // is.
    return Preconditions.checkNotNullFromProvides(instance.settingsSecurityViewModelFactory(observeSecurityListViewStateUseCase, getEnrollmentsUseCase, securityPreferencesManager));
  }
}
