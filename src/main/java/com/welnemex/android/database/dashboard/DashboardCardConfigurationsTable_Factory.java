/*
 * Dagger factory for DashboardCardConfigurationsTable: it keeps a Provider of SchedulerProvider,
 * and each get() asks that provider for a value and passes it to newInstance, so every call
 * returns a fresh table.
 */
package com.welnemex.android.database.dashboard;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardCardConfigurationsTable_Factory implements Factory<DashboardCardConfigurationsTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DashboardCardConfigurationsTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Calls the provider anew each time rather than holding one value.
   */
  @Override
  public DashboardCardConfigurationsTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static DashboardCardConfigurationsTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DashboardCardConfigurationsTable_Factory(schedulerProviderProvider);
  }

  public static DashboardCardConfigurationsTable newInstance(SchedulerProvider schedulerProvider) {
    return new DashboardCardConfigurationsTable(schedulerProvider);
  }
}
