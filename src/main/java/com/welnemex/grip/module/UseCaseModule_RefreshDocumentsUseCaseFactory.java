/*
 * Builds a RefreshDocumentsUseCase for Dagger from four dependencies: the current-user use case,
 * document settings storage, document storage and the document network service. get() pulls each
 * one from its Provider and passes them, in that order, to the static refreshDocumentsUseCase
 * helper. That helper calls the module's method of the same name and rejects a null result. No
 * state is kept beyond the module and the providers given to the constructor.
 */
package com.welnemex.grip.module;

import com.welnemex.android.document.network.DocumentNetworkService;
import com.welnemex.android.document.persistence.DocumentLocalDataSource;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_RefreshDocumentsUseCaseFactory implements Factory<RefreshDocumentsUseCase> {
  private final UseCaseModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<DocumentLocalDataSource> documentLocalDataSourceProvider;

  private final Provider<DocumentNetworkService> networkServiceProvider;

  /**
   * The constructor only stores the providers and does not call them, so no dependency is resolved
   * until get() runs.
   */
  public UseCaseModule_RefreshDocumentsUseCaseFactory(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DocumentLocalDataSource> documentLocalDataSourceProvider, Provider<DocumentNetworkService> networkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.documentLocalDataSourceProvider = documentLocalDataSourceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public RefreshDocumentsUseCase get() {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order:
    // user, settings, documents, network. If one provider throws, the providers after it are not
    // called and no use case is built.
    return refreshDocumentsUseCase(module, requireCurrentUserUseCaseProvider.get(), documentSettingsLocalDataSourceProvider.get(), documentLocalDataSourceProvider.get(), networkServiceProvider.get());
  }

  /**
   * A static entry point equal to the constructor. It takes the same five arguments in the same
   * order.
   */
  public static UseCaseModule_RefreshDocumentsUseCaseFactory create(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider, Provider<DocumentLocalDataSource> documentLocalDataSourceProvider, Provider<DocumentNetworkService> networkServiceProvider) {
    return new UseCaseModule_RefreshDocumentsUseCaseFactory(module, requireCurrentUserUseCaseProvider, documentSettingsLocalDataSourceProvider, documentLocalDataSourceProvider, networkServiceProvider);
  }

  public static RefreshDocumentsUseCase refreshDocumentsUseCase(UseCaseModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, DocumentSettingsLocalDataSource documentSettingsLocalDataSource, DocumentLocalDataSource documentLocalDataSource, DocumentNetworkService networkService) {
    // The argument order here must match the module method's parameters. A null return raises a
    // NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.refreshDocumentsUseCase(requireCurrentUserUseCase, documentSettingsLocalDataSource, documentLocalDataSource, networkService));
  }
}
