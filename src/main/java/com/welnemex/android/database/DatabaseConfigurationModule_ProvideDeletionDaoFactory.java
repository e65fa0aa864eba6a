/*
 * Creates a DeletionDao from the database manager and the deletion table, resolving both through
 * providers and passing them to the module's provideDeletionDao. Construction stores only the
 * module and the two handles. Each get repeats the lookups and the module call, and a null result
 * ends in an exception.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.DeletionDao;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DeletionDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideDeletionDaoFactory implements Factory<DeletionDao> {
  /**
   * The module whose provideDeletionDao constructs the DAO.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<DeletionTable> deletionTableProvider;

  public DatabaseConfigurationModule_ProvideDeletionDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<DeletionTable> deletionTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.deletionTableProvider = deletionTableProvider;
  }

  /**
   * The manager is requested first, then the table. A throw from either provider means the module
   * is never called.
   */
  @Override
  public DeletionDao get() {
    return provideDeletionDao(module, databaseManagerProvider.get(), deletionTableProvider.get());
  }

  /**
   * Stores the handles like the constructor and resolves nothing.
   */
  public static DatabaseConfigurationModule_ProvideDeletionDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<DeletionTable> deletionTableProvider) {
    return new DatabaseConfigurationModule_ProvideDeletionDaoFactory(module, databaseManagerProvider, deletionTableProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static DeletionDao provideDeletionDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, DeletionTable deletionTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeletionDao(databaseManager, deletionTable));
  }
}
