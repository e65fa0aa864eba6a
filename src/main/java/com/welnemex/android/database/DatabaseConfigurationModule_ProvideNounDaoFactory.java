/*
 * Creates a NounDao by fetching an AndroidDatabaseManager and a NounTable from their providers and
 * handing them to the module's provideNounDao. Construction through create or the constructor only
 * records references, so any failure to build either dependency appears on the first get call.
 * Each get repeats the whole resolution and module call.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.NounDao;
import com.welnemex.android.database.conversation.NounTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a NounDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideNounDaoFactory implements Factory<NounDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  /**
   * Table provider, asked after the database manager provider on every get call.
   */
  private final Provider<NounTable> nounTableProvider;

  public DatabaseConfigurationModule_ProvideNounDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<NounTable> nounTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.nounTableProvider = nounTableProvider;
  }

  @Override
  public NounDao get() {
    return provideNounDao(module, databaseManagerProvider.get(), nounTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideNounDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<NounTable> nounTableProvider) {
    return new DatabaseConfigurationModule_ProvideNounDaoFactory(module, databaseManagerProvider, nounTableProvider);
  }

  public static NounDao provideNounDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, NounTable nounTable) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNounDao(databaseManager, nounTable));
  }
}
