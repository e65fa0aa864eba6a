/*
 * Supplies GetUsernameRulesUseCase instances by passing a UsernameNetworkService and a
 * DispatcherProvider to SettingsDi.getUsernameRulesUseCase. Its output type is one of the
 * dependencies taken by SettingsChangeUsernameViewModelFactoryFactory in this package.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_GetUsernameRulesUseCaseFactory implements Factory<GetUsernameRulesUseCase> {
  private final SettingsDi module;

  private final Provider<UsernameNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public SettingsDi_GetUsernameRulesUseCaseFactory(SettingsDi module, Provider<UsernameNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetUsernameRulesUseCase get() {
    // Each call resolves the service first, then the dispatcher, and asks the module for a new use
    // case; no instance is held between calls.
    return getUsernameRulesUseCase(module, serviceProvider.get(), dispatcherProviderProvider.get());
  }

  public static SettingsDi_GetUsernameRulesUseCaseFactory create(SettingsDi module, Provider<UsernameNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new SettingsDi_GetUsernameRulesUseCaseFactory(module, serviceProvider, dispatcherProviderProvider);
  }

  public static GetUsernameRulesUseCase getUsernameRulesUseCase(SettingsDi instance, UsernameNetworkService service, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException if the module method returns null; otherwise returns its value
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getUsernameRulesUseCase(service, dispatcherProvider));
  }
}
