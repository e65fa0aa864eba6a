/*
 * Assembles a PaymentRoutingUseCase from four collaborators: the primary-institution requirement
 * use case, the payee and bill-pay-login local data sources, and the bill-pay configuration use
 * case. The constructor only stores providers, and nothing is resolved until get(). get() pulls
 * one instance from each provider and passes them by position to PaymentDi.paymentRoutingUseCase.
 * The static paymentRoutingUseCase method lets a caller that already holds the four objects skip
 * the providers. create() takes the same arguments as the constructor and is an alternative to it.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource;
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase;
import com.welnemex.android.payment.usecase.PaymentRoutingUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PaymentRoutingUseCase from the module, given RequirePrimaryInstitutionUseCase, PayeeLocalDataSource, BillPayLoginLocalDataSource, GetBillPayConfigurationUseCase.
 */
public final class PaymentDi_PaymentRoutingUseCaseFactory implements Factory<PaymentRoutingUseCase> {
  /**
   * Module instance whose paymentRoutingUseCase method does the actual construction. Any state it
   * holds is shared by every get() call on this factory.
   */
  private final PaymentDi module;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider;

  private final Provider<GetBillPayConfigurationUseCase> getBillPayConfigurationUseCaseProvider;

  public PaymentDi_PaymentRoutingUseCaseFactory(PaymentDi module, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider, Provider<GetBillPayConfigurationUseCase> getBillPayConfigurationUseCaseProvider) {
    this.module = module;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.billPayLoginLocalDataSourceProvider = billPayLoginLocalDataSourceProvider;
    this.getBillPayConfigurationUseCaseProvider = getBillPayConfigurationUseCaseProvider;
  }

  @Override
  public PaymentRoutingUseCase get() {
    // Providers are queried in parameter order on each call. Nothing is cached here, so two get()
    // calls build two use cases unless the module or the providers reuse objects.
    return paymentRoutingUseCase(module, requirePrimaryInstitutionUseCaseProvider.get(), payeeLocalDataSourceProvider.get(), billPayLoginLocalDataSourceProvider.get(), getBillPayConfigurationUseCaseProvider.get());
  }

  public static PaymentDi_PaymentRoutingUseCaseFactory create(PaymentDi module, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider, Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider, Provider<GetBillPayConfigurationUseCase> getBillPayConfigurationUseCaseProvider) {
    return new PaymentDi_PaymentRoutingUseCaseFactory(module, requirePrimaryInstitutionUseCaseProvider, payeeLocalDataSourceProvider, billPayLoginLocalDataSourceProvider, getBillPayConfigurationUseCaseProvider);
  }

  public static PaymentRoutingUseCase paymentRoutingUseCase(PaymentDi instance, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, PayeeLocalDataSource payeeLocalDataSource, BillPayLoginLocalDataSource billPayLoginLocalDataSource, GetBillPayConfigurationUseCase getBillPayConfigurationUseCase) {
    // The argument order must match the module method's parameter list exactly, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.paymentRoutingUseCase(requirePrimaryInstitutionUseCase, payeeLocalDataSource, billPayLoginLocalDataSource, getBillPayConfigurationUseCase));
  }
}
