/*
 * Supplies the TransactionSyncModel returned by the TransactionDi module method
 * transactionSyncModel. get() delegates to the static method on each call, and that method throws
 * NullPointerException if the module gives null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.TransactionSyncModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionDi_TransactionSyncModelFactory implements Factory<TransactionSyncModel> {
  private final TransactionDi module;

  public TransactionDi_TransactionSyncModelFactory(TransactionDi module) {
    this.module = module;
  }

  @Override
  public TransactionSyncModel get() {
    return transactionSyncModel(module);
  }

  public static TransactionDi_TransactionSyncModelFactory create(TransactionDi module) {
    return new TransactionDi_TransactionSyncModelFactory(module);
  }

  public static TransactionSyncModel transactionSyncModel(TransactionDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.transactionSyncModel());
  }
}
