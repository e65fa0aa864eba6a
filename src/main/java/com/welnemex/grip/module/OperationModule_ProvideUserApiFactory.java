/*
 * Supplies a UserApi by resolving an OkHttpClient and a DispatcherProvider and handing them to
 * OperationModule.provideUserApi. The providers are held from construction and called only in
 * get(), once each per call, with no result cached.
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideUserApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public UserApi get() {
    // Client is resolved before dispatcher. An exception from either means provideUserApi never
    // runs for that call.
    return provideUserApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideUserApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideUserApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Direct path to the module method. A null UserApi from the module throws NullPointerException.
   */
  public static UserApi provideUserApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(okHttpClient, dispatcherProvider));
  }
}
