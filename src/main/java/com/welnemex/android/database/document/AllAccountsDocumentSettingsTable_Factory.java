/*
 * Supplies Dagger with AllAccountsDocumentSettingsTable objects; each get() reads a
 * SchedulerProvider from the held Provider and passes it to newInstance.
 */
package com.welnemex.android.database.document;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AllAccountsDocumentSettingsTable_Factory implements Factory<AllAccountsDocumentSettingsTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AllAccountsDocumentSettingsTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AllAccountsDocumentSettingsTable get() {
    // Nothing is cached here, so every call constructs a new table and reads the provider again.
    return newInstance(schedulerProviderProvider.get());
  }

  public static AllAccountsDocumentSettingsTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AllAccountsDocumentSettingsTable_Factory(schedulerProviderProvider);
  }

  /**
   * Builds a table straight from a SchedulerProvider, with no Provider needed.
   */
  public static AllAccountsDocumentSettingsTable newInstance(SchedulerProvider schedulerProvider) {
    return new AllAccountsDocumentSettingsTable(schedulerProvider);
  }
}
