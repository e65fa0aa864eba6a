/*
 * Supplies a PasswordApi by resolving an OkHttpClient and a DispatcherProvider and passing them to
 * OperationModule.providePasswordApi. Both dependencies stay unresolved until get() is called, and
 * the factory holds no result between calls, so each injection triggers a fresh module call.
 */
package com.welnemex.grip.module;

import com.welnemex.android.password.network.PasswordApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvidePasswordApiFactory implements Factory<PasswordApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvidePasswordApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PasswordApi get() {
    // The client is resolved before the dispatcher because of left-to-right argument evaluation.
    // If the client provider throws, the dispatcher provider is never consulted.
    return providePasswordApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvidePasswordApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvidePasswordApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Static path for callers that already resolved both arguments. A null PasswordApi from the
   * module is rejected with NullPointerException.
   */
  public static PasswordApi providePasswordApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePasswordApi(okHttpClient, dispatcherProvider));
  }
}
