/*
 * Creates AccountEntitlementsTable instances for injection, each built with the SchedulerProvider
 * its provider returns at that moment. create stores the provider, and get fetches a
 * SchedulerProvider and calls newInstance. Callers that already hold a SchedulerProvider can use
 * newInstance directly.
 */
package com.welnemex.android.database.account;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountEntitlementsTable_Factory implements Factory<AccountEntitlementsTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AccountEntitlementsTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AccountEntitlementsTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static AccountEntitlementsTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AccountEntitlementsTable_Factory(schedulerProviderProvider);
  }

  public static AccountEntitlementsTable newInstance(SchedulerProvider schedulerProvider) {
    // Calls the constructor directly with no null check, unlike the module-backed factories.
    return new AccountEntitlementsTable(schedulerProvider);
  }
}
