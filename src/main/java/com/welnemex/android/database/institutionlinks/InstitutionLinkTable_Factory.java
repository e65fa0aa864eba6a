/*
 * Builds InstitutionLinkTable for Dagger. The factory holds only a provider of SchedulerProvider
 * and reads it again on every get().
 */
package com.welnemex.android.database.institutionlinks;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InstitutionLinkTable_Factory implements Factory<InstitutionLinkTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public InstitutionLinkTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public InstitutionLinkTable get() {
    // No table is cached here, so two calls give two tables, each with its own change stream.
    return newInstance(schedulerProviderProvider.get());
  }

  public static InstitutionLinkTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new InstitutionLinkTable_Factory(schedulerProviderProvider);
  }

  /**
   * Lets a table be built directly from a scheduler provider, without creating a factory.
   */
  public static InstitutionLinkTable newInstance(SchedulerProvider schedulerProvider) {
    return new InstitutionLinkTable(schedulerProvider);
  }
}
