/*
 * Dagger Factory for PaymentTable. get() asks the Provider for a SchedulerProvider on each call
 * and hands it to newInstance, which constructs a new table. The factory keeps only the provider,
 * and create wraps one.
 */
package com.welnemex.android.database.payment;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentTable_Factory implements Factory<PaymentTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public PaymentTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public PaymentTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static PaymentTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new PaymentTable_Factory(schedulerProviderProvider);
  }

  public static PaymentTable newInstance(SchedulerProvider schedulerProvider) {
    return new PaymentTable(schedulerProvider);
  }
}
