/*
 * Creates an AttachmentDao from two dependencies, the database manager and the attachment table,
 * by passing them to the module's provideAttachmentDao. The fields hold the module and two
 * Provider handles. get resolves both and calls the static helper, which turns a null module
 * result into an exception.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.AttachmentDao;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a AttachmentDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideAttachmentDaoFactory implements Factory<AttachmentDao> {
  /**
   * The module whose provideAttachmentDao builds the result.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<AttachmentTable> attachmentTableProvider;

  public DatabaseConfigurationModule_ProvideAttachmentDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AttachmentTable> attachmentTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.attachmentTableProvider = attachmentTableProvider;
  }

  /**
   * The manager provider is asked before the table provider. A failure in either means no DAO is
   * returned.
   */
  @Override
  public AttachmentDao get() {
    return provideAttachmentDao(module, databaseManagerProvider.get(), attachmentTableProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and calls neither provider, so it does no lookup
   * work while the graph is being wired.
   */
  public static DatabaseConfigurationModule_ProvideAttachmentDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AttachmentTable> attachmentTableProvider) {
    return new DatabaseConfigurationModule_ProvideAttachmentDaoFactory(module, databaseManagerProvider, attachmentTableProvider);
  }

  /**
   * A null from the module raises NullPointerException here, so a null never reaches the caller.
   */
  public static AttachmentDao provideAttachmentDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, AttachmentTable attachmentTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentDao(databaseManager, attachmentTable));
  }
}
