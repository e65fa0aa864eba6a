/*
 * Feeds the payment card local data source into PaymentCardDi.observeAccountCardsUseCase, which
 * wraps it in a new ObserveAccountCardsUseCase. get() resolves the data source on every call. The
 * static method performs the same module call with a non-null check for callers that already hold
 * a data source.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentCardDi_ObserveAccountCardsUseCaseFactory implements Factory<ObserveAccountCardsUseCase> {
  private final PaymentCardDi module;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  public PaymentCardDi_ObserveAccountCardsUseCaseFactory(PaymentCardDi module, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider) {
    this.module = module;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
  }

  @Override
  public ObserveAccountCardsUseCase get() {
    return observeAccountCardsUseCase(module, paymentCardLocalDataSourceProvider.get());
  }

  public static PaymentCardDi_ObserveAccountCardsUseCaseFactory create(PaymentCardDi module, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider) {
    return new PaymentCardDi_ObserveAccountCardsUseCaseFactory(module, paymentCardLocalDataSourceProvider);
  }

  public static ObserveAccountCardsUseCase observeAccountCardsUseCase(PaymentCardDi instance, PaymentCardLocalDataSource paymentCardLocalDataSource) {
    // Throws NullPointerException if the module returns null; the module method shown always
    // constructs a new use case.
    return Preconditions.checkNotNullFromProvides(instance.observeAccountCardsUseCase(paymentCardLocalDataSource));
  }
}
