/*
 * Supplies GetPendingExternalTransferAccountUseCase by passing the pending-account local data
 * source, taken from its provider, to the module's getPendingExternalTransferAccountUseCase
 * method. get() is the path the graph uses at run time. The static helper performs the same module
 * call with an already-resolved data source and enforces a non-null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory implements Factory<GetPendingExternalTransferAccountUseCase> {
  private final ExternalTransferAccountDi module;

  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  public ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory(ExternalTransferAccountDi module, Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    this.module = module;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
  }

  @Override
  public GetPendingExternalTransferAccountUseCase get() {
    // This class keeps no copy of the result. Each get() fetches the data source from its provider
    // and calls the module again.
    return getPendingExternalTransferAccountUseCase(module, pendingExternalTransferAccountLocalDataSourceProvider.get());
  }

  public static ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory create(ExternalTransferAccountDi module, Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    return new ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory(module, pendingExternalTransferAccountLocalDataSourceProvider);
  }

  public static GetPendingExternalTransferAccountUseCase getPendingExternalTransferAccountUseCase(ExternalTransferAccountDi instance, PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource) {
    // A null return from the module method ends in a NullPointerException here instead of being
    // injected. A non-null value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getPendingExternalTransferAccountUseCase(pendingExternalTransferAccountLocalDataSource));
  }
}
