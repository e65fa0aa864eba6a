/*
 * Provides SyncAlerts by passing a SyncAlertsUseCase, resolved on every get(), to
 * SyncModule.syncAlerts and rejecting a null result; nothing is cached between calls.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.sync.usecase.SyncAlerts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncAlertsFactory implements Factory<SyncAlerts> {
  private final SyncModule module;

  private final Provider<SyncAlertsUseCase> syncUseCaseProvider;

  public SyncModule_SyncAlertsFactory(SyncModule module, Provider<SyncAlertsUseCase> syncUseCaseProvider) {
    this.module = module;
    this.syncUseCaseProvider = syncUseCaseProvider;
  }

  @Override
  public SyncAlerts get() {
    return syncAlerts(module, syncUseCaseProvider.get());
  }

  public static SyncModule_SyncAlertsFactory create(SyncModule module, Provider<SyncAlertsUseCase> syncUseCaseProvider) {
    return new SyncModule_SyncAlertsFactory(module, syncUseCaseProvider);
  }

  /**
   * Callable without a factory instance when the use case is already at hand; the null check still
   * applies.
   */
  public static SyncAlerts syncAlerts(SyncModule instance, SyncAlertsUseCase syncUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.syncAlerts(syncUseCase));
  }
}
