/*
 * Dagger factory for TransactionImageTable, built through create around a SchedulerProvider
 * provider. Each get resolves that provider and constructs a fresh table via newInstance, which
 * other code can also call when it already has a scheduler provider.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionImageTable_Factory implements Factory<TransactionImageTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public TransactionImageTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public TransactionImageTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static TransactionImageTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TransactionImageTable_Factory(schedulerProviderProvider);
  }

  public static TransactionImageTable newInstance(SchedulerProvider schedulerProvider) {
    return new TransactionImageTable(schedulerProvider);
  }
}
