/*
 * Produces GetAddRecurringPaymentsConfigurationUseCase from PaymentDi, feeding it a
 * PaymentsConfigurationLocalDataSource. The date-model, fund-model and manage-recurring
 * configuration factories in this package take the same data-source type. Each of those factories
 * asks its own provider, so whether they share one data source depends on how that type is bound.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetAddRecurringPaymentsConfigurationUseCase from the module, given PaymentsConfigurationLocalDataSource.
 */
public final class PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory implements Factory<GetAddRecurringPaymentsConfigurationUseCase> {
  private final PaymentDi module;

  /**
   * Held as a provider rather than a value, so creating this factory does not force the data
   * source to be built.
   */
  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  public PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory(PaymentDi module, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    this.module = module;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
  }

  @Override
  public GetAddRecurringPaymentsConfigurationUseCase get() {
    // The data source is resolved at call time and passed straight to the module, with no cached
    // result kept between calls.
    return provideGetAddRecurringPaymentsConfigurationUseCase(module, paymentsConfigurationLocalDataSourceProvider.get());
  }

  public static PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory create(PaymentDi module, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    return new PaymentDi_ProvideGetAddRecurringPaymentsConfigurationUseCaseFactory(module, paymentsConfigurationLocalDataSourceProvider);
  }

  public static GetAddRecurringPaymentsConfigurationUseCase provideGetAddRecurringPaymentsConfigurationUseCase(PaymentDi instance, PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAddRecurringPaymentsConfigurationUseCase(paymentsConfigurationLocalDataSource));
  }
}
