/*
 * Builds a DownloadDocumentUseCase from three collaborators: the current-user requirement, the
 * document network service and the document file cache. get() pulls each from its provider in that
 * order and passes them to DocumentDi.downloadDocumentUseCase, whose result is null-checked before
 * it is returned. The static create() and the constructor are interchangeable, and the static
 * builder method lets callers with ready instances skip the providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.network.DocumentNetworkService;
import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.document.usecase.DownloadDocumentUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_DownloadDocumentUseCaseFactory implements Factory<DownloadDocumentUseCase> {
  private final DocumentDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DocumentNetworkService> documentNetworkServiceProvider;

  private final Provider<DocumentFileCache> documentFileCacheProvider;

  public DocumentDi_DownloadDocumentUseCaseFactory(DocumentDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentNetworkService> documentNetworkServiceProvider, Provider<DocumentFileCache> documentFileCacheProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.documentNetworkServiceProvider = documentNetworkServiceProvider;
    this.documentFileCacheProvider = documentFileCacheProvider;
  }

  @Override
  public DownloadDocumentUseCase get() {
    // The module is called again on every get() because this factory holds no instance between
    // calls, so any scoping has to come from whatever wraps it.
    return downloadDocumentUseCase(module, requireCurrentUserUseCaseProvider.get(), documentNetworkServiceProvider.get(), documentFileCacheProvider.get());
  }

  public static DocumentDi_DownloadDocumentUseCaseFactory create(DocumentDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DocumentNetworkService> documentNetworkServiceProvider, Provider<DocumentFileCache> documentFileCacheProvider) {
    return new DocumentDi_DownloadDocumentUseCaseFactory(module, requireCurrentUserUseCaseProvider, documentNetworkServiceProvider, documentFileCacheProvider);
  }

  public static DownloadDocumentUseCase downloadDocumentUseCase(DocumentDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, DocumentNetworkService documentNetworkService, DocumentFileCache documentFileCache) {
    // A null from the module becomes NullPointerException here rather than a null use case.
    return Preconditions.checkNotNullFromProvides(instance.downloadDocumentUseCase(requireCurrentUserUseCase, documentNetworkService, documentFileCache));
  }
}
