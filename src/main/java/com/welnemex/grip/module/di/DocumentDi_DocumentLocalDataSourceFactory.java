/*
 * Supplies DocumentLocalDataSource instances to Dagger by passing a DocumentDao, taken from its
 * provider, to DocumentDi.documentLocalDataSource. The instance get() method and the static helper
 * share one path, so code that already holds a DocumentDao can build the data source without a
 * factory object.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.persistence.DocumentDao;
import com.welnemex.android.document.persistence.DocumentLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_DocumentLocalDataSourceFactory implements Factory<DocumentLocalDataSource> {
  private final DocumentDi module;

  private final Provider<DocumentDao> documentDaoProvider;

  public DocumentDi_DocumentLocalDataSourceFactory(DocumentDi module, Provider<DocumentDao> documentDaoProvider) {
    this.module = module;
    this.documentDaoProvider = documentDaoProvider;
  }

  @Override
  public DocumentLocalDataSource get() {
    return documentLocalDataSource(module, documentDaoProvider.get());
  }

  public static DocumentDi_DocumentLocalDataSourceFactory create(DocumentDi module, Provider<DocumentDao> documentDaoProvider) {
    return new DocumentDi_DocumentLocalDataSourceFactory(module, documentDaoProvider);
  }

  public static DocumentLocalDataSource documentLocalDataSource(DocumentDi instance, DocumentDao documentDao) {
    // A null return from the module method fails here with NullPointerException instead of
    // reaching the graph.
    return Preconditions.checkNotNullFromProvides(instance.documentLocalDataSource(documentDao));
  }
}
