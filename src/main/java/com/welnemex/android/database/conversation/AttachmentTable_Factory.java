/*
 * Builds AttachmentTable for Dagger by resolving its one dependency, a SchedulerProvider, through
 * a Provider.
 */
package com.welnemex.android.database.conversation;

import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttachmentTable_Factory implements Factory<AttachmentTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public AttachmentTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AttachmentTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static AttachmentTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new AttachmentTable_Factory(schedulerProviderProvider);
  }

  public static AttachmentTable newInstance(SchedulerProvider schedulerProvider) {
    return new AttachmentTable(schedulerProvider);
  }
}
