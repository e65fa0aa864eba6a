/*
 * Dagger factory for AutoReplyTable whose get() resolves a SchedulerProvider and hands it to the
 * table's constructor through newInstance; it keeps no state besides the Provider, so one factory
 * can serve many get() calls.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AutoReplyTable_Factory implements Factory<AutoReplyTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AutoReplyTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AutoReplyTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static AutoReplyTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AutoReplyTable_Factory(schedulerProviderProvider);
  }

  public static AutoReplyTable newInstance(SchedulerProvider schedulerProvider) {
    return new AutoReplyTable(schedulerProvider);
  }
}
