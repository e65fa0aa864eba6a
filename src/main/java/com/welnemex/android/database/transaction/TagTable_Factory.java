/*
 * Dagger factory for TagTable: it holds a provider of SchedulerProvider, resolves it on every get
 * and passes the result to newInstance, the single place the constructor is called.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TagTable_Factory implements Factory<TagTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public TagTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public TagTable get() {
    // No caching here; two calls build two tables.
    return newInstance(schedulerProviderProvider.get());
  }

  public static TagTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TagTable_Factory(schedulerProviderProvider);
  }

  public static TagTable newInstance(SchedulerProvider schedulerProvider) {
    return new TagTable(schedulerProvider);
  }
}
