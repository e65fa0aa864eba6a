/*
 * Supplies a PaymentApi by resolving an OkHttpClient and a DispatcherProvider and passing them to
 * OperationModule.providePaymentApi. The constructor stores the providers without calling them, so
 * the client chain behind this API is first built when get() runs, and again on every later get().
 */
package com.welnemex.grip.module;

import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvidePaymentApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PaymentApi get() {
    // Both providers are resolved once per call, client first. Nothing here reuses a previous
    // PaymentApi.
    return providePaymentApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvidePaymentApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvidePaymentApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Direct route to the module method for already resolved arguments. A null result throws
   * NullPointerException instead of returning.
   */
  public static PaymentApi providePaymentApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApi(okHttpClient, dispatcherProvider));
  }
}
