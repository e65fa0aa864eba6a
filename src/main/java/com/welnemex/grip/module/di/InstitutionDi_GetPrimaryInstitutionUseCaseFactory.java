/*
 * Supplies GetPrimaryInstitutionUseCase by resolving InstitutionLocalDataSource from its provider
 * and passing it to InstitutionDi.getPrimaryInstitutionUseCase. GetPrimaryInstitutionUseCase is
 * one of the four dependencies of the InternalHighRiskAuthorizationViewModel.Factory that
 * HighRiskDi builds.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionDi_GetPrimaryInstitutionUseCaseFactory implements Factory<GetPrimaryInstitutionUseCase> {
  private final InstitutionDi module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public InstitutionDi_GetPrimaryInstitutionUseCaseFactory(InstitutionDi module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public GetPrimaryInstitutionUseCase get() {
    // Resolves the data source anew on every call and caches neither the data source nor the use
    // case, so repeated calls repeat the module call.
    return getPrimaryInstitutionUseCase(module, institutionLocalDataSourceProvider.get());
  }

  public static InstitutionDi_GetPrimaryInstitutionUseCaseFactory create(InstitutionDi module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new InstitutionDi_GetPrimaryInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  public static GetPrimaryInstitutionUseCase getPrimaryInstitutionUseCase(InstitutionDi instance, InstitutionLocalDataSource institutionLocalDataSource) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getPrimaryInstitutionUseCase(institutionLocalDataSource));
  }
}
