/*
 * Supplies GetInstitutionUseCase by resolving InstitutionLocalDataSource and handing it to
 * InstitutionDi.getInstitutionUseCase. It has the same shape as the primary-institution factory in
 * this package, which feeds the same data source type to a different module method.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.GetInstitutionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionDi_GetInstitutionUseCaseFactory implements Factory<GetInstitutionUseCase> {
  private final InstitutionDi module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public InstitutionDi_GetInstitutionUseCaseFactory(InstitutionDi module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public GetInstitutionUseCase get() {
    // Each call fetches the data source from its provider and calls the module again, keeping
    // nothing between calls.
    return getInstitutionUseCase(module, institutionLocalDataSourceProvider.get());
  }

  public static InstitutionDi_GetInstitutionUseCaseFactory create(InstitutionDi module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new InstitutionDi_GetInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  public static GetInstitutionUseCase getInstitutionUseCase(InstitutionDi instance, InstitutionLocalDataSource institutionLocalDataSource) {
    // Throws NullPointerException if the module returns null; otherwise returns the module's value
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionUseCase(institutionLocalDataSource));
  }
}
