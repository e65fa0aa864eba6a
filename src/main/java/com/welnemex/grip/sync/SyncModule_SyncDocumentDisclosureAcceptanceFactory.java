/*
 * Provides SyncDocumentDisclosureAcceptance by calling SyncModule.syncDocumentDisclosureAcceptance
 * with five dependencies: the document API, the current-user use case, the document settings local
 * data source, the document disclosure manager and the default API error handler. It takes the
 * same four dependencies as SyncModule_SyncDocumentAccountSettingsFactory, plus the disclosure
 * manager placed before the error handler. get() resolves all five in that order on every call,
 * and a null from the module throws a NullPointerException. Nothing is cached.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.usecase.SyncDocumentDisclosureAcceptance;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncDocumentDisclosureAcceptanceFactory implements Factory<SyncDocumentDisclosureAcceptance> {
  private final SyncModule module;

  private final Provider<DocumentApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  /**
   * Passed as the fourth argument, between the settings source and the error handler, matching the
   * order of the module call below.
   */
  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Stores references only; no dependency is created until get().
   */
  public SyncModule_SyncDocumentDisclosureAcceptanceFactory(SyncModule module, Provider<DocumentApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncDocumentDisclosureAcceptance get() {
    // The arguments are evaluated left to right, so a throwing provider stops the remaining
    // providers and the module call. For example, if the DocumentApi provider throws, none of the
    // other four is requested.
    return syncDocumentDisclosureAcceptance(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), documentSettingsLocalDataSourceProvider.get(), documentDisclosureManagerProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncDocumentDisclosureAcceptanceFactory create(SyncModule module, Provider<DocumentApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncDocumentDisclosureAcceptanceFactory(module, apiProvider, requireCurrentUserUseCaseProvider, documentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Static path for callers that already hold all five dependencies; a null from the module
   * becomes a NullPointerException.
   */
  public static SyncDocumentDisclosureAcceptance syncDocumentDisclosureAcceptance(SyncModule instance, DocumentApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, DocumentSettingsLocalDataSource documentSettingsLocalDataSource, DocumentDisclosureManager documentDisclosureManager, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.syncDocumentDisclosureAcceptance(api, requireCurrentUserUseCase, documentSettingsLocalDataSource, documentDisclosureManager, defaultApiErrorHandler));
  }
}
