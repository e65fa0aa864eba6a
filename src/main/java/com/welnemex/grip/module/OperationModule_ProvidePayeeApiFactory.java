/*
 * Supplies a PayeeApi by resolving an OkHttpClient and a DispatcherProvider and handing them to
 * OperationModule.providePayeeApi. The stored providers are called only inside get(), once each
 * per call, and no PayeeApi is cached here.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payee.PayeeApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvidePayeeApiFactory implements Factory<PayeeApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvidePayeeApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PayeeApi get() {
    // Argument order fixes resolution order: client first, then dispatcher. An exception from
    // either means providePayeeApi is never invoked.
    return providePayeeApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvidePayeeApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvidePayeeApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Used when both dependencies are already in hand, skipping the providers. The module must not
   * return null, or NullPointerException is thrown.
   */
  public static PayeeApi providePayeeApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePayeeApi(okHttpClient, dispatcherProvider));
  }
}
