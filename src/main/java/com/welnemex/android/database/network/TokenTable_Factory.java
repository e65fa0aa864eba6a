/*
 * Dagger Factory for TokenTable. Each get() asks the Provider for a SchedulerProvider and passes
 * it to newInstance, which calls the constructor, so the factory keeps no instance itself. create
 * wraps a provider, and newInstance takes the dependency directly.
 */
package com.welnemex.android.database.network;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenTable_Factory implements Factory<TokenTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public TokenTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public TokenTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static TokenTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TokenTable_Factory(schedulerProviderProvider);
  }

  public static TokenTable newInstance(SchedulerProvider schedulerProvider) {
    return new TokenTable(schedulerProvider);
  }
}
