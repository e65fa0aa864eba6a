/*
 * Supplies an ObserveAccountSyncStatusesUseCase by giving a SyncStatusModel, taken from its
 * provider on each get(), to the AccountDi module. The static helper does the module call and
 * turns a null result into a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountSyncStatusesUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_ObserveAccountSyncStatusesUseCaseFactory implements Factory<ObserveAccountSyncStatusesUseCase> {
  private final AccountDi module;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  public AccountDi_ObserveAccountSyncStatusesUseCaseFactory(AccountDi module, Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public ObserveAccountSyncStatusesUseCase get() {
    // The sync status model is resolved per call; no use case is kept between calls.
    return observeAccountSyncStatusesUseCase(module, syncStatusModelProvider.get());
  }

  public static AccountDi_ObserveAccountSyncStatusesUseCaseFactory create(AccountDi module, Provider<SyncStatusModel> syncStatusModelProvider) {
    return new AccountDi_ObserveAccountSyncStatusesUseCaseFactory(module, syncStatusModelProvider);
  }

  /**
   * Callable without a factory instance when a SyncStatusModel is already available.
   */
  public static ObserveAccountSyncStatusesUseCase observeAccountSyncStatusesUseCase(AccountDi instance, SyncStatusModel syncStatusModel) {
    return Preconditions.checkNotNullFromProvides(instance.observeAccountSyncStatusesUseCase(syncStatusModel));
  }
}
