/*
 * Dagger factory for TransactionTable: get turns the stored SchedulerProvider provider into an
 * instance and builds the table through newInstance. create and the public constructor both
 * produce a factory around the same provider.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionTable_Factory implements Factory<TransactionTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public TransactionTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public TransactionTable get() {
    // A new table on each call.
    return newInstance(schedulerProviderProvider.get());
  }

  public static TransactionTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TransactionTable_Factory(schedulerProviderProvider);
  }

  public static TransactionTable newInstance(SchedulerProvider schedulerProvider) {
    return new TransactionTable(schedulerProvider);
  }
}
