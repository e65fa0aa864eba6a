/*
 * Wraps the PaymentDi module so a GetPartialPaymentUseCase can be requested repeatedly, each time
 * built from a freshly resolved PaymentLocalDataSource. The instance get() delegates to the static
 * method, which makes the module call and performs the non-null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetPartialPaymentUseCase from the module, given PaymentLocalDataSource.
 */
public final class PaymentDi_GetPartialPaymentUseCaseFactory implements Factory<GetPartialPaymentUseCase> {
  private final PaymentDi module;

  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  public PaymentDi_GetPartialPaymentUseCaseFactory(PaymentDi module, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider) {
    this.module = module;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
  }

  @Override
  public GetPartialPaymentUseCase get() {
    // No result is kept between calls, so a second get() calls the provider and the module again.
    return getPartialPaymentUseCase(module, paymentLocalDataSourceProvider.get());
  }

  public static PaymentDi_GetPartialPaymentUseCaseFactory create(PaymentDi module, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider) {
    return new PaymentDi_GetPartialPaymentUseCaseFactory(module, paymentLocalDataSourceProvider);
  }

  public static GetPartialPaymentUseCase getPartialPaymentUseCase(PaymentDi instance, PaymentLocalDataSource paymentLocalDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getPartialPaymentUseCase(paymentLocalDataSource));
  }
}
