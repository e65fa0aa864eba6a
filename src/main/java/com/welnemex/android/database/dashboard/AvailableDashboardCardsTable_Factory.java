/*
 * Dagger factory for AvailableDashboardCardsTable. It holds a Provider of SchedulerProvider and
 * asks it for a value on each get(), building a new table through newInstance; it caches nothing,
 * so reusing one table is left to whoever holds the factory.
 */
package com.welnemex.android.database.dashboard;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AvailableDashboardCardsTable_Factory implements Factory<AvailableDashboardCardsTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AvailableDashboardCardsTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AvailableDashboardCardsTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no scheduler provider is fetched until get().
   */
  public static AvailableDashboardCardsTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AvailableDashboardCardsTable_Factory(schedulerProviderProvider);
  }

  public static AvailableDashboardCardsTable newInstance(SchedulerProvider schedulerProvider) {
    return new AvailableDashboardCardsTable(schedulerProvider);
  }
}
