/*
 * Produces a ConversationLocalDataSource by handing a ConversationsDao to the module's
 * provideConversationDataSource. Unlike most factories here, it does not take the database manager
 * directly. Its one dependency is the same DAO type that
 * DatabaseConfigurationModule_ProvideConversationsDaoFactory produces.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideConversationDataSourceFactory implements Factory<ConversationLocalDataSource> {
  private final DatabaseConfigurationModule module;

  /**
   * Resolved on every get. Whether each call yields a new DAO depends on the provider.
   */
  private final Provider<ConversationsDao> conversationsDaoProvider;

  public DatabaseConfigurationModule_ProvideConversationDataSourceFactory(DatabaseConfigurationModule module, Provider<ConversationsDao> conversationsDaoProvider) {
    this.module = module;
    this.conversationsDaoProvider = conversationsDaoProvider;
  }

  /**
   * If the DAO provider throws, the module method is never called.
   */
  @Override
  public ConversationLocalDataSource get() {
    return provideConversationDataSource(module, conversationsDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideConversationDataSourceFactory create(DatabaseConfigurationModule module, Provider<ConversationsDao> conversationsDaoProvider) {
    return new DatabaseConfigurationModule_ProvideConversationDataSourceFactory(module, conversationsDaoProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException on a null return from the module.
   */
  public static ConversationLocalDataSource provideConversationDataSource(DatabaseConfigurationModule instance, ConversationsDao conversationsDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideConversationDataSource(conversationsDao));
  }
}
