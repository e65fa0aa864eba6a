/*
 * Builds a ValidatePasswordUseCase by asking the SettingsDi module for it. Each time get() runs,
 * it pulls the password network service and the dispatcher provider from their providers. It then
 * hands them, with the module, to the static validatePasswordUseCase, which calls the module
 * method and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.password.network.PasswordNetworkService;
import com.welnemex.android.password.usecase.ValidatePasswordUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_ValidatePasswordUseCaseFactory implements Factory<ValidatePasswordUseCase> {
  private final SettingsDi module;

  private final Provider<PasswordNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public SettingsDi_ValidatePasswordUseCaseFactory(SettingsDi module, Provider<PasswordNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  /**
   * This class caches nothing: every call fetches both dependencies again and calls the module
   * method again. Whether callers share one instance therefore depends on the providers' and the
   * module's own scoping.
   */
  @Override
  public ValidatePasswordUseCase get() {
    return validatePasswordUseCase(module, serviceProvider.get(), dispatcherProviderProvider.get());
  }

  public static SettingsDi_ValidatePasswordUseCaseFactory create(SettingsDi module, Provider<PasswordNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new SettingsDi_ValidatePasswordUseCaseFactory(module, serviceProvider, dispatcherProviderProvider);
  }

  /**
   * Callers that already hold the dependencies can use this directly. checkNotNullFromProvides
   * throws NullPointerException if the module method returns null.
   */
  public static ValidatePasswordUseCase validatePasswordUseCase(SettingsDi instance, PasswordNetworkService service, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.validatePasswordUseCase(service, dispatcherProvider));
  }
}
