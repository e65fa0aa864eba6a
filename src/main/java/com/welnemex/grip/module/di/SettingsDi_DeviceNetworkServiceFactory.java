/*
 * Supplies DeviceNetworkService instances by fetching an HttpClient and a DefaultApiErrorHandler
 * from their providers and handing both to SettingsDi.deviceNetworkService. The instance get path,
 * the static create method and the static deviceNetworkService method all lead to that one module
 * call. A change to the module method's parameters therefore needs matching changes in all three.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.device.network.DeviceNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.ktor.client.HttpClient;
import javax.inject.Provider;

public final class SettingsDi_DeviceNetworkServiceFactory implements Factory<DeviceNetworkService> {
  private final SettingsDi module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SettingsDi_DeviceNetworkServiceFactory(SettingsDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public DeviceNetworkService get() {
    // Both providers are queried on every call, client first, and the module is asked again each
    // time; this class keeps no instance between calls.
    return deviceNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SettingsDi_DeviceNetworkServiceFactory create(SettingsDi module, Provider<HttpClient> clientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SettingsDi_DeviceNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static DeviceNetworkService deviceNetworkService(SettingsDi instance, HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.deviceNetworkService(client, defaultApiErrorHandler));
  }
}
