/*
 * Builds SettingsChangeUsernameViewModelFactory objects from ChangeUsernameUseCase,
 * ValidateUsernameUseCase, GetUsernameRulesUseCase, a DispatcherProvider and a UserManager, by
 * calling SettingsDi.settingsChangeUsernameViewModelFactory. GetUsernameRulesUseCase is the type
 * that GetUsernameRulesUseCaseFactory in this package supplies. Here the DispatcherProvider is the
 * fourth of five arguments, with UserManager after it. The constructor, create, get and the static
 * method must all keep it in that position.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.ChangeUsernameUseCase;
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase;
import com.welnemex.android.user.usecase.ValidateUsernameUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_SettingsChangeUsernameViewModelFactoryFactory implements Factory<SettingsChangeUsernameViewModelFactory> {
  private final SettingsDi module;

  private final Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider;

  private final Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider;

  private final Provider<GetUsernameRulesUseCase> getUsernameRulesUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * All five providers are stored without being called, so constructing the factory does not touch
   * the dependencies.
   */
  public SettingsDi_SettingsChangeUsernameViewModelFactoryFactory(SettingsDi module, Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider, Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider, Provider<GetUsernameRulesUseCase> getUsernameRulesUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.changeUsernameUseCaseProvider = changeUsernameUseCaseProvider;
    this.validateUsernameUseCaseProvider = validateUsernameUseCaseProvider;
    this.getUsernameRulesUseCaseProvider = getUsernameRulesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SettingsChangeUsernameViewModelFactory get() {
    // Resolves the providers left to right, ending with the UserManager; a failure in any earlier
    // one stops the later ones from being asked.
    return settingsChangeUsernameViewModelFactory(module, changeUsernameUseCaseProvider.get(), validateUsernameUseCaseProvider.get(), getUsernameRulesUseCaseProvider.get(), dispatchersProvider.get(), userManagerProvider.get());
  }

  /**
   * Forwards its six arguments unchanged to the constructor.
   */
  public static SettingsDi_SettingsChangeUsernameViewModelFactoryFactory create(SettingsDi module, Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider, Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider, Provider<GetUsernameRulesUseCase> getUsernameRulesUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<UserManager> userManagerProvider) {
    return new SettingsDi_SettingsChangeUsernameViewModelFactoryFactory(module, changeUsernameUseCaseProvider, validateUsernameUseCaseProvider, getUsernameRulesUseCaseProvider, dispatchersProvider, userManagerProvider);
  }

  public static SettingsChangeUsernameViewModelFactory settingsChangeUsernameViewModelFactory(SettingsDi instance, ChangeUsernameUseCase changeUsernameUseCase, ValidateUsernameUseCase validateUsernameUseCase, GetUsernameRulesUseCase getUsernameRulesUseCase, DispatcherProvider dispatchers, UserManager userManager) {
    // A null from the module throws NullPointerException here, so callers of get never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.settingsChangeUsernameViewModelFactory(changeUsernameUseCase, validateUsernameUseCase, getUsernameRulesUseCase, dispatchers, userManager));
  }
}
