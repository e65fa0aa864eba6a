/*
 * Supplies RequirePrimaryInstitutionUseCase from the InstitutionDi module, feeding it the
 * InstitutionLocalDataSource binding. create() and the constructor only store the module and the
 * provider; the data source is resolved lazily inside get(), which delegates to the static method.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionDi_RequirePrimaryInstitutionUseCaseFactory implements Factory<RequirePrimaryInstitutionUseCase> {
  private final InstitutionDi module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public InstitutionDi_RequirePrimaryInstitutionUseCaseFactory(InstitutionDi module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public RequirePrimaryInstitutionUseCase get() {
    // Because the data source is resolved here rather than in the constructor, it is first
    // requested when a RequirePrimaryInstitutionUseCase is requested, and again on every later
    // call.
    return requirePrimaryInstitutionUseCase(module, institutionLocalDataSourceProvider.get());
  }

  public static InstitutionDi_RequirePrimaryInstitutionUseCaseFactory create(InstitutionDi module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new InstitutionDi_RequirePrimaryInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  public static RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase(InstitutionDi instance, InstitutionLocalDataSource institutionLocalDataSource) {
    // A null from the module stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.requirePrimaryInstitutionUseCase(institutionLocalDataSource));
  }
}
