/*
 * Supplies ObserveDisplayPaymentNounsUseCase through UseCaseModule.observePayeePaymentsUseCase,
 * which receives payment, account, payee and payments-configuration data sources. get() resolves
 * those four from their providers in that order and hands them to the static
 * observePayeePaymentsUseCase method. That method makes the module call and rejects a null result.
 * The factory keeps no instance, so every get() means a fresh round of provider calls and a fresh
 * module call.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Factory type parameter, ObserveDisplayPaymentNounsUseCase, is the type this class produces;
 * the payee-payments wording belongs to the class and module method names only.
 */
public final class UseCaseModule_ObservePayeePaymentsUseCaseFactory implements Factory<ObserveDisplayPaymentNounsUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

  private final Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider;

  /**
   * The four providers are taken in the same order as in create and in the module method. Each has
   * a distinct type, so a misplaced argument fails to compile.
   */
  public UseCaseModule_ObservePayeePaymentsUseCaseFactory(UseCaseModule module,
      Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    this.module = module;
    this.paymentLocalDataSourceProvider = paymentLocalDataSourceProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.payeeLocalDataSourceProvider = payeeLocalDataSourceProvider;
    this.paymentsConfigurationLocalDataSourceProvider = paymentsConfigurationLocalDataSourceProvider;
  }

  @Override
  public ObserveDisplayPaymentNounsUseCase get() {
    // If a provider throws, the providers later in the argument list are not called and the module
    // method never runs.
    return observePayeePaymentsUseCase(module, paymentLocalDataSourceProvider.get(), accountLocalDataSourceProvider.get(), payeeLocalDataSourceProvider.get(), paymentsConfigurationLocalDataSourceProvider.get());
  }

  public static UseCaseModule_ObservePayeePaymentsUseCaseFactory create(UseCaseModule module,
      Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider,
      Provider<PaymentsConfigurationLocalDataSource> paymentsConfigurationLocalDataSourceProvider) {
    return new UseCaseModule_ObservePayeePaymentsUseCaseFactory(module, paymentLocalDataSourceProvider, accountLocalDataSourceProvider, payeeLocalDataSourceProvider, paymentsConfigurationLocalDataSourceProvider);
  }

  public static ObserveDisplayPaymentNounsUseCase observePayeePaymentsUseCase(UseCaseModule instance,
      PaymentLocalDataSource paymentLocalDataSource,
      AccountLocalDataSource accountLocalDataSource, PayeeLocalDataSource payeeLocalDataSource,
      PaymentsConfigurationLocalDataSource paymentsConfigurationLocalDataSource) {
    // A non-null result passes through unchanged; a null module return raises NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.observePayeePaymentsUseCase(paymentLocalDataSource, accountLocalDataSource, payeeLocalDataSource, paymentsConfigurationLocalDataSource));
  }
}
