/*
 * Produces a PaymentNetworkService by passing a Ktor HttpClient and a DefaultApiErrorHandler to
 * PaymentDi.paymentNetworkService. Both dependencies stay wrapped in providers until get() runs.
 * The factory keeps no instance of its own, so each get() asks the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payment.network.PaymentNetworkService;
import io.ktor.client.HttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PaymentNetworkService from the module, given HttpClient, DefaultApiErrorHandler.
 */
public final class PaymentDi_PaymentNetworkServiceFactory implements Factory<PaymentNetworkService> {
  private final PaymentDi module;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public PaymentDi_PaymentNetworkServiceFactory(PaymentDi module, Provider<HttpClient> httpClientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public PaymentNetworkService get() {
    // Java evaluates arguments left to right, so on every call the HttpClient is resolved before
    // the error handler, and a failure in the first provider stops the second from being asked.
    return paymentNetworkService(module, httpClientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static PaymentDi_PaymentNetworkServiceFactory create(PaymentDi module, Provider<HttpClient> httpClientProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new PaymentDi_PaymentNetworkServiceFactory(module, httpClientProvider, defaultApiErrorHandlerProvider);
  }

  public static PaymentNetworkService paymentNetworkService(PaymentDi instance, HttpClient httpClient, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null from the module method becomes a NullPointerException here instead of a null service
    // reaching its consumer.
    return Preconditions.checkNotNullFromProvides(instance.paymentNetworkService(httpClient, defaultApiErrorHandler));
  }
}
