/*
 * Provides ObservePaymentFromAccountsUseCase by passing an AccountLocalDataSource, resolved from
 * its provider, to PaymentDi.observePaymentFromAccountsUseCase. It is the only factory in this set
 * whose input comes from the account package; otherwise the flow is the same. get() resolves the
 * source, and the static method calls the module and checks the result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ObservePaymentFromAccountsUseCase from the module, given AccountLocalDataSource.
 */
public final class PaymentDi_ObservePaymentFromAccountsUseCaseFactory implements Factory<ObservePaymentFromAccountsUseCase> {
  private final PaymentDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public PaymentDi_ObservePaymentFromAccountsUseCaseFactory(PaymentDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public ObservePaymentFromAccountsUseCase get() {
    // Makes one provider lookup and one module call per get(), with nothing reused between calls.
    return observePaymentFromAccountsUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static PaymentDi_ObservePaymentFromAccountsUseCaseFactory create(PaymentDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new PaymentDi_ObservePaymentFromAccountsUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  public static ObservePaymentFromAccountsUseCase observePaymentFromAccountsUseCase(PaymentDi instance, AccountLocalDataSource accountLocalDataSource) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observePaymentFromAccountsUseCase(accountLocalDataSource));
  }
}
