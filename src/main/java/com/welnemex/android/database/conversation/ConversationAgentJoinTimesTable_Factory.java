/*
 * Factory Dagger uses to produce ConversationAgentJoinTimesTable, with the table's
 * SchedulerProvider dependency supplied through a Provider field that is set once in the
 * constructor.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationAgentJoinTimesTable_Factory implements Factory<ConversationAgentJoinTimesTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ConversationAgentJoinTimesTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ConversationAgentJoinTimesTable get() {
    // A new table is built on every get(); returning a shared instance is left to whatever scoping
    // wraps this factory.
    return newInstance(schedulerProviderProvider.get());
  }

  public static ConversationAgentJoinTimesTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ConversationAgentJoinTimesTable_Factory(schedulerProviderProvider);
  }

  public static ConversationAgentJoinTimesTable newInstance(SchedulerProvider schedulerProvider) {
    return new ConversationAgentJoinTimesTable(schedulerProvider);
  }
}
