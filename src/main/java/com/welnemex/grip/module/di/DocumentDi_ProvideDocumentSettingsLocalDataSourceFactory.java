/*
 * Turns a DocumentSettingsDao into a DocumentSettingsLocalDataSource through
 * DocumentDi.provideDocumentSettingsLocalDataSource. The settings use-case factories alongside it
 * take their data source from a provider of this type, so this method is where that source is
 * built.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentSettingsDao;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory implements Factory<DocumentSettingsLocalDataSource> {
  private final DocumentDi module;

  private final Provider<DocumentSettingsDao> documentSettingsDaoProvider;

  public DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory(DocumentDi module, Provider<DocumentSettingsDao> documentSettingsDaoProvider) {
    this.module = module;
    this.documentSettingsDaoProvider = documentSettingsDaoProvider;
  }

  @Override
  public DocumentSettingsLocalDataSource get() {
    // Each get() pulls a DAO from the provider and calls the module again, and no data source is
    // kept here.
    return provideDocumentSettingsLocalDataSource(module, documentSettingsDaoProvider.get());
  }

  public static DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory create(DocumentDi module, Provider<DocumentSettingsDao> documentSettingsDaoProvider) {
    return new DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory(module, documentSettingsDaoProvider);
  }

  public static DocumentSettingsLocalDataSource provideDocumentSettingsLocalDataSource(DocumentDi instance, DocumentSettingsDao documentSettingsDao) {
    // Throws NullPointerException if the module returns null, so dependents never receive a null
    // source.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentSettingsLocalDataSource(documentSettingsDao));
  }
}
