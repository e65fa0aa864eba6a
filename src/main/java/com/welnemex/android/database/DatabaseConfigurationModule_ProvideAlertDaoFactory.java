/*
 * Produces an AlertDao on each get call by feeding the module's provideAlertDao a database
 * manager, the alert table and a CurrentTimeProvider. Construction stores only the module and
 * Provider handles, so these dependencies are looked up when get runs, not when the factory is
 * created.
 */
package com.welnemex.android.database;

import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.utils.DateUtil.CurrentTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds no DAO of its own, so every get call runs the module method again.
 */
public final class DatabaseConfigurationModule_ProvideAlertDaoFactory implements Factory<AlertDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<AlertTable> alertTableProvider;

  /**
   * Supplies the clock object that is passed to the DAO; it is held as a Provider like the other
   * dependencies.
   */
  private final Provider<CurrentTimeProvider> currentTimeProvider;

  public DatabaseConfigurationModule_ProvideAlertDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AlertTable> alertTableProvider, Provider<CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.alertTableProvider = alertTableProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  /**
   * Providers are called in argument order. An exception from any of them ends the call before the
   * module method runs.
   */
  @Override
  public AlertDao get() {
    return provideAlertDao(module, databaseManagerProvider.get(), alertTableProvider.get(), currentTimeProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideAlertDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AlertTable> alertTableProvider, Provider<CurrentTimeProvider> currentTimeProvider) {
    return new DatabaseConfigurationModule_ProvideAlertDaoFactory(module, databaseManagerProvider, alertTableProvider, currentTimeProvider);
  }

  /**
   * checkNotNullFromProvides turns a null return from the module into a NullPointerException.
   */
  public static AlertDao provideAlertDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, AlertTable alertTable, CurrentTimeProvider currentTime) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertDao(databaseManager, alertTable, currentTime));
  }
}
