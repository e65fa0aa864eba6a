/*
 * Dagger factory for DeletionTable: the constructor captures a Provider, and get() pulls a
 * SchedulerProvider from it and passes it to newInstance, which calls the table's constructor;
 * nothing is cached, so repeated get() calls yield separate tables.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeletionTable_Factory implements Factory<DeletionTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DeletionTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public DeletionTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static DeletionTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DeletionTable_Factory(schedulerProviderProvider);
  }

  public static DeletionTable newInstance(SchedulerProvider schedulerProvider) {
    return new DeletionTable(schedulerProvider);
  }
}
