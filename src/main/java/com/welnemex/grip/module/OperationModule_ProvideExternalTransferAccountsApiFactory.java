/*
 * Builds an ExternalTransferAccountsApi via OperationModule from an OkHttpClient and a
 * DispatcherProvider. Control runs from get, which resolves both providers left to right, into the
 * static provideExternalTransferAccountsApi. That method calls the module and null-checks the
 * result. create and the constructor are interchangeable and only store references.
 */
package com.welnemex.grip.module;

import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * It holds no state beyond three final references, so one factory can serve any number of get
 * calls, each producing whatever the module returns.
 */
public final class OperationModule_ProvideExternalTransferAccountsApiFactory implements Factory<ExternalTransferAccountsApi> {
  private final OperationModule module;

  /**
   * Queried on every get.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideExternalTransferAccountsApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ExternalTransferAccountsApi get() {
    return provideExternalTransferAccountsApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideExternalTransferAccountsApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideExternalTransferAccountsApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  public static ExternalTransferAccountsApi provideExternalTransferAccountsApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalTransferAccountsApi(okHttpClient, dispatcherProvider));
  }
}
