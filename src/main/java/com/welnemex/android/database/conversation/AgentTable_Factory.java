/*
 * Dagger factory for AgentTable: get() asks the held Provider for a SchedulerProvider and passes
 * it to newInstance, so each call builds a new table and any single-instance behaviour comes from
 * the component that wraps this factory.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgentTable_Factory implements Factory<AgentTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AgentTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AgentTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static AgentTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AgentTable_Factory(schedulerProviderProvider);
  }

  public static AgentTable newInstance(SchedulerProvider schedulerProvider) {
    return new AgentTable(schedulerProvider);
  }
}
