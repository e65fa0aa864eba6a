/*
 * Supplies CreateExternalTransferAccountUseCase by combining four inputs: the
 * ExternalTransferAccountsApi, the current-user requirement use case, a DefaultApiErrorHandler and
 * the local data source for pending external transfer accounts. get() resolves each from its
 * provider in that order and passes them to
 * ExternalTransferAccountDi.createExternalTransferAccountUseCase, and the returned use case is
 * null-checked before it is handed on.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory implements Factory<CreateExternalTransferAccountUseCase> {
  private final ExternalTransferAccountDi module;

  /**
   * Provider for the API type. No HTTP client is resolved by this factory, so any client setup
   * lies behind this binding.
   */
  private final Provider<ExternalTransferAccountsApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * The same DefaultApiErrorHandler type that the document network service factory requests, so
   * both draw from whatever binding the component holds for it.
   */
  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  /**
   * Resolved like the others when get() runs, so the use case receives a concrete data source, not
   * this provider.
   */
  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  public ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory(ExternalTransferAccountDi module, Provider<ExternalTransferAccountsApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
  }

  @Override
  public CreateExternalTransferAccountUseCase get() {
    // Four provider lookups and one module call per get(). If any provider throws, the module is
    // not reached and no use case is created.
    return createExternalTransferAccountUseCase(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), errorHandlerProvider.get(), pendingExternalTransferAccountLocalDataSourceProvider.get());
  }

  public static ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory create(ExternalTransferAccountDi module, Provider<ExternalTransferAccountsApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    return new ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory(module, apiProvider, requireCurrentUserUseCaseProvider, errorHandlerProvider, pendingExternalTransferAccountLocalDataSourceProvider);
  }

  public static CreateExternalTransferAccountUseCase createExternalTransferAccountUseCase(ExternalTransferAccountDi instance, ExternalTransferAccountsApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler errorHandler, PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createExternalTransferAccountUseCase(api, requireCurrentUserUseCase, errorHandler, pendingExternalTransferAccountLocalDataSource));
  }
}
