/*
 * Dagger factory for ConversationsAbilitiesTable that keeps only a Provider of SchedulerProvider.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationsAbilitiesTable_Factory implements Factory<ConversationsAbilitiesTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ConversationsAbilitiesTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ConversationsAbilitiesTable get() {
    // get() draws a fresh SchedulerProvider from the Provider and delegates to newInstance, so
    // construction happens in one place and both paths build the table the same way.
    return newInstance(schedulerProviderProvider.get());
  }

  public static ConversationsAbilitiesTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ConversationsAbilitiesTable_Factory(schedulerProviderProvider);
  }

  public static ConversationsAbilitiesTable newInstance(SchedulerProvider schedulerProvider) {
    return new ConversationsAbilitiesTable(schedulerProvider);
  }
}
