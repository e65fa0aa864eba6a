/*
 * Produces an OrganizationSummaryLocalDataSource for Dagger by handing a database manager and an
 * OrganizationSummaryTable to DatabaseConfigurationModule.organizationSummaryLocalDataSource. The
 * factory holds the module and two providers. On each call, get() resolves both and routes them
 * through a static helper that guards against a null result from the module.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.organization.OrganizationSummaryTable;
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the OrganizationSummaryLocalDataSource over the user database; nothing is kept between calls.
 */
public final class DatabaseConfigurationModule_OrganizationSummaryLocalDataSourceFactory implements Factory<OrganizationSummaryLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  private final Provider<OrganizationSummaryTable> organizationSummaryTableProvider;

  /**
   * Arguments are kept as passed, without null checks.
   */
  public DatabaseConfigurationModule_OrganizationSummaryLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<OrganizationSummaryTable> organizationSummaryTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.organizationSummaryTableProvider = organizationSummaryTableProvider;
  }

  @Override
  public OrganizationSummaryLocalDataSource get() {
    // Each call resolves the database manager first and the table second, then invokes the module
    // method anew, so the result depends on whatever those providers return at that moment.
    return organizationSummaryLocalDataSource(module, databaseManagerProvider.get(), organizationSummaryTableProvider.get());
  }

  public static DatabaseConfigurationModule_OrganizationSummaryLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<OrganizationSummaryTable> organizationSummaryTableProvider) {
    return new DatabaseConfigurationModule_OrganizationSummaryLocalDataSourceFactory(module, databaseManagerProvider, organizationSummaryTableProvider);
  }

  /**
   * Works without a factory instance; checkNotNullFromProvides throws a NullPointerException when
   * the module returns null.
   */
  public static OrganizationSummaryLocalDataSource organizationSummaryLocalDataSource(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, OrganizationSummaryTable organizationSummaryTable) {
    return Preconditions.checkNotNullFromProvides(instance.organizationSummaryLocalDataSource(databaseManager, organizationSummaryTable));
  }
}
