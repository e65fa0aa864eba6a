/*
 * Supplies a SyncUserPreferences by passing one resolved SyncUserPreferencesUseCase to
 * SyncModule.syncUserPreferences. get() resolves the provider per call, and the static helper
 * rejects a null result from the module.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.sync.usecase.SyncUserPreferences;
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncUserPreferencesFactory implements Factory<SyncUserPreferences> {
  private final SyncModule module;

  private final Provider<SyncUserPreferencesUseCase> syncUseCaseProvider;

  public SyncModule_SyncUserPreferencesFactory(SyncModule module, Provider<SyncUserPreferencesUseCase> syncUseCaseProvider) {
    this.module = module;
    this.syncUseCaseProvider = syncUseCaseProvider;
  }

  @Override
  public SyncUserPreferences get() {
    // Resolution happens at call time, so the factory holds no use case between requests.
    return syncUserPreferences(module, syncUseCaseProvider.get());
  }

  public static SyncModule_SyncUserPreferencesFactory create(SyncModule module, Provider<SyncUserPreferencesUseCase> syncUseCaseProvider) {
    return new SyncModule_SyncUserPreferencesFactory(module, syncUseCaseProvider);
  }

  public static SyncUserPreferences syncUserPreferences(SyncModule instance, SyncUserPreferencesUseCase syncUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.syncUserPreferences(syncUseCase));
  }
}
