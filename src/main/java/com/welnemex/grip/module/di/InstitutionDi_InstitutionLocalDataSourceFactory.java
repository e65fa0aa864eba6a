/*
 * Builds an InstitutionLocalDataSource for injection by asking the InstitutionDi module to wrap an
 * InstitutionDao. The DAO is fetched from its provider only when get() runs, then handed to the
 * static method, which calls the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionDao;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionDi_InstitutionLocalDataSourceFactory implements Factory<InstitutionLocalDataSource> {
  private final InstitutionDi module;

  private final Provider<InstitutionDao> institutionDaoProvider;

  public InstitutionDi_InstitutionLocalDataSourceFactory(InstitutionDi module, Provider<InstitutionDao> institutionDaoProvider) {
    this.module = module;
    this.institutionDaoProvider = institutionDaoProvider;
  }

  @Override
  public InstitutionLocalDataSource get() {
    // Each call pulls the DAO afresh and asks the module again; this class keeps no instance, so
    // any reuse comes from the provider's own scope.
    return institutionLocalDataSource(module, institutionDaoProvider.get());
  }

  public static InstitutionDi_InstitutionLocalDataSourceFactory create(InstitutionDi module, Provider<InstitutionDao> institutionDaoProvider) {
    return new InstitutionDi_InstitutionLocalDataSourceFactory(module, institutionDaoProvider);
  }

  public static InstitutionLocalDataSource institutionLocalDataSource(InstitutionDi instance, InstitutionDao institutionDao) {
    return Preconditions.checkNotNullFromProvides(instance.institutionLocalDataSource(institutionDao));
  }
}
