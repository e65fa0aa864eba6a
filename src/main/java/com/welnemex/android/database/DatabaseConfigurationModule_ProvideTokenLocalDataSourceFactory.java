/*
 * Supplies a TokenLocalDataSource by resolving a Provider<TokenDao> and passing the DAO to the
 * module's provideTokenLocalDataSource. TokenDao is the type the token DAO factory in this package
 * produces.
 */
package com.welnemex.android.database;

import com.welnemex.android.network.persistence.TokenDao;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory implements Factory<TokenLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<TokenDao> tokenDaoProvider;

  public DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<TokenDao> tokenDaoProvider) {
    this.module = module;
    this.tokenDaoProvider = tokenDaoProvider;
  }

  @Override
  public TokenLocalDataSource get() {
    // The DAO is resolved on each call, so building the data source can run the whole DAO chain
    // again unless that binding is scoped.
    return provideTokenLocalDataSource(module, tokenDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<TokenDao> tokenDaoProvider) {
    return new DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory(module, tokenDaoProvider);
  }

  public static TokenLocalDataSource provideTokenLocalDataSource(DatabaseConfigurationModule instance, TokenDao tokenDao) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenLocalDataSource(tokenDao));
  }
}
