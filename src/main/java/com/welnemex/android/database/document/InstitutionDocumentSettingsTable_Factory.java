/*
 * Dagger factory that builds InstitutionDocumentSettingsTable from a Provider of
 * SchedulerProvider. Each call to get asks the provider for a SchedulerProvider and passes it to
 * newInstance. create wraps a provider in a new factory. newInstance also lets callers build the
 * table directly from a SchedulerProvider they already hold.
 */
package com.welnemex.android.database.document;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InstitutionDocumentSettingsTable_Factory implements Factory<InstitutionDocumentSettingsTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public InstitutionDocumentSettingsTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public InstitutionDocumentSettingsTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static InstitutionDocumentSettingsTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new InstitutionDocumentSettingsTable_Factory(schedulerProviderProvider);
  }

  public static InstitutionDocumentSettingsTable newInstance(SchedulerProvider schedulerProvider) {
    return new InstitutionDocumentSettingsTable(schedulerProvider);
  }
}
