/*
 * Makes a ChooseNounDao from the database manager and the choose-noun table, which it resolves
 * through providers and passes to the module's provideChooseNounDao. The construction paths only
 * store the module and two Provider handles. Each get performs both lookups again and calls the
 * module again, and the static helper turns a null result into an exception.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.ChooseNounDao;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ChooseNounDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideChooseNounDaoFactory implements Factory<ChooseNounDao> {
  /**
   * The module whose provideChooseNounDao does the construction.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<ChooseNounTable> chooseNounTableProvider;

  public DatabaseConfigurationModule_ProvideChooseNounDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<ChooseNounTable> chooseNounTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.chooseNounTableProvider = chooseNounTableProvider;
  }

  /**
   * The manager provider runs first, then the table provider. A throw from either stops the call
   * before the module is reached.
   */
  @Override
  public ChooseNounDao get() {
    return provideChooseNounDao(module, databaseManagerProvider.get(), chooseNounTableProvider.get());
  }

  /**
   * Does the same as the constructor and resolves nothing.
   */
  public static DatabaseConfigurationModule_ProvideChooseNounDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<ChooseNounTable> chooseNounTableProvider) {
    return new DatabaseConfigurationModule_ProvideChooseNounDaoFactory(module, databaseManagerProvider, chooseNounTableProvider);
  }

  /**
   * Raises NullPointerException through checkNotNullFromProvides if the module yields null.
   */
  public static ChooseNounDao provideChooseNounDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, ChooseNounTable chooseNounTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideChooseNounDao(databaseManager, chooseNounTable));
  }
}
