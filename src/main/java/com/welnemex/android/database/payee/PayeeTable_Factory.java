/*
 * Dagger Factory for PayeeTable. get() draws a SchedulerProvider from the Provider each time and
 * passes it to newInstance, which constructs a new table. create builds the factory from a
 * provider.
 */
package com.welnemex.android.database.payee;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayeeTable_Factory implements Factory<PayeeTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public PayeeTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public PayeeTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static PayeeTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new PayeeTable_Factory(schedulerProviderProvider);
  }

  public static PayeeTable newInstance(SchedulerProvider schedulerProvider) {
    return new PayeeTable(schedulerProvider);
  }
}
