/*
 * Supplies a TransferApi by resolving an OkHttpClient and a DispatcherProvider and handing them to
 * OperationModule.provideTransferApi. The constructor stores the providers without calling them,
 * and every get() resolves both again and asks the module for a new result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.transfer.legacy.network.TransferApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideTransferApiFactory implements Factory<TransferApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideTransferApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TransferApi get() {
    // Client first, dispatcher second, per left-to-right evaluation. An exception in either skips
    // the module call.
    return provideTransferApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideTransferApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideTransferApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Lets callers with resolved arguments skip the providers. A null TransferApi throws
   * NullPointerException.
   */
  public static TransferApi provideTransferApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferApi(okHttpClient, dispatcherProvider));
  }
}
