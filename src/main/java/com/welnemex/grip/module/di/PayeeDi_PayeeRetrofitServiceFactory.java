/*
 * Builds the payee API service by combining the PayeeApi binding with the API error handler
 * through PayeeDi.payeeRetrofitService. get() resolves both providers on every call and delegates
 * to the static method, which enforces a non-null result. create only wraps the constructor.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payee.PayeeApi;
import com.welnemex.android.payee.PayeeApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PayeeApiService from the module, given PayeeApi, DefaultApiErrorHandler.
 */
public final class PayeeDi_PayeeRetrofitServiceFactory implements Factory<PayeeApiService> {
  private final PayeeDi module;

  private final Provider<PayeeApi> payeeApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public PayeeDi_PayeeRetrofitServiceFactory(PayeeDi module, Provider<PayeeApi> payeeApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.payeeApiProvider = payeeApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public PayeeApiService get() {
    // The static method is named after the module method, payeeRetrofitService, not after the
    // PayeeApiService type it returns.
    return payeeRetrofitService(module, payeeApiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static PayeeDi_PayeeRetrofitServiceFactory create(PayeeDi module, Provider<PayeeApi> payeeApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new PayeeDi_PayeeRetrofitServiceFactory(module, payeeApiProvider, defaultApiErrorHandlerProvider);
  }

  public static PayeeApiService payeeRetrofitService(PayeeDi instance, PayeeApi payeeApi, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.payeeRetrofitService(payeeApi, defaultApiErrorHandler));
  }
}
