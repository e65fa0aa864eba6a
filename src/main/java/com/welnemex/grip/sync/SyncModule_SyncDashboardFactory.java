/*
 * Provides SyncDashboard by passing a SyncDashboardUseCase, freshly resolved on each get(), to
 * SyncModule.syncDashboard. A null from the module raises a NullPointerException, and nothing is
 * cached here.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase;
import com.welnemex.android.sync.usecase.SyncDashboard;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncDashboardFactory implements Factory<SyncDashboard> {
  private final SyncModule module;

  private final Provider<SyncDashboardUseCase> syncDashboardUseCaseProvider;

  public SyncModule_SyncDashboardFactory(SyncModule module, Provider<SyncDashboardUseCase> syncDashboardUseCaseProvider) {
    this.module = module;
    this.syncDashboardUseCaseProvider = syncDashboardUseCaseProvider;
  }

  @Override
  public SyncDashboard get() {
    return syncDashboard(module, syncDashboardUseCaseProvider.get());
  }

  public static SyncModule_SyncDashboardFactory create(SyncModule module, Provider<SyncDashboardUseCase> syncDashboardUseCaseProvider) {
    return new SyncModule_SyncDashboardFactory(module, syncDashboardUseCaseProvider);
  }

  /**
   * Static variant for callers that already have the use case; the same null check applies, so a
   * caller never gets null back.
   */
  public static SyncDashboard syncDashboard(SyncModule instance, SyncDashboardUseCase syncDashboardUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.syncDashboard(syncDashboardUseCase));
  }
}
