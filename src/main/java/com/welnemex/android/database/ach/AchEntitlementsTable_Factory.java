/*
 * Builds AchEntitlementsTable objects for injection. get fetches a SchedulerProvider and passes it
 * to newInstance, which constructs the table. create stores the provider, and code that already
 * has a SchedulerProvider can call newInstance directly.
 */
package com.welnemex.android.database.ach;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AchEntitlementsTable_Factory implements Factory<AchEntitlementsTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AchEntitlementsTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AchEntitlementsTable get() {
    // Returns a new table on every call; this factory holds no instance.
    return newInstance(schedulerProviderProvider.get());
  }

  public static AchEntitlementsTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AchEntitlementsTable_Factory(schedulerProviderProvider);
  }

  public static AchEntitlementsTable newInstance(SchedulerProvider schedulerProvider) {
    return new AchEntitlementsTable(schedulerProvider);
  }
}
