/*
 * Returns the TransactionSearchDualPaneViewModelFactory built by the TransactionDi method
 * transactionSearchDualPaneViewModelFactory, which takes no arguments. get() delegates to the
 * static method on every call, and that method calls the module and throws NullPointerException if
 * the result is null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.transaction.view.TransactionSearchDualPaneViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory implements Factory<TransactionSearchDualPaneViewModelFactory> {
  private final TransactionDi module;

  public TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory(TransactionDi module) {
    this.module = module;
  }

  /**
   * Nothing is stored between calls, so any instance reuse across repeated calls comes from the
   * module method.
   */
  @Override
  public TransactionSearchDualPaneViewModelFactory get() {
    return transactionSearchDualPaneViewModelFactory(module);
  }

  public static TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory create(TransactionDi module) {
    return new TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory(module);
  }

  public static TransactionSearchDualPaneViewModelFactory transactionSearchDualPaneViewModelFactory(TransactionDi instance) {
    return Preconditions.checkNotNullFromProvides(instance.transactionSearchDualPaneViewModelFactory());
  }
}
