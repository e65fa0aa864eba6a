/*
 * Produces a BillPayLoginLocalDataSource from a single HasSeparateBillPayManager dependency by
 * forwarding it to the PaymentDi module. get() resolves the manager from its provider and routes
 * through the static method, which rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource;
import com.welnemex.grip.manager.HasSeparateBillPayManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BillPayLoginLocalDataSource from the module, given HasSeparateBillPayManager.
 */
public final class PaymentDi_BillPayLoginLocalDataSourceFactory implements Factory<BillPayLoginLocalDataSource> {
  private final PaymentDi module;

  /**
   * Resolved on each get() call, not at construction, so the manager is looked up only when a data
   * source is requested.
   */
  private final Provider<HasSeparateBillPayManager> hasSeparateBillPayManagerProvider;

  public PaymentDi_BillPayLoginLocalDataSourceFactory(PaymentDi module, Provider<HasSeparateBillPayManager> hasSeparateBillPayManagerProvider) {
    this.module = module;
    this.hasSeparateBillPayManagerProvider = hasSeparateBillPayManagerProvider;
  }

  @Override
  public BillPayLoginLocalDataSource get() {
    return billPayLoginLocalDataSource(module, hasSeparateBillPayManagerProvider.get());
  }

  public static PaymentDi_BillPayLoginLocalDataSourceFactory create(PaymentDi module, Provider<HasSeparateBillPayManager> hasSeparateBillPayManagerProvider) {
    return new PaymentDi_BillPayLoginLocalDataSourceFactory(module, hasSeparateBillPayManagerProvider);
  }

  public static BillPayLoginLocalDataSource billPayLoginLocalDataSource(PaymentDi instance, HasSeparateBillPayManager hasSeparateBillPayManager) {
    // Throws NullPointerException when the module yields null instead of a data source.
    return Preconditions.checkNotNullFromProvides(instance.billPayLoginLocalDataSource(hasSeparateBillPayManager));
  }
}
