/*
 * Supplies BillPayEnrollmentNetworkService by resolving a PaymentApi and a DefaultApiErrorHandler
 * and passing them, in that order, to PaymentDi.billPayEnrollmentNetworkService. The factory keeps
 * only the module and two providers and hands all construction to the module. The static method
 * applies the non-null check for both get() and direct callers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService;
import com.welnemex.android.payment.network.PaymentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BillPayEnrollmentNetworkService from the module, given PaymentApi, DefaultApiErrorHandler.
 */
public final class PaymentDi_BillPayEnrollmentNetworkServiceFactory implements Factory<BillPayEnrollmentNetworkService> {
  private final PaymentDi module;

  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public PaymentDi_BillPayEnrollmentNetworkServiceFactory(PaymentDi module, Provider<PaymentApi> paymentApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public BillPayEnrollmentNetworkService get() {
    // Each call resolves both providers again and calls the module anew; this class holds no
    // stored service.
    return billPayEnrollmentNetworkService(module, paymentApiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static PaymentDi_BillPayEnrollmentNetworkServiceFactory create(PaymentDi module, Provider<PaymentApi> paymentApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Same effect as the constructor; wiring code can use it to build the factory without calling
    // new directly.
    return new PaymentDi_BillPayEnrollmentNetworkServiceFactory(module, paymentApiProvider, defaultApiErrorHandlerProvider);
  }

  public static BillPayEnrollmentNetworkService billPayEnrollmentNetworkService(PaymentDi instance, PaymentApi paymentApi, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.billPayEnrollmentNetworkService(paymentApi, defaultApiErrorHandler));
  }
}
