/*
 * Supplies an InstitutionLinkLocalDataSource made by the module's
 * provideInstitutionLinkLocalDataSource from an InstitutionLinkDao that is fetched from its
 * provider on every get call. Nothing is cached here, so whether either object is shared depends
 * on the bindings around this factory.
 */
package com.welnemex.android.database;

import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory implements Factory<InstitutionLinkLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<InstitutionLinkDao> institutionLinkDaoProvider;

  /**
   * Only stores references; no DAO is requested until get runs.
   */
  public DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory(DatabaseConfigurationModule module, Provider<InstitutionLinkDao> institutionLinkDaoProvider) {
    this.module = module;
    this.institutionLinkDaoProvider = institutionLinkDaoProvider;
  }

  @Override
  public InstitutionLinkLocalDataSource get() {
    return provideInstitutionLinkLocalDataSource(module, institutionLinkDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory create(DatabaseConfigurationModule module, Provider<InstitutionLinkDao> institutionLinkDaoProvider) {
    return new DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory(module, institutionLinkDaoProvider);
  }

  public static InstitutionLinkLocalDataSource provideInstitutionLinkLocalDataSource(DatabaseConfigurationModule instance, InstitutionLinkDao institutionLinkDao) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInstitutionLinkLocalDataSource(institutionLinkDao));
  }
}
