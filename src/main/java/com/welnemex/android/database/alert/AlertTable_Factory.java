/*
 * Creates AlertTable objects for injection: get takes a SchedulerProvider from its provider and
 * passes it to newInstance, which runs the AlertTable constructor. create only stores the
 * provider. Nothing is cached here, so every get returns a new table.
 */
package com.welnemex.android.database.alert;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlertTable_Factory implements Factory<AlertTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AlertTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AlertTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static AlertTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AlertTable_Factory(schedulerProviderProvider);
  }

  public static AlertTable newInstance(SchedulerProvider schedulerProvider) {
    return new AlertTable(schedulerProvider);
  }
}
