/*
 * Dagger factory for ExternalTransferAccountTable. get fetches a SchedulerProvider from the
 * Provider on each call and passes it to newInstance, which calls the table's constructor. create
 * builds a new factory around a provider, and newInstance serves callers that already hold a
 * SchedulerProvider.
 */
package com.welnemex.android.database.externaltransferaccount;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalTransferAccountTable_Factory implements Factory<ExternalTransferAccountTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ExternalTransferAccountTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ExternalTransferAccountTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static ExternalTransferAccountTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ExternalTransferAccountTable_Factory(schedulerProviderProvider);
  }

  public static ExternalTransferAccountTable newInstance(SchedulerProvider schedulerProvider) {
    return new ExternalTransferAccountTable(schedulerProvider);
  }
}
