/*
 * Supplies ObserveDocumentSettingsDataUseCase by handing a DocumentSettingsLocalDataSource, taken
 * from its provider, to DocumentDi.provideObserveDocumentSettingsDataUseCase. Construction only
 * stores the module and provider, and the data source and use case come into being on the first
 * get(), then again on each later call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory implements Factory<ObserveDocumentSettingsDataUseCase> {
  private final DocumentDi module;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  public DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory(DocumentDi module, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    this.module = module;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
  }

  @Override
  public ObserveDocumentSettingsDataUseCase get() {
    // Any exception thrown by the data source provider or the module surfaces directly from get(),
    // since nothing here catches it.
    return provideObserveDocumentSettingsDataUseCase(module, documentSettingsLocalDataSourceProvider.get());
  }

  public static DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory create(DocumentDi module, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    return new DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory(module, documentSettingsLocalDataSourceProvider);
  }

  public static ObserveDocumentSettingsDataUseCase provideObserveDocumentSettingsDataUseCase(DocumentDi instance, DocumentSettingsLocalDataSource documentSettingsLocalDataSource) {
    // The null check turns a null module result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveDocumentSettingsDataUseCase(documentSettingsLocalDataSource));
  }
}
