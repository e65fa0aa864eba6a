/*
 * Dagger factory for DocumentsTable: get() fetches a SchedulerProvider from the held provider on
 * every call and returns a new table through newInstance.
 */
package com.welnemex.android.database.document;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentsTable_Factory implements Factory<DocumentsTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DocumentsTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public DocumentsTable get() {
    return newInstance(schedulerProviderProvider.get());
  }

  public static DocumentsTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DocumentsTable_Factory(schedulerProviderProvider);
  }

  public static DocumentsTable newInstance(SchedulerProvider schedulerProvider) {
    return new DocumentsTable(schedulerProvider);
  }
}
