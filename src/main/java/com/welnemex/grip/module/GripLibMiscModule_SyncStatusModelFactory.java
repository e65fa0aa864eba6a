/*
 * Exposes GripLibMiscModule.syncStatusModel through Dagger's Factory interface. It keeps the
 * module plus providers for the account data source, the scheduler provider and the bus, and
 * resolves all three on each get(). It then passes them to the static helper, which has the module
 * build an OttoSyncStatusModel and rejects a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GripLibMiscModule_SyncStatusModelFactory implements Factory<SyncStatusModel> {
  private final GripLibMiscModule module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  /**
   * Despite the single "Provider" in its name, this is still a Provider that wraps a
   * SchedulerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<GripBus> gripBusProvider;

  public GripLibMiscModule_SyncStatusModelFactory(GripLibMiscModule module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<GripBus> gripBusProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.gripBusProvider = gripBusProvider;
  }

  @Override
  public SyncStatusModel get() {
    // The module method is unscoped and nothing is cached here, so each call yields a new
    // OttoSyncStatusModel.
    return syncStatusModel(module, accountLocalDataSourceProvider.get(), schedulerProvider.get(), gripBusProvider.get());
  }

  public static GripLibMiscModule_SyncStatusModelFactory create(GripLibMiscModule module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<GripBus> gripBusProvider) {
    return new GripLibMiscModule_SyncStatusModelFactory(module, accountLocalDataSourceProvider, schedulerProvider, gripBusProvider);
  }

  public static SyncStatusModel syncStatusModel(GripLibMiscModule instance, AccountLocalDataSource accountLocalDataSource, SchedulerProvider scheduler, GripBus gripBus) {
    return Preconditions.checkNotNullFromProvides(instance.syncStatusModel(accountLocalDataSource, scheduler, gripBus));
  }
}
