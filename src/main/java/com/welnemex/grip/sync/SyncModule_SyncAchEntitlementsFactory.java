/*
 * Provides SyncAchEntitlements by passing a SyncAchEntitlementsUseCase from its provider to
 * SyncModule.syncAchEntitlements on each get(). The result is not cached, and a null from the
 * module is rejected with a NullPointerException.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase;
import com.welnemex.android.sync.usecase.SyncAchEntitlements;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncAchEntitlementsFactory implements Factory<SyncAchEntitlements> {
  private final SyncModule module;

  private final Provider<SyncAchEntitlementsUseCase> syncAchEntitlementsUseCaseProvider;

  public SyncModule_SyncAchEntitlementsFactory(SyncModule module, Provider<SyncAchEntitlementsUseCase> syncAchEntitlementsUseCaseProvider) {
    this.module = module;
    this.syncAchEntitlementsUseCaseProvider = syncAchEntitlementsUseCaseProvider;
  }

  /**
   * The use case provider is called here rather than at construction, so creating this factory
   * does not build the use case.
   */
  @Override
  public SyncAchEntitlements get() {
    return syncAchEntitlements(module, syncAchEntitlementsUseCaseProvider.get());
  }

  public static SyncModule_SyncAchEntitlementsFactory create(SyncModule module, Provider<SyncAchEntitlementsUseCase> syncAchEntitlementsUseCaseProvider) {
    return new SyncModule_SyncAchEntitlementsFactory(module, syncAchEntitlementsUseCaseProvider);
  }

  public static SyncAchEntitlements syncAchEntitlements(SyncModule instance, SyncAchEntitlementsUseCase syncAchEntitlementsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.syncAchEntitlements(syncAchEntitlementsUseCase));
  }
}
