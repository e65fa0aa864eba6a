/*
 * Delivers a DepositAccountApi by passing an HTTP client and a dispatcher provider to
 * OperationModule.provideDepositAccountApi. Construction only stores references, and all the work
 * happens in get.
 */
package com.welnemex.grip.module;

import com.welnemex.android.depositaccount.network.DepositAccountApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * As a plain Factory it builds on demand each time and never holds a single instance.
 */
public final class OperationModule_ProvideDepositAccountApiFactory implements Factory<DepositAccountApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideDepositAccountApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DepositAccountApi get() {
    // Both dependencies are pulled at call time, so a provider that yields fresh objects gives
    // each DepositAccountApi its own client and dispatcher provider.
    return provideDepositAccountApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideDepositAccountApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideDepositAccountApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  public static DepositAccountApi provideDepositAccountApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositAccountApi(okHttpClient, dispatcherProvider));
  }
}
