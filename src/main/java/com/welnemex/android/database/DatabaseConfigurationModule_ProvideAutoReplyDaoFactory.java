/*
 * Supplies an AutoReplyDao by resolving the database manager and the auto-reply table from their
 * providers and handing both to the module's provideAutoReplyDao. The factory keeps only the
 * module and the two Provider handles. Every get repeats the lookups and the module call, and a
 * null result is turned into an exception.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.AutoReplyDao;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a AutoReplyDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideAutoReplyDaoFactory implements Factory<AutoReplyDao> {
  /**
   * The module whose provideAutoReplyDao creates the DAO.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<AutoReplyTable> autoReplyTableProvider;

  public DatabaseConfigurationModule_ProvideAutoReplyDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AutoReplyTable> autoReplyTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.autoReplyTableProvider = autoReplyTableProvider;
  }

  /**
   * The manager is requested before the table. An exception from either provider propagates, and
   * no DAO is made.
   */
  @Override
  public AutoReplyDao get() {
    return provideAutoReplyDao(module, databaseManagerProvider.get(), autoReplyTableProvider.get());
  }

  /**
   * Stores the handles exactly as the constructor does, with no provider calls.
   */
  public static DatabaseConfigurationModule_ProvideAutoReplyDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AutoReplyTable> autoReplyTableProvider) {
    return new DatabaseConfigurationModule_ProvideAutoReplyDaoFactory(module, databaseManagerProvider, autoReplyTableProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides when the module returns null.
   */
  public static AutoReplyDao provideAutoReplyDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, AutoReplyTable autoReplyTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutoReplyDao(databaseManager, autoReplyTable));
  }
}
