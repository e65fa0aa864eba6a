/*
 * Builds InstitutionTable for Dagger. create wraps a SchedulerProvider provider, and each get()
 * asks that provider for a scheduler provider and passes it to newInstance.
 */
package com.welnemex.android.database.institution;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InstitutionTable_Factory implements Factory<InstitutionTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public InstitutionTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public InstitutionTable get() {
    // Keeps no instance, so each call builds a separate table with its own change stream; sharing
    // one table is left to whatever scope holds this factory.
    return newInstance(schedulerProviderProvider.get());
  }

  public static InstitutionTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new InstitutionTable_Factory(schedulerProviderProvider);
  }

  public static InstitutionTable newInstance(SchedulerProvider schedulerProvider) {
    return new InstitutionTable(schedulerProvider);
  }
}
