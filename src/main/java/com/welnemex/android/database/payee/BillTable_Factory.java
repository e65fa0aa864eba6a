/*
 * Dagger Factory for BillTable. Each get() obtains a SchedulerProvider from its Provider and calls
 * newInstance, which runs the constructor. The factory stores only the provider, and create wraps
 * one.
 */
package com.welnemex.android.database.payee;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillTable_Factory implements Factory<BillTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public BillTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public BillTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static BillTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new BillTable_Factory(schedulerProviderProvider);
  }

  public static BillTable newInstance(SchedulerProvider schedulerProvider) {
    return new BillTable(schedulerProvider);
  }
}
