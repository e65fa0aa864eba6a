/*
 * Supplies a ValidateUsernameUseCase from the SettingsDi module. Each get() pulls a
 * UsernameNetworkService and a DispatcherProvider from the stored providers. The static
 * validateUsernameUseCase then passes them to the module method and checks that it did not return
 * null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.usecase.ValidateUsernameUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_ValidateUsernameUseCaseFactory implements Factory<ValidateUsernameUseCase> {
  private final SettingsDi module;

  private final Provider<UsernameNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public SettingsDi_ValidateUsernameUseCaseFactory(SettingsDi module, Provider<UsernameNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  /**
   * Dependencies are resolved at call time, not in the constructor, so building this factory does
   * not touch the network service or dispatcher providers.
   */
  @Override
  public ValidateUsernameUseCase get() {
    return validateUsernameUseCase(module, serviceProvider.get(), dispatcherProviderProvider.get());
  }

  public static SettingsDi_ValidateUsernameUseCaseFactory create(SettingsDi module, Provider<UsernameNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new SettingsDi_ValidateUsernameUseCaseFactory(module, serviceProvider, dispatcherProviderProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException here instead of being passed on
   * to whatever receives the use case.
   */
  public static ValidateUsernameUseCase validateUsernameUseCase(SettingsDi instance, UsernameNetworkService service, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.validateUsernameUseCase(service, dispatcherProvider));
  }
}
