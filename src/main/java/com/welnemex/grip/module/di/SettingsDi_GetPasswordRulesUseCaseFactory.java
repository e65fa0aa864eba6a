/*
 * Supplies GetPasswordRulesUseCase instances by combining a PasswordNetworkService with a
 * DispatcherProvider through SettingsDi.getPasswordRulesUseCase. PasswordNetworkService is also
 * the type produced by PasswordNetworkServiceFactory in this package. That factory builds it from
 * a PasswordApi and a DefaultApiErrorHandler.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.password.network.PasswordNetworkService;
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_GetPasswordRulesUseCaseFactory implements Factory<GetPasswordRulesUseCase> {
  private final SettingsDi module;

  private final Provider<PasswordNetworkService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public SettingsDi_GetPasswordRulesUseCaseFactory(SettingsDi module, Provider<PasswordNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetPasswordRulesUseCase get() {
    // The service provider is resolved before the dispatcher provider, and this class keeps
    // neither result after the module call returns.
    return getPasswordRulesUseCase(module, serviceProvider.get(), dispatcherProviderProvider.get());
  }

  public static SettingsDi_GetPasswordRulesUseCaseFactory create(SettingsDi module, Provider<PasswordNetworkService> serviceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new SettingsDi_GetPasswordRulesUseCaseFactory(module, serviceProvider, dispatcherProviderProvider);
  }

  public static GetPasswordRulesUseCase getPasswordRulesUseCase(SettingsDi instance, PasswordNetworkService service, DispatcherProvider dispatcherProvider) {
    // The static form lets callers build the use case directly while keeping the same null check.
    return Preconditions.checkNotNullFromProvides(instance.getPasswordRulesUseCase(service, dispatcherProvider));
  }
}
