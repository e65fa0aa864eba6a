/*
 * Supplies a TokenDao by resolving an AndroidDatabaseManager and a TokenTable and passing both to
 * the module's provideTokenDao. TokenDao is also the type that the token local data source factory
 * in this package takes through its own provider.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.network.TokenTable;
import com.welnemex.android.network.persistence.TokenDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTokenDaoFactory implements Factory<TokenDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<TokenTable> tokenTableProvider;

  public DatabaseConfigurationModule_ProvideTokenDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<TokenTable> tokenTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.tokenTableProvider = tokenTableProvider;
  }

  @Override
  public TokenDao get() {
    // The database manager is resolved before the token table because Java evaluates arguments
    // left to right. Nothing is cached between calls.
    return provideTokenDao(module, databaseManagerProvider.get(), tokenTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTokenDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<TokenTable> tokenTableProvider) {
    return new DatabaseConfigurationModule_ProvideTokenDaoFactory(module, databaseManagerProvider, tokenTableProvider);
  }

  public static TokenDao provideTokenDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, TokenTable tokenTable) {
    // A null DAO from the module throws NullPointerException here rather than reaching anything
    // that injects TokenDao.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenDao(databaseManager, tokenTable));
  }
}
