/*
 * Assembles SettingsTwoFactorSymantecEnrollmentViewModel.Factory from SettingsDi using four
 * dependencies: the primary-institution observer, an enrollment use case, an add-token use case
 * and a DispatcherProvider. Nothing is resolved at construction. get() asks every provider and
 * hands the values, with the stored module, to the static helper. The helper invokes the module
 * method and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory implements Factory<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> {
  /**
   * The stored SettingsDi instance whose method actually builds the returned factory. Every get()
   * call uses this same instance.
   */
  private final SettingsDi module;

  /**
   * Provides the institution observer. It is named institutionUseCaseProvider here, but it carries
   * the same ObservePrimaryInstitutionUseCase type that the other factories use.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider;

  /**
   * Provides the enrollment use case, which is passed second.
   */
  private final Provider<TwoFactorSymantecEnrollmentUseCase> enrollSymantecUseCaseProvider;

  /**
   * Provides the add-token use case, which is passed third. It is a separate dependency from the
   * enrollment use case.
   */
  private final Provider<TwoFactorSymantecAddTokenUseCase> addSymantecTokenUseCaseProvider;

  /**
   * Supplies the dispatchers passed last.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider, Provider<TwoFactorSymantecEnrollmentUseCase> enrollSymantecUseCaseProvider, Provider<TwoFactorSymantecAddTokenUseCase> addSymantecTokenUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.institutionUseCaseProvider = institutionUseCaseProvider;
    this.enrollSymantecUseCaseProvider = enrollSymantecUseCaseProvider;
    this.addSymantecTokenUseCaseProvider = addSymantecTokenUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsTwoFactorSymantecEnrollmentViewModel.Factory get() {
    // Resolves the institution observer, enrollment, add-token and dispatcher providers in that
    // order on each call, then calls the module method. Nothing is cached here.
    return settingsTwoFactorSymantecEnrollmentViewModelFactory(module, institutionUseCaseProvider.get(), enrollSymantecUseCaseProvider.get(), addSymantecTokenUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Mirrors the constructor and does not call any provider.
   */
  public static SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory create(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> institutionUseCaseProvider, Provider<TwoFactorSymantecEnrollmentUseCase> enrollSymantecUseCaseProvider, Provider<TwoFactorSymantecAddTokenUseCase> addSymantecTokenUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory(module, institutionUseCaseProvider, enrollSymantecUseCaseProvider, addSymantecTokenUseCaseProvider, dispatchersProvider);
  }

  public static SettingsTwoFactorSymantecEnrollmentViewModel.Factory settingsTwoFactorSymantecEnrollmentViewModelFactory(SettingsDi instance, ObservePrimaryInstitutionUseCase institutionUseCase, TwoFactorSymantecEnrollmentUseCase enrollSymantecUseCase, TwoFactorSymantecAddTokenUseCase addSymantecTokenUseCase, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null for
    // this binding.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorSymantecEnrollmentViewModelFactory(institutionUseCase, enrollSymantecUseCase, addSymantecTokenUseCase, dispatchers));
  }
}
