/*
 * Assembles an ObservePayeeDetailsViewStateUseCase from four local data sources by handing them to
 * PaymentDi.observePayeeDetailsViewStateUseCase: payee, payment, payments configuration and
 * institution. The factory holds the module and one provider per source, all set once in the
 * constructor and never reassigned. get() resolves the four providers and passes the values by
 * position to the static method, which calls the module and applies the non-null check. Callers
 * that already hold the four sources can use the same static method to make the module call
 * without any provider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ObservePayeeDetailsViewStateUseCase from the module, given PayeeLocalDataSource, PaymentLocalDataSource, PaymentsConfigurationLocalDataSource, InstitutionLocalDataSource.
 */
public final class PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory implements Factory<ObservePayeeDetailsViewStateUseCase> {
  private final PaymentDi module;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  /**
   * Stores the providers without calling them, so constructing the factory does no lookup. A null
   * provider would fail only at the first get().
   */
  public PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory(PaymentDi module, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public ObservePayeeDetailsViewStateUseCase get() {
    // Makes four lookups per call, in the order payee, payment, configuration, institution. If any
    // provider throws, the remaining ones are not consulted and no use case is built.
    return observePayeeDetailsViewStateUseCase(module, payeeLocalDataSourceProvider.get(), paymentLocalDataSourceProvider.get(), paymentsConfigurationLocalDataSourceProvider.get(), institutionLocalDataSourceProvider.get());
  }

  public static PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory create(PaymentDi module, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider, Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory(module, payeeLocalDataSourceProvider, paymentLocalDataSourceProvider, paymentsConfigurationLocalDataSourceProvider, institutionLocalDataSourceProvider);
  }

  public static ObservePayeeDetailsViewStateUseCase observePayeeDetailsViewStateUseCase(PaymentDi instance, PayeeLocalDataSource payeeLocalDataSource, PaymentLocalDataSource paymentLocalDataSource, PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource, InstitutionLocalDataSource institutionLocalDataSource) {
    // Throws NullPointerException if the module returns null, so injection sites never receive a
    // null use case.
    return Preconditions.checkNotNullFromProvides(instance.observePayeeDetailsViewStateUseCase(payeeLocalDataSource, paymentLocalDataSource, paymentsConfigurationLocalDataSource, institutionLocalDataSource));
  }
}
