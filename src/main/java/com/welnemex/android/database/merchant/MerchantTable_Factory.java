/*
 * Builds MerchantTable for Dagger. The factory holds only the SchedulerProvider provider, reads it
 * again on each get() and passes the result to newInstance.
 */
package com.welnemex.android.database.merchant;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MerchantTable_Factory implements Factory<MerchantTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public MerchantTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public MerchantTable get() {
    // Nothing is cached here, so two calls give two separate tables.
    return newInstance(schedulerProviderProvider.get());
  }

  public static MerchantTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new MerchantTable_Factory(schedulerProviderProvider);
  }

  public static MerchantTable newInstance(SchedulerProvider schedulerProvider) {
    return new MerchantTable(schedulerProvider);
  }
}
