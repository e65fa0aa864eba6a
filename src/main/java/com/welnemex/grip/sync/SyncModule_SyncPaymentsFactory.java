/*
 * Supplies a SyncPayments by passing one resolved SyncPaymentsUseCase to SyncModule.syncPayments.
 * get() resolves the provider each time, and the static helper throws if the module returns null.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.payment.usecase.SyncPaymentsUseCase;
import com.welnemex.android.sync.usecase.SyncPayments;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncPaymentsFactory implements Factory<SyncPayments> {
  private final SyncModule module;

  private final Provider<SyncPaymentsUseCase> syncPaymentsUseCaseProvider;

  public SyncModule_SyncPaymentsFactory(SyncModule module, Provider<SyncPaymentsUseCase> syncPaymentsUseCaseProvider) {
    this.module = module;
    this.syncPaymentsUseCaseProvider = syncPaymentsUseCaseProvider;
  }

  @Override
  public SyncPayments get() {
    // No result is cached, so two calls produce two module invocations.
    return syncPayments(module, syncPaymentsUseCaseProvider.get());
  }

  public static SyncModule_SyncPaymentsFactory create(SyncModule module, Provider<SyncPaymentsUseCase> syncPaymentsUseCaseProvider) {
    return new SyncModule_SyncPaymentsFactory(module, syncPaymentsUseCaseProvider);
  }

  public static SyncPayments syncPayments(SyncModule instance, SyncPaymentsUseCase syncPaymentsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.syncPayments(syncPaymentsUseCase));
  }
}
