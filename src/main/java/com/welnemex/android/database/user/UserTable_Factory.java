/*
 * Makes UserTable objects for Dagger: get takes a SchedulerProvider from the stored provider and
 * passes it to newInstance, which constructs the table; create wraps a provider in this factory.
 */
package com.welnemex.android.database.user;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserTable_Factory implements Factory<UserTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public UserTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public UserTable get() {
    // The provider is asked again and a new table is built on each call.
    return newInstance(schedulerProviderProvider.get());
  }

  public static UserTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new UserTable_Factory(schedulerProviderProvider);
  }

  public static UserTable newInstance(SchedulerProvider schedulerProvider) {
    return new UserTable(schedulerProvider);
  }
}
