/*
 * Builds an InstitutionDao from an AndroidDatabaseManager, an InstitutionLinkLocalDataSource and
 * an InstitutionTable. Each is pulled from its provider on every get call and passed to the
 * module's provideInstitutionDao. Unlike the DAO factories here that take only a manager and
 * tables, this one also needs a link data source, so producing an InstitutionDao also produces
 * whatever that data source provider builds. Nothing is stored between calls, and the static
 * provideInstitutionDao is the one place the module is called and a null result rejected.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.institution.persistence.InstitutionDao;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideInstitutionDaoFactory implements Factory<InstitutionDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> databaseManagerProvider;

  /**
   * Fetched on every get call, so whatever this provider builds is built again unless its binding
   * is scoped.
   */
  private final Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider;

  private final Provider<InstitutionTable> institutionTableProvider;

  public DatabaseConfigurationModule_ProvideInstitutionDaoFactory(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider, Provider<InstitutionTable> institutionTableProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.institutionLinkLocalDataSourceProvider = institutionLinkLocalDataSourceProvider;
    this.institutionTableProvider = institutionTableProvider;
  }

  @Override
  public InstitutionDao get() {
    // Evaluation order is manager, link data source, then table; an exception from an earlier
    // provider skips the later ones and the module call.
    return provideInstitutionDao(module, databaseManagerProvider.get(), institutionLinkLocalDataSourceProvider.get(), institutionTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideInstitutionDaoFactory create(DatabaseConfigurationModule module, Provider<AndroidDatabaseManager> databaseManagerProvider, Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider, Provider<InstitutionTable> institutionTableProvider) {
    return new DatabaseConfigurationModule_ProvideInstitutionDaoFactory(module, databaseManagerProvider, institutionLinkLocalDataSourceProvider, institutionTableProvider);
  }

  public static InstitutionDao provideInstitutionDao(DatabaseConfigurationModule instance, AndroidDatabaseManager databaseManager, InstitutionLinkLocalDataSource institutionLinkLocalDataSource, InstitutionTable institutionTable) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInstitutionDao(databaseManager, institutionLinkLocalDataSource, institutionTable));
  }
}
