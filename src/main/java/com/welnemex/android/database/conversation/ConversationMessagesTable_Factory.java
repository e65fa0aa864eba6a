/*
 * Produces ConversationMessagesTable for Dagger: create stores a Provider of SchedulerProvider in
 * a new factory, and each later get() takes a SchedulerProvider from it and builds the table
 * through newInstance.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationMessagesTable_Factory implements Factory<ConversationMessagesTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ConversationMessagesTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ConversationMessagesTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  /**
   * create does the same as the public constructor.
   */
  public static ConversationMessagesTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ConversationMessagesTable_Factory(schedulerProviderProvider);
  }

  public static ConversationMessagesTable newInstance(SchedulerProvider schedulerProvider) {
    return new ConversationMessagesTable(schedulerProvider);
  }
}
