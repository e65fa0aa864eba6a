/*
 * Builds a DashboardCardDao for Dagger by delegating to
 * DatabaseConfigurationModule.dashboardCardDao with a database manager and three dashboard tables.
 * The factory keeps the module and four providers in final fields that the constructor sets once.
 * Each get() resolves all four providers and passes them, with the module, to the static helper.
 * That helper forwards them to the module and fails on a null result.
 */
package com.welnemex.android.database;

import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_DashboardCardDaoFactory implements Factory<DashboardCardDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider;

  private final Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider;

  private final Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;

  /**
   * No argument is checked here, so a null module or provider surfaces only later, when get() or
   * the module call dereferences it.
   */
  public DatabaseConfigurationModule_DashboardCardDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider, Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider, Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.availableDashboardCardsTableProvider = availableDashboardCardsTableProvider;
    this.dashboardCardConfigurationsTableProvider = dashboardCardConfigurationsTableProvider;
    this.dashboardConfigurationTableProvider = dashboardConfigurationTableProvider;
  }

  @Override
  public DashboardCardDao get() {
    // Providers are resolved left to right on every call: database manager first, then the
    // available cards, card configurations and dashboard configuration tables. This class caches
    // none of the results.
    return dashboardCardDao(module, databaseManagerProvider.get(), availableDashboardCardsTableProvider.get(), dashboardCardConfigurationsTableProvider.get(), dashboardConfigurationTableProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five arguments in the same order.
   */
  public static DatabaseConfigurationModule_DashboardCardDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider, Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider, Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider) {
    return new DatabaseConfigurationModule_DashboardCardDaoFactory(module, databaseManagerProvider, availableDashboardCardsTableProvider, dashboardCardConfigurationsTableProvider, dashboardConfigurationTableProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * of this helper never receive null.
   */
  public static DashboardCardDao dashboardCardDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, AvailableDashboardCardsTable availableDashboardCardsTable, DashboardCardConfigurationsTable dashboardCardConfigurationsTable, DashboardConfigurationTable dashboardConfigurationTable) {
    return Preconditions.checkNotNullFromProvides(instance.dashboardCardDao(databaseManager, availableDashboardCardsTable, dashboardCardConfigurationsTable, dashboardConfigurationTable));
  }
}
