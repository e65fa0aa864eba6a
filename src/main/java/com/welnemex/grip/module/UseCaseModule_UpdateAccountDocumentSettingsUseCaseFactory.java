/*
 * Supplies an UpdateAccountDocumentSettingsUseCase built from a DeveloperOptionsManager, a
 * DocumentApi, the current-user use case, a DocumentSettingsLocalDataSource and a
 * DefaultApiErrorHandler. get() resolves them in that order and passes them to the static helper.
 * That helper calls the module's method of the same name and throws if the result is null. The
 * only state is the module and the five providers given at construction.
 */
package com.welnemex.grip.module;

import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory implements Factory<UpdateAccountDocumentSettingsUseCase> {
  private final UseCaseModule module;

  /**
   * The DeveloperOptionsManager is the first module argument, ahead of the document API. Any
   * reordering must also change the module call.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  private final Provider<DocumentApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Provider of the settings store that the module receives fourth.
   */
  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Stores the module and all five providers as-is. No dependency is created until get() runs.
   */
  public UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory(UseCaseModule module, Provider<DeveloperOptionsManager> developerOptionsManagerProvider, Provider<DocumentApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public UpdateAccountDocumentSettingsUseCase get() {
    // Every call resolves the five providers again, in order: developer options, API, current-user
    // use case, settings store, error handler. A provider that throws stops the sequence before
    // the module is called.
    return updateAccountDocumentSettingsUseCase(module, developerOptionsManagerProvider.get(), apiProvider.get(), requireCurrentUserUseCaseProvider.get(), documentSettingsLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory create(UseCaseModule module, Provider<DeveloperOptionsManager> developerOptionsManagerProvider, Provider<DocumentApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Static equivalent of the constructor, taking the same six arguments in the same order.
    return new UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory(module, developerOptionsManagerProvider, apiProvider, requireCurrentUserUseCaseProvider, documentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  public static UpdateAccountDocumentSettingsUseCase updateAccountDocumentSettingsUseCase(UseCaseModule instance, DeveloperOptionsManager developerOptionsManager, DocumentApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, DocumentSettingsLocalDataSource documentSettingsLocalDataSource, DefaultApiErrorHandler defaultApiErrorHandler) {
    // Delegates to the module with the arguments in the order its method declares. A null result
    // raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.updateAccountDocumentSettingsUseCase(developerOptionsManager, api, requireCurrentUserUseCase, documentSettingsLocalDataSource, defaultApiErrorHandler));
  }
}
