/*
 * Dagger factory for PerAccountDocumentSettingsTable. get pulls a SchedulerProvider from the
 * stored Provider on every call and hands it to newInstance, which constructs the table. create is
 * the static entry point that wraps a provider in a new factory, and newInstance can be called
 * alone when a SchedulerProvider is already at hand.
 */
package com.welnemex.android.database.document;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PerAccountDocumentSettingsTable_Factory implements Factory<PerAccountDocumentSettingsTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public PerAccountDocumentSettingsTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public PerAccountDocumentSettingsTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static PerAccountDocumentSettingsTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new PerAccountDocumentSettingsTable_Factory(schedulerProviderProvider);
  }

  public static PerAccountDocumentSettingsTable newInstance(SchedulerProvider schedulerProvider) {
    return new PerAccountDocumentSettingsTable(schedulerProvider);
  }
}
