/*
 * Turns a UserPreferencesDao into a UserPreferencesLocalDataSource for injection. get fetches the
 * DAO from its provider and passes it through the static helper to
 * DatabaseConfigurationModule.provideUserPreferencesLocalDataSource. create stores the module and
 * the provider once.
 */
package com.welnemex.android.database;

import com.welnemex.android.user.persistence.UserPreferencesDao;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory implements Factory<UserPreferencesLocalDataSource> {
  private final DatabaseConfigurationModule module;

  /**
   * Asked for the DAO only inside get, never in the constructor, so constructing this factory
   * calls no provider.
   */
  private final Provider<UserPreferencesDao> userPreferencesDaoProvider;

  public DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<UserPreferencesDao> userPreferencesDaoProvider) {
    this.module = module;
    this.userPreferencesDaoProvider = userPreferencesDaoProvider;
  }

  @Override
  public UserPreferencesLocalDataSource get() {
    // The DAO is fetched each time, so each data source is built around whatever DAO that provider
    // returns then.
    return provideUserPreferencesLocalDataSource(module, userPreferencesDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<UserPreferencesDao> userPreferencesDaoProvider) {
    return new DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory(module, userPreferencesDaoProvider);
  }

  public static UserPreferencesLocalDataSource provideUserPreferencesLocalDataSource(DatabaseConfigurationModule instance, UserPreferencesDao userPreferencesDao) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferencesLocalDataSource(userPreferencesDao));
  }
}
