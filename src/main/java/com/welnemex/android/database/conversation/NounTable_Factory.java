/*
 * Provides NounTable instances to Dagger by resolving a SchedulerProvider from the held Provider
 * on each get() and constructing the table through newInstance; any sharing of the singleton table
 * is handled by the component.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NounTable_Factory implements Factory<NounTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public NounTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public NounTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static NounTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new NounTable_Factory(schedulerProviderProvider);
  }

  public static NounTable newInstance(SchedulerProvider schedulerProvider) {
    return new NounTable(schedulerProvider);
  }
}
