/*
 * Supplies AuthenticatedFormTable to Dagger and holds only the Provider through which its
 * SchedulerProvider is obtained.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticatedFormTable_Factory implements Factory<AuthenticatedFormTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AuthenticatedFormTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AuthenticatedFormTable get() {
    // The Provider is consulted at call time, not when the factory is built, so the
    // SchedulerProvider is resolved only when a table is actually requested.
    return newInstance(schedulerProviderProvider.get());
  }

  public static AuthenticatedFormTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AuthenticatedFormTable_Factory(schedulerProviderProvider);
  }

  public static AuthenticatedFormTable newInstance(SchedulerProvider schedulerProvider) {
    return new AuthenticatedFormTable(schedulerProvider);
  }
}
