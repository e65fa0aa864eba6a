/*
 * Builds the payment card network service from the HTTP client and the API error handler by
 * calling PaymentCardDi.paymentCardNetworkService, which constructs the Ktor-based implementation.
 * get() resolves both providers on every call and goes through the static method, so component
 * callers and manual callers share one null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService;
import io.ktor.client.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentCardDi_PaymentCardNetworkServiceFactory implements Factory<PaymentCardNetworkService> {
  private final PaymentCardDi module;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public PaymentCardDi_PaymentCardNetworkServiceFactory(PaymentCardDi module, Provider<HttpClient> httpClientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public PaymentCardNetworkService get() {
    // The module gives this binding no scope, so each call yields a new service instance around
    // whatever client and handler the providers return.
    return paymentCardNetworkService(module, httpClientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static PaymentCardDi_PaymentCardNetworkServiceFactory create(PaymentCardDi module, Provider<HttpClient> httpClientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new PaymentCardDi_PaymentCardNetworkServiceFactory(module, httpClientProvider, defaultApiErrorHandlerProvider);
  }

  public static PaymentCardNetworkService paymentCardNetworkService(PaymentCardDi instance, HttpClient httpClient, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.paymentCardNetworkService(httpClient, defaultApiErrorHandler));
  }
}
