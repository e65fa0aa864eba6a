/*
 * Creates a SettingsAggregationUserProfileViewModelFactory by resolving four dependencies and
 * passing them, with the SettingsDi module, to the module's
 * settingsAggregationUserProfileViewModelFactory method. The constructor and create store the
 * module and the Providers. get() resolves the Providers in order and delegates to the static
 * method, which calls the module and rejects null. No result is kept between calls, so each get()
 * reaches the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory;
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory implements Factory<SettingsAggregationUserProfileViewModelFactory> {
  private final SettingsDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Supplies the UpdateUserProfileUseCase argument. The field and parameter are named
   * updateProfileUseCase, not after the type.
   */
  private final Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider;

  /**
   * Supplies the DispatcherProvider passed last to the module.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory(SettingsDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider,
      Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.profilePhotoInfoUseCaseProvider = profilePhotoInfoUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsAggregationUserProfileViewModelFactory get() {
    // The four Providers are read left to right at every call. If one throws, the later ones and
    // the module are skipped.
    return settingsAggregationUserProfileViewModelFactory(module, requireCurrentUserUseCaseProvider.get(), updateProfileUseCaseProvider.get(), profilePhotoInfoUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory create(
      SettingsDi module,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateProfileUseCaseProvider,
      Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Adds nothing over the constructor: no null checks and no caching.
    return new SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory(module, requireCurrentUserUseCaseProvider, updateProfileUseCaseProvider, profilePhotoInfoUseCaseProvider, dispatchersProvider);
  }

  public static SettingsAggregationUserProfileViewModelFactory settingsAggregationUserProfileViewModelFactory(
      SettingsDi instance,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      UpdateUserProfileUseCase updateProfileUseCase,
      ProfilePhotoInfoUseCase profilePhotoInfoUseCase, DispatcherProvider dispatchers) {
    // A null return from the module becomes a NullPointerException, so get() never returns null.
    // Being static, this method can be used with instances that were obtained without Providers.
    return Preconditions.checkNotNullFromProvides(instance.settingsAggregationUserProfileViewModelFactory(requireCurrentUserUseCase, updateProfileUseCase, profilePhotoInfoUseCase, dispatchers));
  }
}
