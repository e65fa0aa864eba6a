/*
 * Builds a SettingsCoreUserProfileViewModelFactory for Dagger by delegating to the SettingsDi
 * module. The module and six Providers are stored at construction, through the constructor or
 * create. Each get() resolves every Provider and passes the instances to the static method. That
 * method calls the module and rejects a null result. Nothing is cached here, so every get()
 * repeats the whole chain.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase;
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory;
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase;
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory implements Factory<SettingsCoreUserProfileViewModelFactory> {
  /**
   * Module whose settingsCoreUserProfileViewModelFactory method builds the result on each request;
   * it must be non-null before get is called.
   */
  private final SettingsDi module;

  /**
   * Providers are resolved only inside get, so no dependency is created when this factory is
   * constructed.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<GetUserPhoneNumbersUseCase> getUserPhoneNumbersUseCaseProvider;

  private final Provider<ObserveOrganizationSummaryUseCase> observeOrganizationSummaryUseCaseProvider;

  private final Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores references without null checks, so a null module or Provider surfaces only as a
   * NullPointerException once get runs.
   */
  public SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory(SettingsDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetUserPhoneNumbersUseCase> getUserPhoneNumbersUseCaseProvider,
      Provider<ObserveOrganizationSummaryUseCase> observeOrganizationSummaryUseCaseProvider,
      Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.getUserPhoneNumbersUseCaseProvider = getUserPhoneNumbersUseCaseProvider;
    this.observeOrganizationSummaryUseCaseProvider = observeOrganizationSummaryUseCaseProvider;
    this.profilePhotoInfoUseCaseProvider = profilePhotoInfoUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves the Providers left to right in argument order, then delegates; any scoping or reuse
   * must come from the component or the Providers themselves.
   */
  @Override
  public SettingsCoreUserProfileViewModelFactory get() {
    return settingsCoreUserProfileViewModelFactory(module, requireCurrentUserUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), getUserPhoneNumbersUseCaseProvider.get(), observeOrganizationSummaryUseCaseProvider.get(), profilePhotoInfoUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart to the constructor with identical arguments.
   */
  public static SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory create(
      SettingsDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetUserPhoneNumbersUseCase> getUserPhoneNumbersUseCaseProvider,
      Provider<ObserveOrganizationSummaryUseCase> observeOrganizationSummaryUseCaseProvider,
      Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory(module, requireCurrentUserUseCaseProvider, observePrimaryInstitutionUseCaseProvider, getUserPhoneNumbersUseCaseProvider, observeOrganizationSummaryUseCaseProvider, profilePhotoInfoUseCaseProvider, dispatchersProvider);
  }

  /**
   * Accepts already-resolved instances so a caller holding concrete dependencies can skip
   * Providers; the argument order must match the module method's parameters.
   */
  public static SettingsCoreUserProfileViewModelFactory settingsCoreUserProfileViewModelFactory(
      SettingsDi module, RequireCurrentUserUseCase rcuuc,
      ObservePrimaryInstitutionUseCase opiuc, GetUserPhoneNumbersUseCase gupnuc,
      ObserveOrganizationSummaryUseCase oosuc, ProfilePhotoInfoUseCase ppiuc,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null factory.
    return Preconditions.checkNotNullFromProvides(module.settingsCoreUserProfileViewModelFactory(rcuuc, opiuc, gupnuc, oosuc, ppiuc, dispatcherProvider));
  }
}
