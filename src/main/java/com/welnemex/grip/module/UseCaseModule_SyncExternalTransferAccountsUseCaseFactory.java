/*
 * Supplies a SyncExternalTransferAccountsUseCase built from five dependencies: an
 * ExternalTransferAccountsApi, the current-user use case, a pending-accounts local data source, a
 * verified-accounts local data source and a DefaultApiErrorHandler. get() resolves them in that
 * order and passes them to the static helper. That helper calls the module's method of the same
 * name and throws if it returns null. The factory holds no state apart from the module and the
 * five providers fixed at construction.
 */
package com.welnemex.grip.module;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_SyncExternalTransferAccountsUseCaseFactory implements Factory<SyncExternalTransferAccountsUseCase> {
  private final UseCaseModule module;

  private final Provider<ExternalTransferAccountsApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Source of the pending-accounts store. It has a different type from the store in the next
   * field, so the two cannot be swapped without a compile error.
   */
  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  /**
   * Source of the local data source from the verified package, passed fourth to the module, right
   * after the pending one.
   */
  private final Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  /**
   * The six arguments are stored unchanged. No provider is called until get(), so building this
   * factory does not open either local data source.
   */
  public UseCaseModule_SyncExternalTransferAccountsUseCaseFactory(UseCaseModule module, Provider<ExternalTransferAccountsApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider, Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
    this.externalTransferAccountLocalDataSourceProvider = externalTransferAccountLocalDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SyncExternalTransferAccountsUseCase get() {
    // Each call resolves the API, the user use case, the pending store, the verified store and the
    // error handler, in that order, because Java evaluates arguments left to right. If any
    // provider throws, the ones after it are skipped and no use case is produced.
    return syncExternalTransferAccountsUseCase(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), pendingExternalTransferAccountLocalDataSourceProvider.get(), externalTransferAccountLocalDataSourceProvider.get(), errorHandlerProvider.get());
  }

  public static UseCaseModule_SyncExternalTransferAccountsUseCaseFactory create(UseCaseModule module, Provider<ExternalTransferAccountsApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider, Provider<ExternalTransferAccountLocalDataSource> externalTransferAccountLocalDataSourceProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    // Static equivalent of the constructor, taking the same six arguments in the same order.
    return new UseCaseModule_SyncExternalTransferAccountsUseCaseFactory(module, apiProvider, requireCurrentUserUseCaseProvider, pendingExternalTransferAccountLocalDataSourceProvider, externalTransferAccountLocalDataSourceProvider, errorHandlerProvider);
  }

  public static SyncExternalTransferAccountsUseCase syncExternalTransferAccountsUseCase(UseCaseModule instance, ExternalTransferAccountsApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource, ExternalTransferAccountLocalDataSource externalTransferAccountLocalDataSource, DefaultApiErrorHandler errorHandler) {
    // The parameter order must match the module method's signature. A null result is rejected with
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.syncExternalTransferAccountsUseCase(api, requireCurrentUserUseCase, pendingExternalTransferAccountLocalDataSource, externalTransferAccountLocalDataSource, errorHandler));
  }
}
