/*
 * Supplies a SettingsChangePasswordViewModelFactory by resolving six dependencies and passing
 * them, with the SettingsDi module, to the module's settingsChangePasswordViewModelFactory method.
 * Construction and create only record the module and one Provider per dependency. Each get()
 * resolves the Providers in parameter order, from GetPasswordRulesUseCase through
 * DispatcherProvider. It then delegates to the static method, which calls the module and rejects a
 * null result. The factory keeps no other state, so each request reaches the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.welnemex.SmartLockUtil;
import com.welnemex.android.password.usecase.ChangePasswordUseCase;
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase;
import com.welnemex.android.password.usecase.ValidatePasswordUseCase;
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_SettingsChangePasswordViewModelFactoryFactory implements Factory<SettingsChangePasswordViewModelFactory> {
  /**
   * Every get() uses this same module instance, and the module decides how the returned factory is
   * built.
   */
  private final SettingsDi module;

  private final Provider<GetPasswordRulesUseCase> getPasswordRulesUseCaseProvider;

  private final Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies the SmartLockUtil argument, which is passed between the UserManager and the
   * DispatcherProvider.
   */
  private final Provider<SmartLockUtil> smartLockUtilProvider;

  /**
   * A Provider whose element type is DispatcherProvider. Calling get() on it yields the
   * DispatcherProvider instance that is passed as the last argument.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Stores references only and validates nothing, so a null Provider surfaces as a
   * NullPointerException at the first get().
   */
  public SettingsDi_SettingsChangePasswordViewModelFactoryFactory(SettingsDi module,
      Provider<GetPasswordRulesUseCase> getPasswordRulesUseCaseProvider,
      Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<UserManager> userManagerProvider, Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.getPasswordRulesUseCaseProvider = getPasswordRulesUseCaseProvider;
    this.validatePasswordUseCaseProvider = validatePasswordUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
    this.smartLockUtilProvider = smartLockUtilProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SettingsChangePasswordViewModelFactory get() {
    // The six Providers run left to right before the module is called. For example, if the
    // UserManager Provider throws, the three password use cases have already been obtained, but
    // SmartLockUtil, the dispatcher and the module are not reached.
    return settingsChangePasswordViewModelFactory(module, getPasswordRulesUseCaseProvider.get(), validatePasswordUseCaseProvider.get(), changePasswordUseCaseProvider.get(), userManagerProvider.get(), smartLockUtilProvider.get(), dispatcherProvider.get());
  }

  public static SettingsDi_SettingsChangePasswordViewModelFactoryFactory create(SettingsDi module,
      Provider<GetPasswordRulesUseCase> getPasswordRulesUseCaseProvider,
      Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<UserManager> userManagerProvider, Provider<SmartLockUtil> smartLockUtilProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Same as calling the constructor. The static form adds no checks or caching.
    return new SettingsDi_SettingsChangePasswordViewModelFactoryFactory(module, getPasswordRulesUseCaseProvider, validatePasswordUseCaseProvider, changePasswordUseCaseProvider, userManagerProvider, smartLockUtilProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds the six instances build the factory directly, without
   * Providers, under the same non-null rule.
   */
  public static SettingsChangePasswordViewModelFactory settingsChangePasswordViewModelFactory(
      SettingsDi instance, GetPasswordRulesUseCase getPasswordRulesUseCase,
      ValidatePasswordUseCase validatePasswordUseCase,
      ChangePasswordUseCase changePasswordUseCase, UserManager userManager,
      SmartLockUtil smartLockUtil, DispatcherProvider dispatcher) {
    // A null return from the module is turned into a NullPointerException here, so get() either
    // returns a factory or throws.
    return Preconditions.checkNotNullFromProvides(instance.settingsChangePasswordViewModelFactory(getPasswordRulesUseCase, validatePasswordUseCase, changePasswordUseCase, userManager, smartLockUtil, dispatcher));
  }
}
