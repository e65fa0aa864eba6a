/*
 * Yields a GetFundModelPaymentsConfigurationUseCase from PaymentDi, given a
 * PaymentsConfigurationLocalDataSource. The constructor records the module and the data-source
 * provider. get() resolves the provider and delegates to
 * provideGetFundModelPaymentsConfigurationUseCase.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetFundModelPaymentsConfigurationUseCase from the module, given PaymentsConfigurationLocalDataSource.
 */
public final class PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory implements Factory<GetFundModelPaymentsConfigurationUseCase> {
  private final PaymentDi module;

  /**
   * Provider for the configuration data source. Its get() runs only when this factory's get()
   * does.
   */
  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  public PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory(PaymentDi module, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    this.module = module;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
  }

  @Override
  public GetFundModelPaymentsConfigurationUseCase get() {
    // Each invocation resolves the data source again and calls the module again, so repeated calls
    // are not guaranteed to return the same use case.
    return provideGetFundModelPaymentsConfigurationUseCase(module, paymentsConfigurationLocalDataSourceProvider.get());
  }

  public static PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory create(PaymentDi module, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    return new PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory(module, paymentsConfigurationLocalDataSourceProvider);
  }

  public static GetFundModelPaymentsConfigurationUseCase provideGetFundModelPaymentsConfigurationUseCase(PaymentDi instance, PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource) {
    // The null guard means a module returning null fails with NullPointerException at this point
    // instead of later during injection.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFundModelPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource));
  }
}
