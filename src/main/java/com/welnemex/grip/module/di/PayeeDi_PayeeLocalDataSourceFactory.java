/*
 * Resolves the payee DAO and passes it to PayeeDi to obtain the local payee data source. get()
 * does this on every call, and the static payeeLocalDataSource method does the same for a caller
 * that already holds a DAO.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PayeeLocalDataSource from the module, given PayeeDao.
 */
public final class PayeeDi_PayeeLocalDataSourceFactory implements Factory<PayeeLocalDataSource> {
  private final PayeeDi module;

  private final Provider<PayeeDao> payeeDaoProvider;

  public PayeeDi_PayeeLocalDataSourceFactory(PayeeDi module, Provider<PayeeDao> payeeDaoProvider) {
    this.module = module;
    this.payeeDaoProvider = payeeDaoProvider;
  }

  @Override
  public PayeeLocalDataSource get() {
    return payeeLocalDataSource(module, payeeDaoProvider.get());
  }

  public static PayeeDi_PayeeLocalDataSourceFactory create(PayeeDi module, Provider<PayeeDao> payeeDaoProvider) {
    return new PayeeDi_PayeeLocalDataSourceFactory(module, payeeDaoProvider);
  }

  public static PayeeLocalDataSource payeeLocalDataSource(PayeeDi instance, PayeeDao payeeDao) {
    // The DAO is resolved in get() before this runs; a null result from the module throws
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.payeeLocalDataSource(payeeDao));
  }
}
