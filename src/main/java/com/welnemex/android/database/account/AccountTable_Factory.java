/*
 * Creates AccountTable objects for injection: get reads a SchedulerProvider from the stored
 * provider and passes it to newInstance, which calls the AccountTable constructor. create only
 * wraps the provider. Nothing is cached, so each get call yields a new table.
 */
package com.welnemex.android.database.account;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountTable_Factory implements Factory<AccountTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AccountTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AccountTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static AccountTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AccountTable_Factory(schedulerProviderProvider);
  }

  public static AccountTable newInstance(SchedulerProvider schedulerProvider) {
    return new AccountTable(schedulerProvider);
  }
}
