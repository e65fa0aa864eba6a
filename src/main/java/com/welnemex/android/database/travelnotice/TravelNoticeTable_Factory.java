/*
 * Hands TravelNoticeTable objects to Dagger: create keeps a provider of SchedulerProvider, and get
 * fetches a SchedulerProvider from it and builds the table through newInstance.
 */
package com.welnemex.android.database.travelnotice;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TravelNoticeTable_Factory implements Factory<TravelNoticeTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public TravelNoticeTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public TravelNoticeTable get() {
    // Every call fetches from the provider and constructs a new table.
    return newInstance(schedulerProviderProvider.get());
  }

  public static TravelNoticeTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TravelNoticeTable_Factory(schedulerProviderProvider);
  }

  public static TravelNoticeTable newInstance(SchedulerProvider schedulerProvider) {
    return new TravelNoticeTable(schedulerProvider);
  }
}
