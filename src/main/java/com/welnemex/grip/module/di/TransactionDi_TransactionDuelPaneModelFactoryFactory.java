/*
 * Hands out the TransactionDualPaneViewModelFactory returned by the no-argument TransactionDi
 * method transactionDuelPaneModelFactory. With no dependencies to resolve, get() just calls the
 * static method, which calls the module and throws NullPointerException on a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.view.TransactionDualPaneViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionDi_TransactionDuelPaneModelFactoryFactory implements Factory<TransactionDualPaneViewModelFactory> {
  private final TransactionDi module;

  public TransactionDi_TransactionDuelPaneModelFactoryFactory(TransactionDi module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, so any reuse of one instance has to come from the module
   * method.
   */
  @Override
  public TransactionDualPaneViewModelFactory get() {
    return transactionDuelPaneModelFactory(module);
  }

  public static TransactionDi_TransactionDuelPaneModelFactoryFactory create(TransactionDi module) {
    return new TransactionDi_TransactionDuelPaneModelFactoryFactory(module);
  }

  public static TransactionDualPaneViewModelFactory transactionDuelPaneModelFactory(TransactionDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.transactionDuelPaneModelFactory());
  }
}
