/*
 * Supplies the card status repository with no dependency other than the module itself. This
 * factory does no caching: each get() calls the module method, which constructs a new
 * PaymentCardStatusRepository. The single shared instance that @Singleton implies has to come from
 * whatever wraps this factory.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.paymentcard.persistence.PaymentCardStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentCardDi_PaymentCardStatusRepositoryFactory implements Factory<PaymentCardStatusRepository> {
  private final PaymentCardDi module;

  public PaymentCardDi_PaymentCardStatusRepositoryFactory(PaymentCardDi module) {
    this.module = module;
  }

  @Override
  public PaymentCardStatusRepository get() {
    return paymentCardStatusRepository(module);
  }

  public static PaymentCardDi_PaymentCardStatusRepositoryFactory create(PaymentCardDi module) {
    return new PaymentCardDi_PaymentCardStatusRepositoryFactory(module);
  }

  public static PaymentCardStatusRepository paymentCardStatusRepository(PaymentCardDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.paymentCardStatusRepository());
  }
}
