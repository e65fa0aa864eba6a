/*
 * Builds ConversationsTable for dependency injection and resolves the SchedulerProvider through
 * the stored Provider only when get() runs.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationsTable_Factory implements Factory<ConversationsTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ConversationsTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ConversationsTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static ConversationsTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ConversationsTable_Factory(schedulerProviderProvider);
  }

  /**
   * newInstance is the one place the constructor is called; get() goes through it, as does any
   * caller that already holds a SchedulerProvider.
   */
  public static ConversationsTable newInstance(SchedulerProvider schedulerProvider) {
    return new ConversationsTable(schedulerProvider);
  }
}
