/*
 * Supplies a TransactionApi by resolving an OkHttpClient and a DispatcherProvider and passing them
 * to OperationModule.provideTransactionApi. The providers are stored untouched by the constructor
 * and resolved on each get(), and each call returns a new module result with no caching.
 */
package com.welnemex.grip.module;

import com.welnemex.android.transaction.network.TransactionApi;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideTransactionApiFactory implements Factory<TransactionApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public OperationModule_ProvideTransactionApiFactory(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TransactionApi get() {
    // Resolution order follows the arguments, client before dispatcher. If the client provider
    // throws, the dispatcher is never resolved.
    return provideTransactionApi(module, okHttpClientProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideTransactionApiFactory create(OperationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideTransactionApiFactory(module, okHttpClientProvider, dispatcherProviderProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. A null TransactionApi from the
   * module throws NullPointerException.
   */
  public static TransactionApi provideTransactionApi(OperationModule instance, OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionApi(okHttpClient, dispatcherProvider));
  }
}
