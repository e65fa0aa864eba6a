/*
 * Dagger Factory for OrganizationUserTable. get() fetches a SchedulerProvider from the Provider on
 * each call and passes it to newInstance, which constructs a new table. The factory holds only the
 * provider, and create and newInstance are static entry points.
 */
package com.welnemex.android.database.organization;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrganizationUserTable_Factory implements Factory<OrganizationUserTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public OrganizationUserTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public OrganizationUserTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static OrganizationUserTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new OrganizationUserTable_Factory(schedulerProviderProvider);
  }

  public static OrganizationUserTable newInstance(SchedulerProvider schedulerProvider) {
    return new OrganizationUserTable(schedulerProvider);
  }
}
