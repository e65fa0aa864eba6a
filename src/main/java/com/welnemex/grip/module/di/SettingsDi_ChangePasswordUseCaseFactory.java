/*
 * Creates a ChangePasswordUseCase by giving SettingsDi.changePasswordUseCase a
 * PasswordNetworkService and a DispatcherProvider. Both are held as providers and resolved only in
 * get(). The module result is null-checked before being returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.password.network.PasswordNetworkService;
import com.welnemex.android.password.usecase.ChangePasswordUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_ChangePasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
  private final SettingsDi module;

  /**
   * Named serviceProvider after the module parameter service. It supplies the
   * PasswordNetworkService.
   */
  private final Provider<PasswordNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public SettingsDi_ChangePasswordUseCaseFactory(SettingsDi module, Provider<PasswordNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // The network service is resolved before the dispatcher, and a fresh module call happens on
    // every invocation.
    return changePasswordUseCase(module, serviceProvider.get(), dispatcherProviderProvider.get());
  }

  public static SettingsDi_ChangePasswordUseCaseFactory create(SettingsDi module, Provider<PasswordNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new SettingsDi_ChangePasswordUseCaseFactory(module, serviceProvider, dispatcherProviderProvider);
  }

  public static ChangePasswordUseCase changePasswordUseCase(SettingsDi instance, PasswordNetworkService service, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.changePasswordUseCase(service, dispatcherProvider));
  }
}
