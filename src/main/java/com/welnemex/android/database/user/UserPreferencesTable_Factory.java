/*
 * Builds UserPreferencesTable objects for Dagger: create wraps a SchedulerProvider provider, and
 * get pulls a SchedulerProvider from it and passes it to newInstance, which calls the constructor.
 */
package com.welnemex.android.database.user;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserPreferencesTable_Factory implements Factory<UserPreferencesTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public UserPreferencesTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public UserPreferencesTable get() {
    // No instance is kept, so each call yields a new table.
    return newInstance(schedulerProviderProvider.get());
  }

  public static UserPreferencesTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new UserPreferencesTable_Factory(schedulerProviderProvider);
  }

  public static UserPreferencesTable newInstance(SchedulerProvider schedulerProvider) {
    return new UserPreferencesTable(schedulerProvider);
  }
}
