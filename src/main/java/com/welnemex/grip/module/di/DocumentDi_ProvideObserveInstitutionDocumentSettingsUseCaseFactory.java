/*
 * Supplies ObserveInstitutionDocumentSettingsUseCase through
 * DocumentDi.provideObserveInstitutionDocumentSettingsUseCase, fed by a
 * DocumentSettingsLocalDataSource from its provider. It is one of several settings factories that
 * take this same provider type, which lets the component point them all at one data source
 * binding.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory implements Factory<ObserveInstitutionDocumentSettingsUseCase> {
  private final DocumentDi module;

  // Held as a provider rather than an instance, so the data source is resolved only when get()
  // runs.
  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  public DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory(DocumentDi module, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    this.module = module;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
  }

  @Override
  public ObserveInstitutionDocumentSettingsUseCase get() {
    // One provider lookup and one module call per get(), and results are not remembered.
    return provideObserveInstitutionDocumentSettingsUseCase(module, documentSettingsLocalDataSourceProvider.get());
  }

  public static DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory create(DocumentDi module, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    return new DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory(module, documentSettingsLocalDataSourceProvider);
  }

  public static ObserveInstitutionDocumentSettingsUseCase provideObserveInstitutionDocumentSettingsUseCase(DocumentDi instance, DocumentSettingsLocalDataSource documentSettingsLocalDataSource) {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveInstitutionDocumentSettingsUseCase(documentSettingsLocalDataSource));
  }
}
