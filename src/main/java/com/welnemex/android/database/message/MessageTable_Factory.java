/*
 * Builds MessageTable for Dagger. The factory holds only the SchedulerProvider provider, reads it
 * again on each get() and passes the result to newInstance.
 */
package com.welnemex.android.database.message;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageTable_Factory implements Factory<MessageTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public MessageTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public MessageTable get() {
    // Nothing is cached here, so two calls give two separate tables.
    return newInstance(schedulerProviderProvider.get());
  }

  public static MessageTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new MessageTable_Factory(schedulerProviderProvider);
  }

  public static MessageTable newInstance(SchedulerProvider schedulerProvider) {
    return new MessageTable(schedulerProvider);
  }
}
