/*
 * Supplies ObserveDocumentsForAccountsByDateUseCase by passing a DocumentLocalDataSource, resolved
 * through its provider, to DocumentDi.observeDocumentsForAccountsByDateUseCase. Its only input
 * here is the local data source, and any other wiring lives inside the module method.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentLocalDataSource;
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory implements Factory<ObserveDocumentsForAccountsByDateUseCase> {
  private final DocumentDi module;

  private final Provider<DocumentLocalDataSource> documentLocalDataSourceProvider;

  public DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory(DocumentDi module, Provider<DocumentLocalDataSource> documentLocalDataSourceProvider) {
    this.module = module;
    this.documentLocalDataSourceProvider = documentLocalDataSourceProvider;
  }

  @Override
  public ObserveDocumentsForAccountsByDateUseCase get() {
    // The data source provider is queried on each call, so whether several use cases share one
    // data source depends on that provider's binding.
    return observeDocumentsForAccountsByDateUseCase(module, documentLocalDataSourceProvider.get());
  }

  public static DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory create(DocumentDi module, Provider<DocumentLocalDataSource> documentLocalDataSourceProvider) {
    return new DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory(module, documentLocalDataSourceProvider);
  }

  public static ObserveDocumentsForAccountsByDateUseCase observeDocumentsForAccountsByDateUseCase(DocumentDi instance, DocumentLocalDataSource documentLocalDataSource) {
    // A null module result raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.observeDocumentsForAccountsByDateUseCase(documentLocalDataSource));
  }
}
