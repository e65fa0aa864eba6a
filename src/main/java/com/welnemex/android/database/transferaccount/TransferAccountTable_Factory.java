/*
 * Creates TransferAccountTable objects for Dagger. create stores a provider of SchedulerProvider,
 * and get pulls one SchedulerProvider from it and passes it through newInstance to the table's
 * constructor.
 */
package com.welnemex.android.database.transferaccount;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransferAccountTable_Factory implements Factory<TransferAccountTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public TransferAccountTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public TransferAccountTable get() {
    // A new table is built on every call; this factory keeps no instance between calls.
    return newInstance(schedulerProviderProvider.get());
  }

  public static TransferAccountTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TransferAccountTable_Factory(schedulerProviderProvider);
  }

  public static TransferAccountTable newInstance(SchedulerProvider schedulerProvider) {
    return new TransferAccountTable(schedulerProvider);
  }
}
