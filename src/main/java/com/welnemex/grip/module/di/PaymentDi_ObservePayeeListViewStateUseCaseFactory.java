/*
 * Builds an ObservePaymentLandingListsUseCase, obtained from
 * PaymentDi.observePayeeListViewStateUseCase. Its inputs are the payee and payment local data
 * sources, the payments configuration source and an ObservePrimaryInstitutionUseCase. Unlike the
 * payee details use case, it takes the institution input as a use case rather than a data source.
 * get() resolves the four providers and forwards them by position to the static method, which
 * makes the module call and rejects a null result. Consumers ask for
 * ObservePaymentLandingListsUseCase, while the class and method names refer to the payee list, so
 * finding this binding takes a search by either name.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ObservePaymentLandingListsUseCase from the module, given PayeeLocalDataSource, PaymentLocalDataSource, PaymentsConfigurationLocalDataSource, ObservePrimaryInstitutionUseCase.
 */
public final class PaymentDi_ObservePayeeListViewStateUseCaseFactory implements Factory<ObservePaymentLandingListsUseCase> {
  private final PaymentDi module;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Keeps the providers unresolved; nothing is looked up until get() runs.
   */
  public PaymentDi_ObservePayeeListViewStateUseCaseFactory(PaymentDi module, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public ObservePaymentLandingListsUseCase get() {
    // Each call repeats all four lookups and the module call. An exception from any provider stops
    // the rest, and no use case is returned.
    return observePayeeListViewStateUseCase(module, payeeLocalDataSourceProvider.get(), paymentLocalDataSourceProvider.get(), paymentsConfigurationLocalDataSourceProvider.get(), observePrimaryInstitutionUseCaseProvider.get());
  }

  public static PaymentDi_ObservePayeeListViewStateUseCaseFactory create(PaymentDi module, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    return new PaymentDi_ObservePayeeListViewStateUseCaseFactory(module, payeeLocalDataSourceProvider, paymentLocalDataSourceProvider, paymentsConfigurationLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
  }

  public static ObservePaymentLandingListsUseCase observePayeeListViewStateUseCase(PaymentDi instance, PayeeLocalDataSource payeeLocalDataSource, PaymentLocalDataSource paymentLocalDataSource, PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase) {
    // Throws NullPointerException here if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.observePayeeListViewStateUseCase(payeeLocalDataSource, paymentLocalDataSource, paymentsConfigurationLocalDataSource, observePrimaryInstitutionUseCase));
  }
}
