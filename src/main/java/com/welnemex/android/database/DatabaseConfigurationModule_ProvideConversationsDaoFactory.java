/*
 * Supplies a ConversationsDao by resolving the database manager and the conversations table and
 * passing them to the module's provideConversationsDao. The factory holds the module and two
 * Provider handles. Each get repeats both lookups and the module call. The DAO type produced here
 * is the input of DatabaseConfigurationModule_ProvideConversationDataSourceFactory.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ConversationsDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideConversationsDaoFactory implements Factory<ConversationsDao> {
  /**
   * The module that performs the construction.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<ConversationsTable> conversationsTableProvider;

  public DatabaseConfigurationModule_ProvideConversationsDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<ConversationsTable> conversationsTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.conversationsTableProvider = conversationsTableProvider;
  }

  /**
   * The manager provider runs before the table provider. If either throws, no DAO is built.
   */
  @Override
  public ConversationsDao get() {
    return provideConversationsDao(module, databaseManagerProvider.get(), conversationsTableProvider.get());
  }

  /**
   * Stores the handles only, without calling either provider.
   */
  public static DatabaseConfigurationModule_ProvideConversationsDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<ConversationsTable> conversationsTableProvider) {
    return new DatabaseConfigurationModule_ProvideConversationsDaoFactory(module, databaseManagerProvider, conversationsTableProvider);
  }

  /**
   * checkNotNullFromProvides converts a null module result into NullPointerException.
   */
  public static ConversationsDao provideConversationsDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, ConversationsTable conversationsTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideConversationsDao(databaseManager, conversationsTable));
  }
}
