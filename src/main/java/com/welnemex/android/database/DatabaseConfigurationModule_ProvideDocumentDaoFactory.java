/*
 * Creates a DocumentDao by resolving an AndroidDatabaseManager and a DocumentsTable from their
 * providers and passing them, in that order, to the module's provideDocumentDao. The constructor
 * and create only record the references, so dependency failures surface on the first get call, not
 * at wiring time. The static provideDocumentDao is the single place where the module is invoked
 * and its result checked for null.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.document.persistence.DocumentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DocumentDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideDocumentDaoFactory implements Factory<DocumentDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<DocumentsTable> documentsTableProvider;

  public DatabaseConfigurationModule_ProvideDocumentDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<DocumentsTable> documentsTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.documentsTableProvider = documentsTableProvider;
  }

  @Override
  public DocumentDao get() {
    // Both providers are asked on every call; if the manager provider fails, the table provider is
    // never reached.
    return provideDocumentDao(module, databaseManagerProvider.get(), documentsTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDocumentDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<DocumentsTable> documentsTableProvider) {
    return new DatabaseConfigurationModule_ProvideDocumentDaoFactory(module, databaseManagerProvider, documentsTableProvider);
  }

  public static DocumentDao provideDocumentDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, DocumentsTable documentsTable) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentDao(databaseManager, documentsTable));
  }
}
