/*
 * Builds the API client type returned here by handing only an OkHttpClient to the matching
 * OperationModule method; no DispatcherProvider is involved.
 */
package com.welnemex.grip.module;

import com.welnemex.android.ensenta.api.EnsentaApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * A plain Factory that caches no instance.
 */
public final class OperationModule_ProvideEnsentaApiFactory implements Factory<EnsentaApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OperationModule_ProvideEnsentaApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public EnsentaApi get() {
    // The client provider is queried on every call, and the module decides whether a new API
    // object results.
    return provideEnsentaApi(module, okHttpClientProvider.get());
  }

  public static OperationModule_ProvideEnsentaApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new OperationModule_ProvideEnsentaApiFactory(module, okHttpClientProvider);
  }

  public static EnsentaApi provideEnsentaApi(OperationModule instance, OkHttpClient okHttpClient) {
    // Null results are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEnsentaApi(okHttpClient));
  }
}
