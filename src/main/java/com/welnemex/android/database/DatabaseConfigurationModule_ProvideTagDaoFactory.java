/*
 * Builds a TagDao from a database manager and the tag table. The constructor and create only store
 * the module and two providers. Each get() call fetches both values and passes them to the static
 * provideTagDao, which calls the module and throws if the result is null.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.transaction.TagTable;
import com.welnemex.android.transaction.persistence.TagDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTagDaoFactory implements Factory<TagDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<TagTable> tagTableProvider;

  public DatabaseConfigurationModule_ProvideTagDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<TagTable> tagTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.tagTableProvider = tagTableProvider;
  }

  @Override
  public TagDao get() {
    // The manager is fetched before the table, and both are fetched on every call because nothing
    // is cached here.
    return provideTagDao(module, androidDatabaseManagerProvider.get(), tagTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTagDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<TagTable> tagTableProvider) {
    return new DatabaseConfigurationModule_ProvideTagDaoFactory(module, androidDatabaseManagerProvider, tagTableProvider);
  }

  public static TagDao provideTagDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, TagTable tagTable) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
    // always get a non-null TagDao.
    return Preconditions.checkNotNullFromProvides(instance.provideTagDao(androidDatabaseManager, tagTable));
  }
}
