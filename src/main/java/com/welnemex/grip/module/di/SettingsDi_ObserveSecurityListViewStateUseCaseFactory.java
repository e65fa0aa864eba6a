/*
 * Produces ObserveSecurityListViewStateUseCase instances from an ObservePrimaryInstitutionUseCase,
 * a SecurityPreferencesManager and a SchedulerProvider, handed to
 * SettingsDi.observeSecurityListViewStateUseCase. Its result type is in turn a dependency of
 * SettingsSecurityViewModelFactoryFactory, and both factories request a
 * SecurityPreferencesManager. It takes a SchedulerProvider where several other factories here take
 * a DispatcherProvider. The two scheduling types are separate bindings, and both must be
 * available.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_ObserveSecurityListViewStateUseCaseFactory implements Factory<ObserveSecurityListViewStateUseCase> {
  private final SettingsDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  /**
   * Resolved last in get, after the institution use case and the preferences manager.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * No provider is called during construction.
   */
  public SettingsDi_ObserveSecurityListViewStateUseCaseFactory(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveSecurityListViewStateUseCase get() {
    return observeSecurityListViewStateUseCase(module, observePrimaryInstitutionUseCaseProvider.get(), securityPreferencesManagerProvider.get(), schedulersProvider.get());
  }

  public static SettingsDi_ObserveSecurityListViewStateUseCaseFactory create(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<SecurityPreferencesManager> securityPreferencesManagerProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new SettingsDi_ObserveSecurityListViewStateUseCaseFactory(module, observePrimaryInstitutionUseCaseProvider, securityPreferencesManagerProvider, schedulersProvider);
  }

  public static ObserveSecurityListViewStateUseCase observeSecurityListViewStateUseCase(SettingsDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, SecurityPreferencesManager securityPreferencesManager, SchedulerProvider schedulers) {
    // The module's value passes through unchanged when non-null; a null result throws before any
    // caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.observeSecurityListViewStateUseCase(observePrimaryInstitutionUseCase, securityPreferencesManager, schedulers));
  }
}
