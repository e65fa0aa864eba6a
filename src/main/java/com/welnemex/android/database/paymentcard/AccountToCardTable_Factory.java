/*
 * Dagger factory for AccountToCardTable: get asks the stored SchedulerProvider provider for an
 * instance on each call and hands it to newInstance, which runs the table's constructor. create
 * wraps a provider so a component can keep the factory and call get when the table is needed.
 */
package com.welnemex.android.database.paymentcard;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountToCardTable_Factory implements Factory<AccountToCardTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AccountToCardTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AccountToCardTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static AccountToCardTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AccountToCardTable_Factory(schedulerProviderProvider);
  }

  public static AccountToCardTable newInstance(SchedulerProvider schedulerProvider) {
    return new AccountToCardTable(schedulerProvider);
  }
}
