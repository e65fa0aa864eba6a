/*
 * Supplies an ObservePaymentCardViewStateUseCase to a Dagger graph. On each get() call it takes
 * one value from each of the four stored providers (payment data, payee data, payments
 * configuration, schedulers) and passes them with the stored DashboardDi to the static helper. The
 * helper asks the module to build the use case and rejects a null result. Nothing is cached here,
 * so every get() call repeats the whole chain.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.ObservePaymentCardViewStateUseCase;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_ObservePaymentCardViewStateUseCaseFactory implements Factory<ObservePaymentCardViewStateUseCase> {
  /**
   * Module whose observePaymentCardViewStateUseCase method does the actual construction; it is set
   * once by the constructor and reused on every get() call.
   */
  private final DashboardDi module;

  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public DashboardDi_ObservePaymentCardViewStateUseCaseFactory(DashboardDi module, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObservePaymentCardViewStateUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order:
    // payment, payee, configuration, then schedulers. If one throws, the later ones are not asked
    // and no use case is built.
    return observePaymentCardViewStateUseCase(module, paymentLocalDataSourceProvider.get(), payeeLocalDataSourceProvider.get(), paymentsConfigurationLocalDataSourceProvider.get(), schedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same arguments in the same order. It checks
   * nothing, so a null provider only fails later, when get() calls it.
   */
  public static DashboardDi_ObservePaymentCardViewStateUseCaseFactory create(DashboardDi module, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new DashboardDi_ObservePaymentCardViewStateUseCaseFactory(module, paymentLocalDataSourceProvider, payeeLocalDataSourceProvider, paymentsConfigurationLocalDataSourceProvider, schedulersProvider);
  }

  /**
   * Callable without a factory, for example with hand-built dependencies. checkNotNullFromProvides
   * throws NullPointerException if the module returns null and otherwise returns the value
   * unchanged.
   */
  public static ObservePaymentCardViewStateUseCase observePaymentCardViewStateUseCase(DashboardDi instance, PaymentLocalDataSource paymentLocalDataSource, PayeeLocalDataSource payeeLocalDataSource, PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource, SchedulerProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.observePaymentCardViewStateUseCase(paymentLocalDataSource, payeeLocalDataSource, paymentsConfigurationLocalDataSource, schedulers));
  }
}
