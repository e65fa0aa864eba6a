/*
 * Provides SyncDocumentAccountSettings by calling SyncModule.syncDocumentAccountSettings with the
 * document API, the current-user use case, the document settings local data source and the default
 * API error handler. get() resolves these four from their providers, left to right, each time it
 * is called, then checks the module's result for null. The class holds only the module and the
 * providers, so it keeps no result between calls.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.usecase.SyncDocumentAccountSettings;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncDocumentAccountSettingsFactory implements Factory<SyncDocumentAccountSettings> {
  private final SyncModule module;

  private final Provider<DocumentApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncDocumentAccountSettingsFactory(SyncModule module, Provider<DocumentApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  /**
   * If one provider throws, the providers after it are not called and the module method is not
   * reached. For example, a failing RequireCurrentUserUseCase provider leaves the settings source
   * and the error handler unresolved.
   */
  @Override
  public SyncDocumentAccountSettings get() {
    return syncDocumentAccountSettings(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), documentSettingsLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncModule_SyncDocumentAccountSettingsFactory create(SyncModule module, Provider<DocumentApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncDocumentAccountSettingsFactory(module, apiProvider, requireCurrentUserUseCaseProvider, documentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Static form for already-resolved dependencies, which are passed to the module in the same
   * order; a null result throws a NullPointerException.
   */
  public static SyncDocumentAccountSettings syncDocumentAccountSettings(SyncModule instance, DocumentApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, DocumentSettingsLocalDataSource documentSettingsLocalDataSource, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.syncDocumentAccountSettings(api, requireCurrentUserUseCase, documentSettingsLocalDataSource, defaultApiErrorHandler));
  }
}
