/*
 * Supplies GetInstitutionDocumentSettingsUseCase from a DocumentSettingsLocalDataSource via
 * DocumentDi.provideGetInstitutionDocumentSettings. Its wiring matches the plain document-settings
 * factory, and only the module method and the resulting type differ, so changing one binding
 * leaves the other untouched.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_ProvideGetInstitutionDocumentSettingsFactory implements Factory<GetInstitutionDocumentSettingsUseCase> {
  private final DocumentDi module;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  public DocumentDi_ProvideGetInstitutionDocumentSettingsFactory(DocumentDi module, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    this.module = module;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
  }

  @Override
  public GetInstitutionDocumentSettingsUseCase get() {
    // Because get() calls the module each time, two injections of this use case mean two module
    // calls unless the component caches the result.
    return provideGetInstitutionDocumentSettings(module, documentSettingsLocalDataSourceProvider.get());
  }

  public static DocumentDi_ProvideGetInstitutionDocumentSettingsFactory create(DocumentDi module, Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider) {
    return new DocumentDi_ProvideGetInstitutionDocumentSettingsFactory(module, documentSettingsLocalDataSourceProvider);
  }

  public static GetInstitutionDocumentSettingsUseCase provideGetInstitutionDocumentSettings(DocumentDi instance, DocumentSettingsLocalDataSource documentSettingsLocalDataSource) {
    // A null from the module ends in NullPointerException here, before the use case reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideGetInstitutionDocumentSettings(documentSettingsLocalDataSource));
  }
}
