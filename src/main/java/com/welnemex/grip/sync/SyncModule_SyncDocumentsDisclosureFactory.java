/*
 * Supplies a SyncDocumentsDisclosure to the Dagger graph by delegating to
 * SyncModule.syncDocumentsDisclosure. The constructor only stores the module and five Providers,
 * so nothing is resolved until get() runs. get() asks each provider for a value and passes the
 * values to the static helper, which calls the module method. The helper rejects a null result
 * through Preconditions.checkNotNullFromProvides, which throws a NullPointerException. Nothing is
 * cached here, so every get() call runs the module method again.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.usecase.SyncDocumentsDisclosure;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncDocumentsDisclosureFactory implements Factory<SyncDocumentsDisclosure> {
  /**
   * The module is held as a plain instance because the provides method is called on it, not
   * resolved through it.
   */
  private final SyncModule module;

  /**
   * The providers are stored unresolved, so building this factory creates none of the
   * dependencies.
   */
  private final Provider<DocumentApi> apiProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncDocumentsDisclosureFactory(SyncModule module, Provider<DocumentApi> apiProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncDocumentsDisclosure get() {
    // Every call queries all five providers afresh; whether they hand back shared or new objects
    // depends on their own bindings.
    return syncDocumentsDisclosure(module, apiProvider.get(), documentSettingsLocalDataSourceProvider.get(), documentDisclosureManagerProvider.get(), requireCurrentUserUseCaseProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor and stores the same six references.
   */
  public static SyncModule_SyncDocumentsDisclosureFactory create(SyncModule module, Provider<DocumentApi> apiProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DocumentDisclosureManager> documentDisclosureManagerProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncDocumentsDisclosureFactory(module, apiProvider, documentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Callers that already hold resolved dependencies can use this without a factory instance; a
   * null from the module fails here rather than entering the graph.
   */
  public static SyncDocumentsDisclosure syncDocumentsDisclosure(SyncModule instance, DocumentApi api, DocumentSettingsLocalDataSource documentSettingsLocalDataSource, DocumentDisclosureManager documentDisclosureManager, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.syncDocumentsDisclosure(api, documentSettingsLocalDataSource, documentDisclosureManager, requireCurrentUserUseCase, defaultApiErrorHandler));
  }
}
