/*
 * Supplies InitiateMicroDepositsUseCase by gathering the pending-account local data source, the
 * external transfer accounts API, the current-user requirement use case and the default API error
 * handler. It then asks the module's initiateMicroDepositsUseCase method to build the use case
 * from them. Instances hold only the module and the four providers, fixed at construction. get()
 * resolves the providers in field order each time and defers to the static helper, which performs
 * the module call and the null check, while create() simply wraps the constructor.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory implements Factory<InitiateMicroDepositsUseCase> {
  private final ExternalTransferAccountDi module;

  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  /**
   * Provider for the ExternalTransferAccountsApi, which the module receives as its second
   * argument, after the local data source.
   */
  private final Provider<ExternalTransferAccountsApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory(ExternalTransferAccountDi module, Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider, Provider<ExternalTransferAccountsApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public InitiateMicroDepositsUseCase get() {
    // No result is stored, so calling get() twice resolves the four providers twice and invokes
    // the module twice. Any sharing of the use case comes from the module or from provider
    // scoping.
    return initiateMicroDepositsUseCase(module, pendingExternalTransferAccountLocalDataSourceProvider.get(), apiProvider.get(), requireCurrentUserUseCaseProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory create(ExternalTransferAccountDi module, Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider, Provider<ExternalTransferAccountsApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory(module, pendingExternalTransferAccountLocalDataSourceProvider, apiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider);
  }

  public static InitiateMicroDepositsUseCase initiateMicroDepositsUseCase(ExternalTransferAccountDi instance, PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource, ExternalTransferAccountsApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null from the module method raises NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.initiateMicroDepositsUseCase(pendingExternalTransferAccountLocalDataSource, api, requireCurrentUserUseCase, defaultApiErrorHandler));
  }
}
