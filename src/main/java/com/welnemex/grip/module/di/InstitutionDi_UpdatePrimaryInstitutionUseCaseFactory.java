/*
 * Supplies UpdatePrimaryInstitutionUseCase by the same path as the other InstitutionDi factories.
 * get() reads the InstitutionLocalDataSource provider and passes the value, with the stored
 * module, to the static method. That method calls the module and checks the result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory implements Factory<UpdatePrimaryInstitutionUseCase> {
  private final InstitutionDi module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory(InstitutionDi module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public UpdatePrimaryInstitutionUseCase get() {
    return updatePrimaryInstitutionUseCase(module, institutionLocalDataSourceProvider.get());
  }

  /**
   * Equivalent to the constructor; it gives callers a static entry point that takes the same two
   * arguments in the same order.
   */
  public static InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory create(InstitutionDi module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  public static UpdatePrimaryInstitutionUseCase updatePrimaryInstitutionUseCase(InstitutionDi instance, InstitutionLocalDataSource institutionLocalDataSource) {
    // The returned use case is whatever the module builds; this call adds only the non-null check,
    // which throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.updatePrimaryInstitutionUseCase(institutionLocalDataSource));
  }
}
