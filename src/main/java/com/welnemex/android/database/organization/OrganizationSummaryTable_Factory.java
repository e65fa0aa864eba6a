/*
 * Dagger Factory for OrganizationSummaryTable. Each get() fetches a SchedulerProvider from its
 * Provider and hands it to newInstance, which calls the constructor, so every call yields a new
 * table and nothing is cached here. create builds the factory from a provider.
 */
package com.welnemex.android.database.organization;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizationSummaryTable_Factory implements Factory<OrganizationSummaryTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public OrganizationSummaryTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public OrganizationSummaryTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static OrganizationSummaryTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new OrganizationSummaryTable_Factory(schedulerProviderProvider);
  }

  public static OrganizationSummaryTable newInstance(SchedulerProvider schedulerProvider) {
    return new OrganizationSummaryTable(schedulerProvider);
  }
}
