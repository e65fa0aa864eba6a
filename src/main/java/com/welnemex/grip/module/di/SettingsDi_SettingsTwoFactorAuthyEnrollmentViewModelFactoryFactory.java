/*
 * Supplies SettingsTwoFactorAuthyEnrollmentViewModel.Factory from SettingsDi. It combines two
 * dependencies: the observe-primary-institution use case and a DispatcherProvider. The constructor
 * and create() only store providers. get() resolves both providers and sends them through the
 * static helper, which calls the module method and checks the result for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory implements Factory<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Holds the DispatcherProvider binding. The module method receives it as its second argument, so
   * its position must match the module method's signature.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsTwoFactorAuthyEnrollmentViewModel.Factory get() {
    // Java evaluates arguments left to right, so the institution provider is resolved before the
    // dispatchers provider. Each get() asks both providers again and calls the module again.
    // Whether the returned objects are shared depends on their bindings, not on this class.
    return settingsTwoFactorAuthyEnrollmentViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Does the same as the constructor and calls no provider, so a graph can wire this factory
   * before any dependency exists.
   */
  public static SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory create(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static SettingsTwoFactorAuthyEnrollmentViewModel.Factory settingsTwoFactorAuthyEnrollmentViewModelFactory(SettingsDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, DispatcherProvider dispatchers) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here
    // instead of letting the null reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorAuthyEnrollmentViewModelFactory(observePrimaryInstitutionUseCase, dispatchers));
  }
}
