/*
 * Dagger factory for DepositAccountTable. Each get() pulls a SchedulerProvider from the held
 * provider and returns a new table through newInstance; create only wraps the provider.
 */
package com.welnemex.android.database.deposit;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositAccountTable_Factory implements Factory<DepositAccountTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DepositAccountTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public DepositAccountTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static DepositAccountTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DepositAccountTable_Factory(schedulerProviderProvider);
  }

  public static DepositAccountTable newInstance(SchedulerProvider schedulerProvider) {
    return new DepositAccountTable(schedulerProvider);
  }
}
