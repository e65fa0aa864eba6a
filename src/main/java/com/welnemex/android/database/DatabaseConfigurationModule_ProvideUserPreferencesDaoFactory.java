/*
 * Provides the UserPreferencesDao for injection. get takes an AndroidDatabaseManager, a
 * UserPreferencesTable and a DateUtil.CurrentTimeProvider from their providers and passes them,
 * through the static provideUserPreferencesDao, to the module method that builds the DAO. create
 * only records the module and the three providers.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.user.UserPreferencesTable;
import com.welnemex.android.user.persistence.UserPreferencesDao;
import com.welnemex.android.utils.DateUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory implements Factory<UserPreferencesDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<UserPreferencesTable> userPreferencesTableProvider;

  /**
   * The object obtained here is itself a CurrentTimeProvider and is handed to the DAO whole, not
   * as a single time reading.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<UserPreferencesTable> userPreferencesTableProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.userPreferencesTableProvider = userPreferencesTableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public UserPreferencesDao get() {
    // All three providers are asked on every call, in the order database manager, table, clock;
    // this class keeps no DAO.
    return provideUserPreferencesDao(module, databaseManagerProvider.get(), userPreferencesTableProvider.get(), currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<UserPreferencesTable> userPreferencesTableProvider, Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory(module, databaseManagerProvider, userPreferencesTableProvider, currentTimeProvider);
  }

  public static UserPreferencesDao provideUserPreferencesDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, UserPreferencesTable userPreferencesTable, DateUtil.CurrentTimeProvider currentTime) {
    // A null from the module method throws a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferencesDao(databaseManager, userPreferencesTable, currentTime));
  }
}
