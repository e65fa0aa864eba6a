/*
 * Builds a PaymentLocalDataSource by handing a PaymentDao to the PaymentDi module's
 * paymentLocalDataSource method. The DAO is taken from its provider only when get() runs, never at
 * construction. The module's result is null-checked before it is returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PaymentLocalDataSource from the module, given PaymentDao.
 */
public final class PaymentDi_PaymentLocalDataSourceFactory implements Factory<PaymentLocalDataSource> {
  private final PaymentDi module;

  private final Provider<PaymentDao> paymentDaoProvider;

  public PaymentDi_PaymentLocalDataSourceFactory(PaymentDi module, Provider<PaymentDao> paymentDaoProvider) {
    this.module = module;
    this.paymentDaoProvider = paymentDaoProvider;
  }

  @Override
  public PaymentLocalDataSource get() {
    // No instance is cached here, so every get() call reaches the module method again with
    // whatever DAO the provider returns.
    return paymentLocalDataSource(module, paymentDaoProvider.get());
  }

  public static PaymentDi_PaymentLocalDataSourceFactory create(PaymentDi module, Provider<PaymentDao> paymentDaoProvider) {
    return new PaymentDi_PaymentLocalDataSourceFactory(module, paymentDaoProvider);
  }

  public static PaymentLocalDataSource paymentLocalDataSource(PaymentDi instance, PaymentDao paymentDao) {
    // Throws NullPointerException if the module returns null, so the failure shows up here rather
    // than where the data source is later used.
    return Preconditions.checkNotNullFromProvides(instance.paymentLocalDataSource(paymentDao));
  }
}
