/*
 * Builds an AgentDao whenever get is called, by passing three resolved dependencies to the
 * module's provideAgentDao: the database manager, the agent table and the conversation-agent
 * join-times table. The constructor and create only store the module and three Provider handles,
 * so nothing is resolved while the factory is being wired. Each get asks every provider for a
 * value, then routes the values through the static provideAgentDao, which refuses a null result.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.AgentDao;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a AgentDao over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_ProvideAgentDaoFactory implements Factory<AgentDao> {
  /**
   * The module object whose provideAgentDao does the real construction; this class only gathers
   * arguments and forwards them to it.
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<AgentTable> agentTableProvider;

  /**
   * Providers are stored instead of values so that each get asks them again; whether they return
   * the same instance is up to the providers.
   */
  private final Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;

  public DatabaseConfigurationModule_ProvideAgentDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AgentTable> agentTableProvider, Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.agentTableProvider = agentTableProvider;
    this.conversationAgentJoinTimesTableProvider = conversationAgentJoinTimesTableProvider;
  }

  /**
   * Java evaluates arguments left to right, so the manager, the agent table and the join-times
   * table are requested in that order; if one provider throws, the later ones are never asked and
   * no DAO is built.
   */
  @Override
  public AgentDao get() {
    return provideAgentDao(module, databaseManagerProvider.get(), agentTableProvider.get(), conversationAgentJoinTimesTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideAgentDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AgentTable> agentTableProvider, Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider) {
    return new DatabaseConfigurationModule_ProvideAgentDaoFactory(module, databaseManagerProvider, agentTableProvider, conversationAgentJoinTimesTableProvider);
  }

  /**
   * Can also be called directly with values already in hand; checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so callers never receive null from here.
   */
  public static AgentDao provideAgentDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, AgentTable agentTable, ConversationAgentJoinTimesTable conversationAgentJoinTimesTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgentDao(databaseManager, agentTable, conversationAgentJoinTimesTable));
  }
}
