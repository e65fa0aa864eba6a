/*
 * Builds a BillPayConfigurationNetworkService on demand. It pulls a PaymentApi and a
 * DefaultApiErrorHandler from their providers and hands both to the PaymentDi module's method of
 * the same name. The instance get() and the static billPayConfigurationNetworkService share one
 * path, so every caller gets the same null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService;
import com.welnemex.android.payment.network.PaymentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BillPayConfigurationNetworkService from the module, given PaymentApi, DefaultApiErrorHandler.
 */
public final class PaymentDi_BillPayConfigurationNetworkServiceFactory implements Factory<BillPayConfigurationNetworkService> {
  /**
   * Module instance whose billPayConfigurationNetworkService method does the actual construction;
   * this factory holds it for its whole life.
   */
  private final PaymentDi module;

  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public PaymentDi_BillPayConfigurationNetworkServiceFactory(PaymentDi module, Provider<PaymentApi> paymentApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public BillPayConfigurationNetworkService get() {
    // Both providers are asked again on every call, PaymentApi first and then the error handler.
    // Nothing is cached here, so each call invokes the module method again.
    return billPayConfigurationNetworkService(module, paymentApiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static PaymentDi_BillPayConfigurationNetworkServiceFactory create(PaymentDi module, Provider<PaymentApi> paymentApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new PaymentDi_BillPayConfigurationNetworkServiceFactory(module, paymentApiProvider, defaultApiErrorHandlerProvider);
  }

  public static BillPayConfigurationNetworkService billPayConfigurationNetworkService(PaymentDi instance, PaymentApi paymentApi, DefaultApiErrorHandler defaultApiErrorHandler) {
    // Throws NullPointerException if the module method returns null, so a null service never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.billPayConfigurationNetworkService(paymentApi, defaultApiErrorHandler));
  }
}
