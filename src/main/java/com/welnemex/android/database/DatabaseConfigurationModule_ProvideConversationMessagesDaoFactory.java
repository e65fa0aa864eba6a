/*
 * Creates a ConversationMessagesDao by resolving the database manager and the
 * conversation-messages table and passing both to the module's provideConversationMessagesDao. The
 * factory stores the module and two Provider handles and does no lookups until get. Each get then
 * resolves both dependencies, calls the static helper, and fails with an exception rather than
 * returning null.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.ConversationMessagesDao;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ConversationMessagesDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory implements Factory<ConversationMessagesDao> {
  /**
   * The module instance that constructs the DAO. It is passed explicitly to the static helper.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<ConversationMessagesTable> conversationMessagesTableProvider;

  public DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<ConversationMessagesTable> conversationMessagesTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.conversationMessagesTableProvider = conversationMessagesTableProvider;
  }

  /**
   * The manager is requested before the table. An exception from either provider ends the call
   * with no DAO.
   */
  @Override
  public ConversationMessagesDao get() {
    return provideConversationMessagesDao(module, databaseManagerProvider.get(), conversationMessagesTableProvider.get());
  }

  /**
   * Keeps the handles just as the constructor does, and calls neither provider.
   */
  public static DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<ConversationMessagesTable> conversationMessagesTableProvider) {
    return new DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory(module, databaseManagerProvider, conversationMessagesTableProvider);
  }

  /**
   * Can be called directly with resolved values. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static ConversationMessagesDao provideConversationMessagesDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, ConversationMessagesTable conversationMessagesTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideConversationMessagesDao(databaseManager, conversationMessagesTable));
  }
}
