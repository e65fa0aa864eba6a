/*
 * Supplies a SyncExternalTransferAccounts by passing one resolved
 * SyncExternalTransferAccountsUseCase to SyncModule.syncExternalTransferAccounts. get() resolves
 * the provider on every call and goes through the static helper. The helper throws a
 * NullPointerException through Preconditions.checkNotNullFromProvides if the module returns null.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase;
import com.welnemex.android.sync.usecase.SyncExternalTransferAccounts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncExternalTransferAccountsFactory implements Factory<SyncExternalTransferAccounts> {
  private final SyncModule module;

  /**
   * This provider is read once per get() call, so the factory keeps no use case between calls.
   */
  private final Provider<SyncExternalTransferAccountsUseCase> useCaseProvider;

  public SyncModule_SyncExternalTransferAccountsFactory(SyncModule module, Provider<SyncExternalTransferAccountsUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SyncExternalTransferAccounts get() {
    return syncExternalTransferAccounts(module, useCaseProvider.get());
  }

  public static SyncModule_SyncExternalTransferAccountsFactory create(SyncModule module, Provider<SyncExternalTransferAccountsUseCase> useCaseProvider) {
    return new SyncModule_SyncExternalTransferAccountsFactory(module, useCaseProvider);
  }

  public static SyncExternalTransferAccounts syncExternalTransferAccounts(SyncModule instance, SyncExternalTransferAccountsUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.syncExternalTransferAccounts(useCase));
  }
}
