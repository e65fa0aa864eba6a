/*
 * Supplies the in-flight card observer by resolving the status repository and passing it to
 * PaymentCardDi.observeCardsBeingUpdatedUseCase. Any sharing of the repository comes from the
 * provider passed in. This factory builds a new use case on every get() around whatever repository
 * that provider returns.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.paymentcard.persistence.PaymentCardStatusRepository;
import com.welnemex.android.paymentcard.usecase.ObserveCardsBeingUpdatedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentCardDi_ObserveCardsBeingUpdatedUseCaseFactory implements Factory<ObserveCardsBeingUpdatedUseCase> {
  private final PaymentCardDi module;

  private final Provider<PaymentCardStatusRepository> paymentCardStatusRepositoryProvider;

  public PaymentCardDi_ObserveCardsBeingUpdatedUseCaseFactory(PaymentCardDi module, Provider<PaymentCardStatusRepository> paymentCardStatusRepositoryProvider) {
    this.module = module;
    this.paymentCardStatusRepositoryProvider = paymentCardStatusRepositoryProvider;
  }

  @Override
  public ObserveCardsBeingUpdatedUseCase get() {
    // The repository is requested once per call, so a scoped provider hands back the same instance
    // each time.
    return observeCardsBeingUpdatedUseCase(module, paymentCardStatusRepositoryProvider.get());
  }

  public static PaymentCardDi_ObserveCardsBeingUpdatedUseCaseFactory create(PaymentCardDi module, Provider<PaymentCardStatusRepository> paymentCardStatusRepositoryProvider) {
    return new PaymentCardDi_ObserveCardsBeingUpdatedUseCaseFactory(module, paymentCardStatusRepositoryProvider);
  }

  public static ObserveCardsBeingUpdatedUseCase observeCardsBeingUpdatedUseCase(PaymentCardDi instance, PaymentCardStatusRepository paymentCardStatusRepository) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.observeCardsBeingUpdatedUseCase(paymentCardStatusRepository));
  }
}
