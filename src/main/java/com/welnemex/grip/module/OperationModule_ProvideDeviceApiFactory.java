/*
 * Obtains a DeviceApi from OperationModule, given an OkHttpClient and a DispatcherProvider. Both
 * are resolved only when get is called, and neither they nor the result are cached.
 */
package com.welnemex.grip.module;

import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideDeviceApiFactory implements Factory<DeviceApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideDeviceApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DeviceApi get() {
    // Delegates to the static provideDeviceApi, so the instance route and the static route share
    // one null check.
    return provideDeviceApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideDeviceApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Equivalent to the constructor: the three arguments are stored as they are and not checked
    // for null, so a null provider fails later, in get.
    return new OperationModule_ProvideDeviceApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  public static DeviceApi provideDeviceApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceApi(okHttpClient, dispatcherProvider));
  }
}
