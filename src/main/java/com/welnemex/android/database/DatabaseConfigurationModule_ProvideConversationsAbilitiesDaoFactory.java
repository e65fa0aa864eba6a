/*
 * Builds a ConversationsAbilitiesDao from the database manager and the conversations-abilities
 * table. Both are resolved through providers on each get and passed to the module's
 * provideConversationsAbilitiesDao. Construction stores only the handles. The static helper
 * refuses a null result, so get either returns a DAO or throws.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Stores no DAO, so repeated get calls invoke the module each time.
 */
public final class DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory implements Factory<ConversationsAbilitiesDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  /**
   * The table provider is kept unresolved until get needs it.
   */
  private final Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider;

  public DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.conversationsAbilitiesTableProvider = conversationsAbilitiesTableProvider;
  }

  /**
   * Lookup order follows argument order, manager then table. A failing provider prevents the
   * module call.
   */
  @Override
  public ConversationsAbilitiesDao get() {
    return provideConversationsAbilitiesDao(module, databaseManagerProvider.get(), conversationsAbilitiesTableProvider.get());
  }

  /**
   * Resolves nothing, so wiring this factory has no database side effects of its own.
   */
  public static DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider) {
    return new DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory(module, databaseManagerProvider, conversationsAbilitiesTableProvider);
  }

  /**
   * NullPointerException is thrown via checkNotNullFromProvides if the module returns null.
   */
  public static ConversationsAbilitiesDao provideConversationsAbilitiesDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, ConversationsAbilitiesTable conversationsAbilitiesTable) {
    return Preconditions.checkNotNullFromProvides(instance.provideConversationsAbilitiesDao(databaseManager, conversationsAbilitiesTable));
  }
}
