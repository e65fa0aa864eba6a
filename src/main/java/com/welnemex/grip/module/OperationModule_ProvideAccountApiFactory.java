/*
 * Builds an AccountApi through OperationModule from an OkHttpClient and a DispatcherProvider. The
 * constructor and the static create only store the module and the two providers. get resolves both
 * providers, the OkHttpClient first, and hands them to the static provideAccountApi. No instance
 * is kept, so how long the result lives depends on the module and the surrounding graph.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideAccountApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public AccountApi get() {
    return provideAccountApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideAccountApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideAccountApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  public static AccountApi provideAccountApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(okHttpClient, dispatcherProvider));
  }
}
