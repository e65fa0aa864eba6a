/*
 * Provides EditPhoneViewModelFactory objects from a single UpdateUserPhoneNumbersUseCase, calling
 * SettingsDi.editPhoneViewModelFactory and rejecting a null result. Unlike the email and address
 * factories in this package, it passes no DispatcherProvider and no RequireCurrentUserUseCase to
 * the module method.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory;
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_EditPhoneViewModelFactoryFactory implements Factory<EditPhoneViewModelFactory> {
  private final SettingsDi module;

  private final Provider<UpdateUserPhoneNumbersUseCase> updateUserPhoneNumbersUseCaseProvider;

  public SettingsDi_EditPhoneViewModelFactoryFactory(SettingsDi module, Provider<UpdateUserPhoneNumbersUseCase> updateUserPhoneNumbersUseCaseProvider) {
    this.module = module;
    this.updateUserPhoneNumbersUseCaseProvider = updateUserPhoneNumbersUseCaseProvider;
  }

  @Override
  public EditPhoneViewModelFactory get() {
    // The use case is fetched from its provider on each call, so the module method receives
    // whatever instance that provider currently returns.
    return editPhoneViewModelFactory(module, updateUserPhoneNumbersUseCaseProvider.get());
  }

  public static SettingsDi_EditPhoneViewModelFactoryFactory create(SettingsDi module, Provider<UpdateUserPhoneNumbersUseCase> updateUserPhoneNumbersUseCaseProvider) {
    return new SettingsDi_EditPhoneViewModelFactoryFactory(module, updateUserPhoneNumbersUseCaseProvider);
  }

  public static EditPhoneViewModelFactory editPhoneViewModelFactory(SettingsDi instance, UpdateUserPhoneNumbersUseCase updateUserPhoneNumbersUseCase) {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.editPhoneViewModelFactory(updateUserPhoneNumbersUseCase));
  }
}
