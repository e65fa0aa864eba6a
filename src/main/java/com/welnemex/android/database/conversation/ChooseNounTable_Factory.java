/*
 * Creates ChooseNounTable objects for Dagger from a Provider of SchedulerProvider.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChooseNounTable_Factory implements Factory<ChooseNounTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ChooseNounTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ChooseNounTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static ChooseNounTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ChooseNounTable_Factory(schedulerProviderProvider);
  }

  /**
   * Constructs the table directly with no Provider involved, for code that already holds a
   * SchedulerProvider; get() also routes through here.
   */
  public static ChooseNounTable newInstance(SchedulerProvider schedulerProvider) {
    return new ChooseNounTable(schedulerProvider);
  }
}
