/*
 * Dagger factory for PendingExternalTransferAccountTable. The provider passed to create is kept in
 * a final field and is resolved only when get is called, so the SchedulerProvider is looked up
 * lazily. newInstance calls the constructor directly and serves callers that already hold a
 * scheduler provider.
 */
package com.welnemex.android.database.pendingexternaltransferaccount;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingExternalTransferAccountTable_Factory implements Factory<PendingExternalTransferAccountTable> {
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public PendingExternalTransferAccountTable_Factory(Provider<SchedulerProvider> schedulerProviderProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public PendingExternalTransferAccountTable get() {
    // Resolves the provider anew on each call.
    return newInstance(schedulerProviderProvider.get());
  }

  public static PendingExternalTransferAccountTable_Factory create(Provider<SchedulerProvider> schedulerProviderProvider) {
    return new PendingExternalTransferAccountTable_Factory(schedulerProviderProvider);
  }

  public static PendingExternalTransferAccountTable newInstance(SchedulerProvider schedulerProvider) {
    return new PendingExternalTransferAccountTable(schedulerProvider);
  }
}
