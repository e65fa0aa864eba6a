/*
 * Supplies GetManageRecurringPaymentsConfigurationUseCase by handing a
 * PaymentsConfigurationLocalDataSource to PaymentDi. Dependency resolution is lazy: the
 * constructor just stores the module and the provider. get() pulls the data source and runs the
 * module method.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetManageRecurringPaymentsConfigurationUseCase from the module, given PaymentsConfigurationLocalDataSource.
 */
public final class PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory implements Factory<GetManageRecurringPaymentsConfigurationUseCase> {
  private final PaymentDi module;

  /**
   * Read through get() on each request, so the data source instance used is whatever the provider
   * yields at that moment.
   */
  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  public PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory(PaymentDi module, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    this.module = module;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
  }

  @Override
  public GetManageRecurringPaymentsConfigurationUseCase get() {
    // Delegates to the static method below, which keeps the null check in one place for both the
    // instance path and direct callers.
    return provideGetManageRecurringPaymentsConfigurationUseCase(module, paymentsConfigurationLocalDataSourceProvider.get());
  }

  public static PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory create(PaymentDi module, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    return new PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory(module, paymentsConfigurationLocalDataSourceProvider);
  }

  public static GetManageRecurringPaymentsConfigurationUseCase provideGetManageRecurringPaymentsConfigurationUseCase(PaymentDi instance, PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource) {
    // NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetManageRecurringPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource));
  }
}
