/*
 * Dagger Factory for FuturePaymentTable. Each get() fetches a SchedulerProvider from its Provider
 * and passes it to newInstance, which calls the constructor, so the factory caches no table.
 * create builds the factory from a provider.
 */
package com.welnemex.android.database.payment;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FuturePaymentTable_Factory implements Factory<FuturePaymentTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public FuturePaymentTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public FuturePaymentTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static FuturePaymentTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new FuturePaymentTable_Factory(schedulerProviderProvider);
  }

  public static FuturePaymentTable newInstance(SchedulerProvider schedulerProvider) {
    return new FuturePaymentTable(schedulerProvider);
  }
}
