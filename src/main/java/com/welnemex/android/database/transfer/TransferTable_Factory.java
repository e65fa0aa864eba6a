/*
 * Supplies TransferTable objects to Dagger: create wraps a provider of SchedulerProvider in this
 * factory, and each get takes a SchedulerProvider from that provider and hands it to newInstance,
 * which calls the table's constructor.
 */
package com.welnemex.android.database.transfer;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransferTable_Factory implements Factory<TransferTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public TransferTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public TransferTable get() {
    // The provider is asked again on each call and newInstance builds a new table every time.
    return newInstance(schedulerProviderProvider.get());
  }

  public static TransferTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TransferTable_Factory(schedulerProviderProvider);
  }

  public static TransferTable newInstance(SchedulerProvider schedulerProvider) {
    return new TransferTable(schedulerProvider);
  }
}
