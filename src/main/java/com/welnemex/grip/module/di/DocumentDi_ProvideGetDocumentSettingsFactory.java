/*
 * Supplies GetDocumentSettingsUseCase by passing a DocumentSettingsLocalDataSource from its
 * provider to DocumentDi.provideGetDocumentSettings. The same source type also feeds the
 * institution-settings and observe-settings factories, so they share one instance only if that
 * provider returns one.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_ProvideGetDocumentSettingsFactory implements Factory<GetDocumentSettingsUseCase> {
  private final DocumentDi module;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  public DocumentDi_ProvideGetDocumentSettingsFactory(DocumentDi module, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    this.module = module;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
  }

  @Override
  public GetDocumentSettingsUseCase get() {
    // Resolves the data source at call time, not at construction, so a factory built early does
    // not force the data source to be created.
    return provideGetDocumentSettings(module, documentSettingsLocalDataSourceProvider.get());
  }

  public static DocumentDi_ProvideGetDocumentSettingsFactory create(DocumentDi module, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    return new DocumentDi_ProvideGetDocumentSettingsFactory(module, documentSettingsLocalDataSourceProvider);
  }

  public static GetDocumentSettingsUseCase provideGetDocumentSettings(DocumentDi instance, DocumentSettingsLocalDataSource documentSettingsLocalDataSource) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDocumentSettings(documentSettingsLocalDataSource));
  }
}
