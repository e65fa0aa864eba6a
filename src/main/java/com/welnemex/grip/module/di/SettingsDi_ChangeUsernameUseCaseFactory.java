/*
 * Produces a ChangeUsernameUseCase from a UsernameNetworkService and a DispatcherProvider via
 * SettingsDi.changeUsernameUseCase. Dependencies stay behind providers until get() runs. The
 * factory keeps no result between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.usecase.ChangeUsernameUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_ChangeUsernameUseCaseFactory implements Factory<ChangeUsernameUseCase> {
  private final SettingsDi module;

  /**
   * Provider for the UsernameNetworkService that the module receives as its service parameter.
   */
  private final Provider<UsernameNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public SettingsDi_ChangeUsernameUseCaseFactory(SettingsDi module, Provider<UsernameNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ChangeUsernameUseCase get() {
    // Arguments are evaluated left to right, so the service is obtained before the dispatcher
    // provider.
    return changeUsernameUseCase(module, serviceProvider.get(), dispatcherProviderProvider.get());
  }

  public static SettingsDi_ChangeUsernameUseCaseFactory create(SettingsDi module, Provider<UsernameNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new SettingsDi_ChangeUsernameUseCaseFactory(module, serviceProvider, dispatcherProviderProvider);
  }

  public static ChangeUsernameUseCase changeUsernameUseCase(SettingsDi instance, UsernameNetworkService service, DispatcherProvider dispatcherProvider) {
    // A null from the module surfaces here as NullPointerException rather than as a null use case
    // downstream.
    return Preconditions.checkNotNullFromProvides(instance.changeUsernameUseCase(service, dispatcherProvider));
  }
}
