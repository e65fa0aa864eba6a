/*
 * Supplies a SyncPayees by handing one resolved SyncPayeesUseCase to SyncModule.syncPayees. A null
 * from the module causes a NullPointerException in the static helper.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.payee.usecase.SyncPayeesUseCase;
import com.welnemex.android.sync.usecase.SyncPayees;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncPayeesFactory implements Factory<SyncPayees> {
  private final SyncModule module;

  private final Provider<SyncPayeesUseCase> syncPayeesUseCaseProvider;

  public SyncModule_SyncPayeesFactory(SyncModule module, Provider<SyncPayeesUseCase> syncPayeesUseCaseProvider) {
    this.module = module;
    this.syncPayeesUseCaseProvider = syncPayeesUseCaseProvider;
  }

  @Override
  public SyncPayees get() {
    // The provider is resolved anew on each call, and no instance is kept in the factory.
    return syncPayees(module, syncPayeesUseCaseProvider.get());
  }

  public static SyncModule_SyncPayeesFactory create(SyncModule module, Provider<SyncPayeesUseCase> syncPayeesUseCaseProvider) {
    return new SyncModule_SyncPayeesFactory(module, syncPayeesUseCaseProvider);
  }

  public static SyncPayees syncPayees(SyncModule instance, SyncPayeesUseCase syncPayeesUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.syncPayees(syncPayeesUseCase));
  }
}
