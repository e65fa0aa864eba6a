/*
 * Provides SyncDeviceAndRegistration by calling SyncModule.syncDeviceAndRegistration with a
 * SyncDeviceAndRegistrationUseCase taken from its provider on every get(). The factory caches
 * nothing and turns a null module result into a NullPointerException.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase;
import com.welnemex.android.sync.usecase.SyncDeviceAndRegistration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncDeviceAndRegistrationFactory implements Factory<SyncDeviceAndRegistration> {
  private final SyncModule module;

  /**
   * Called once per get(), so how many use case instances exist depends on this provider's
   * scoping, not on this class.
   */
  private final Provider<SyncDeviceAndRegistrationUseCase> syncUseCaseProvider;

  public SyncModule_SyncDeviceAndRegistrationFactory(SyncModule module, Provider<SyncDeviceAndRegistrationUseCase> syncUseCaseProvider) {
    this.module = module;
    this.syncUseCaseProvider = syncUseCaseProvider;
  }

  @Override
  public SyncDeviceAndRegistration get() {
    return syncDeviceAndRegistration(module, syncUseCaseProvider.get());
  }

  public static SyncModule_SyncDeviceAndRegistrationFactory create(SyncModule module, Provider<SyncDeviceAndRegistrationUseCase> syncUseCaseProvider) {
    return new SyncModule_SyncDeviceAndRegistrationFactory(module, syncUseCaseProvider);
  }

  public static SyncDeviceAndRegistration syncDeviceAndRegistration(SyncModule instance, SyncDeviceAndRegistrationUseCase syncUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.syncDeviceAndRegistration(syncUseCase));
  }
}
