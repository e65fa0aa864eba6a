/*
 * Produces PasswordNetworkService instances by passing a PasswordApi and a DefaultApiErrorHandler
 * to SettingsDi.passwordNetworkService. The device network service factory takes an HttpClient
 * where this one takes a PasswordApi. The two services are therefore built from different kinds of
 * client input, though both take the DefaultApiErrorHandler type.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.password.network.PasswordApi;
import com.welnemex.android.password.network.PasswordNetworkService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_PasswordNetworkServiceFactory implements Factory<PasswordNetworkService> {
  private final SettingsDi module;

  private final Provider<PasswordApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SettingsDi_PasswordNetworkServiceFactory(SettingsDi module, Provider<PasswordApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public PasswordNetworkService get() {
    // The API provider is asked first, then the error handler provider, and the module is called
    // anew on every get.
    return passwordNetworkService(module, apiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SettingsDi_PasswordNetworkServiceFactory create(SettingsDi module, Provider<PasswordApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SettingsDi_PasswordNetworkServiceFactory(module, apiProvider, defaultApiErrorHandlerProvider);
  }

  public static PasswordNetworkService passwordNetworkService(SettingsDi instance, PasswordApi api, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null service from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.passwordNetworkService(api, defaultApiErrorHandler));
  }
}
