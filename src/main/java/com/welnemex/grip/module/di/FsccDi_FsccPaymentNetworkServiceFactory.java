/*
 * Supplies an FSCCPaymentNetworkService by taking an HttpClient and a DefaultApiErrorHandler from
 * their providers on every get() and handing both to FsccDi.fsccPaymentNetworkService. Nothing is
 * resolved at construction and no result is kept between calls. The static
 * fsccPaymentNetworkService method makes the call and throws a NullPointerException when the
 * module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.fscc.network.FSCCPaymentNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class FsccDi_FsccPaymentNetworkServiceFactory implements Factory<FSCCPaymentNetworkService> {
  private final FsccDi module;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public FsccDi_FsccPaymentNetworkServiceFactory(FsccDi module, Provider<HttpClient> httpClientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public FSCCPaymentNetworkService get() {
    // The HttpClient provider is resolved before the error-handler provider, and both are resolved
    // afresh on each call. Whether they return the same objects each time depends on how those
    // providers are scoped.
    return fsccPaymentNetworkService(module, httpClientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static FsccDi_FsccPaymentNetworkServiceFactory create(FsccDi module,
      Provider<HttpClient> httpClientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new FsccDi_FsccPaymentNetworkServiceFactory(module, httpClientProvider, defaultApiErrorHandlerProvider);
  }

  public static FSCCPaymentNetworkService fsccPaymentNetworkService(FsccDi instance,
      HttpClient httpClient, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.fsccPaymentNetworkService(httpClient, defaultApiErrorHandler));
  }
}
