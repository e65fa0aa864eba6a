/*
 * Supplies CropUserProfilePhotoViewModelFactory objects by resolving the
 * UpdateUserProfilePhotoUseCase provider and passing the use case to
 * SettingsDi.cropUserProfilePhotoViewModelFactory. Each get() resolves the use case and calls the
 * module again, caching nothing here. A null return from the module becomes a
 * NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory;
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_CropUserProfilePhotoViewModelFactoryFactory implements Factory<CropUserProfilePhotoViewModelFactory> {
  private final SettingsDi module;

  private final Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider;

  public SettingsDi_CropUserProfilePhotoViewModelFactoryFactory(SettingsDi module,
      Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider) {
    this.module = module;
    this.updateUserProfilePhotoUseCaseProvider = updateUserProfilePhotoUseCaseProvider;
  }

  @Override
  public CropUserProfilePhotoViewModelFactory get() {
    // The use case is resolved anew on each call, so two view-model factories obtained here share
    // a use case only if its provider returns the same instance.
    return cropUserProfilePhotoViewModelFactory(module, updateUserProfilePhotoUseCaseProvider.get());
  }

  public static SettingsDi_CropUserProfilePhotoViewModelFactoryFactory create(SettingsDi module,
      Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider) {
    return new SettingsDi_CropUserProfilePhotoViewModelFactoryFactory(module, updateUserProfilePhotoUseCaseProvider);
  }

  public static CropUserProfilePhotoViewModelFactory cropUserProfilePhotoViewModelFactory(
      SettingsDi instance, UpdateUserProfilePhotoUseCase updateUserProfilePhotoUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.cropUserProfilePhotoViewModelFactory(updateUserProfilePhotoUseCase));
  }
}
