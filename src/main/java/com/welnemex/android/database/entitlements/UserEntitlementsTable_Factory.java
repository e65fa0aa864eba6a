/*
 * Dagger factory that makes UserEntitlementsTable instances. get obtains a SchedulerProvider from
 * the held Provider each time and builds the table through newInstance. create returns a new
 * factory around the given provider.
 */
package com.welnemex.android.database.entitlements;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserEntitlementsTable_Factory implements Factory<UserEntitlementsTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public UserEntitlementsTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public UserEntitlementsTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static UserEntitlementsTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new UserEntitlementsTable_Factory(schedulerProviderProvider);
  }

  public static UserEntitlementsTable newInstance(SchedulerProvider schedulerProvider) {
    return new UserEntitlementsTable(schedulerProvider);
  }
}
