/*
 * Supplies GetPaymentUseCase objects from UseCaseModule.getGetPaymentUseCase. It needs only the
 * local payment data source, which get() resolves from its provider before the static helper calls
 * the module and checks the result for null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.usecase.GetPaymentUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_GetGetPaymentUseCaseFactory implements Factory<GetPaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  public UseCaseModule_GetGetPaymentUseCaseFactory(UseCaseModule module, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider) {
    this.module = module;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
  }

  @Override
  public GetPaymentUseCase get() {
    // The data source provider is queried on every call, and the module method runs each time.
    return getGetPaymentUseCase(module, paymentLocalDataSourceProvider.get());
  }

  /**
   * Returns a new factory per call, storing both arguments unchecked.
   */
  public static UseCaseModule_GetGetPaymentUseCaseFactory create(UseCaseModule module, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider) {
    return new UseCaseModule_GetGetPaymentUseCaseFactory(module, paymentLocalDataSourceProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for getGetPaymentUseCase.
   */
  public static GetPaymentUseCase getGetPaymentUseCase(UseCaseModule instance, PaymentLocalDataSource paymentLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getGetPaymentUseCase(paymentLocalDataSource));
  }
}
