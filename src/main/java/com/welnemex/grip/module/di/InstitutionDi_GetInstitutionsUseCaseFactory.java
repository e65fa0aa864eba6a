/*
 * Supplies GetInstitutionsUseCase objects by resolving the InstitutionLocalDataSource provider and
 * handing it to InstitutionDi.getInstitutionsUseCase. Every get() repeats both steps, so no use
 * case is cached here. The static helper rejects a null module result with a NullPointerException,
 * and it can also be called directly when a data source is already at hand.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstitutionDi_GetInstitutionsUseCaseFactory implements Factory<GetInstitutionsUseCase> {
  private final InstitutionDi module;

  /**
   * Resolved in get(), never at construction time.
   */
  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public InstitutionDi_GetInstitutionsUseCaseFactory(InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public GetInstitutionsUseCase get() {
    return getInstitutionsUseCase(module, institutionLocalDataSourceProvider.get());
  }

  public static InstitutionDi_GetInstitutionsUseCaseFactory create(InstitutionDi module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new InstitutionDi_GetInstitutionsUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  public static GetInstitutionsUseCase getInstitutionsUseCase(InstitutionDi instance,
      InstitutionLocalDataSource institutionLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionsUseCase(institutionLocalDataSource));
  }
}
