/*
 * Exposes the TransactionImagesCache returned by the TransactionDi module method
 * transactionImagesCache; the factory has no dependencies of its own. get() calls the module each
 * time through the static method, which rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.persistence.TransactionImagesCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionDi_TransactionImagesCacheFactory implements Factory<TransactionImagesCache> {
  private final TransactionDi module;

  public TransactionDi_TransactionImagesCacheFactory(TransactionDi module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so sharing one cache among consumers depends on the module or on the
   * binding's scope.
   */
  @Override
  public TransactionImagesCache get() {
    return transactionImagesCache(module);
  }

  public static TransactionDi_TransactionImagesCacheFactory create(TransactionDi module) {
    return new TransactionDi_TransactionImagesCacheFactory(module);
  }

  public static TransactionImagesCache transactionImagesCache(TransactionDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.transactionImagesCache());
  }
}
