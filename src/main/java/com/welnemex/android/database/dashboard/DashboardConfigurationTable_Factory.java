/*
 * Dagger factory for DashboardConfigurationTable. It holds a Provider of SchedulerProvider and
 * calls it on every get(), building a new table through newInstance; the static create and
 * newInstance let callers build without an instance of the factory.
 */
package com.welnemex.android.database.dashboard;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardConfigurationTable_Factory implements Factory<DashboardConfigurationTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DashboardConfigurationTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public DashboardConfigurationTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static DashboardConfigurationTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DashboardConfigurationTable_Factory(schedulerProviderProvider);
  }

  public static DashboardConfigurationTable newInstance(SchedulerProvider schedulerProvider) {
    return new DashboardConfigurationTable(schedulerProvider);
  }
}
