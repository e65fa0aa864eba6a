/*
 * Obtains a GetDateModelPaymentsConfigurationUseCase by passing a
 * PaymentsConfigurationLocalDataSource into
 * PaymentDi.provideGetDateModelPaymentsConfigurationUseCase. The single dependency is resolved
 * only inside get(), then handed to the module. The return value is checked for null on the way
 * out.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetDateModelPaymentsConfigurationUseCase from the module, given PaymentsConfigurationLocalDataSource.
 */
public final class PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory implements Factory<GetDateModelPaymentsConfigurationUseCase> {
  private final PaymentDi module;

  /**
   * Source of the configuration data source. It is read once per get() call, not at construction.
   */
  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  public PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory(PaymentDi module, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    this.module = module;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
  }

  @Override
  public GetDateModelPaymentsConfigurationUseCase get() {
    // Nothing is memoized, so each call builds the use case through the module again.
    return provideGetDateModelPaymentsConfigurationUseCase(module, paymentsConfigurationLocalDataSourceProvider.get());
  }

  public static PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory create(PaymentDi module, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    return new PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory(module, paymentsConfigurationLocalDataSourceProvider);
  }

  public static GetDateModelPaymentsConfigurationUseCase provideGetDateModelPaymentsConfigurationUseCase(PaymentDi instance, PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource) {
    // Callers already holding a data source can use this static method directly. It enforces the
    // same non-null rule and throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDateModelPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource));
  }
}
