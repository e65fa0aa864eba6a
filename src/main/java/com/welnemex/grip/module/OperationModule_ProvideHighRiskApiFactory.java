/*
 * Delivers a HighRiskApi made by OperationModule from an OkHttpClient and a DispatcherProvider.
 * Both dependencies are resolved at get time, not when the factory is constructed, so building the
 * factory never creates the client.
 */
package com.welnemex.grip.module;

import com.welnemex.android.highrisk.network.HighRiskApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideHighRiskApiFactory implements Factory<HighRiskApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideHighRiskApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public HighRiskApi get() {
    // Makes one module call per get, and the factory keeps no reference to the result.
    return provideHighRiskApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideHighRiskApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Returns a new factory that stores the given references without validating them.
    return new OperationModule_ProvideHighRiskApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  public static HighRiskApi provideHighRiskApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // A null result surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHighRiskApi(okHttpClient, dispatcherProvider));
  }
}
