/*
 * Builds EulaDataStore instances for Dagger from a provider of EulaManager and a provider of
 * SchedulerProvider. Each get() asks both providers for a value and constructs a new store, so any
 * sharing of one store comes from how the component scopes this factory, not from the factory
 * itself.
 */
package com.welnemex.grip.institution;

import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EulaDataStore_Factory implements Factory<EulaDataStore> {
  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public EulaDataStore_Factory(Provider<EulaManager> eulaManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.eulaManagerProvider = eulaManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public EulaDataStore get() {
    return newInstance(eulaManagerProvider.get(), schedulerProviderProvider.get());
  }

  public static EulaDataStore_Factory create(Provider<EulaManager> eulaManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new EulaDataStore_Factory(eulaManagerProvider, schedulerProviderProvider);
  }

  /**
   * Lets a caller that already holds both dependencies construct the store without providers;
   * get() goes through it as well.
   */
  public static EulaDataStore newInstance(EulaManager eulaManager, SchedulerProvider schedulerProvider) {
    return new EulaDataStore(eulaManager, schedulerProvider);
  }
}
