/*
 * Dagger factory for DepositTable: each get() takes a SchedulerProvider from the held provider and
 * returns a new table through newInstance, and create only wraps the provider.
 */
package com.welnemex.android.database.deposit;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepositTable_Factory implements Factory<DepositTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DepositTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public DepositTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static DepositTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DepositTable_Factory(schedulerProviderProvider);
  }

  public static DepositTable newInstance(SchedulerProvider schedulerProvider) {
    return new DepositTable(schedulerProvider);
  }
}
