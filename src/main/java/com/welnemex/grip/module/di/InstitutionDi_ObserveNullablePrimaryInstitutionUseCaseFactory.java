/*
 * Supplies ObserveNullablePrimaryInstitutionUseCase by passing an InstitutionLocalDataSource into
 * the InstitutionDi module method; the data source is taken from its provider at get() time. The
 * static helper holds the actual call, so code that already has a data source can build the use
 * case without a Provider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory implements Factory<ObserveNullablePrimaryInstitutionUseCase> {
  private final InstitutionDi module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory(InstitutionDi module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public ObserveNullablePrimaryInstitutionUseCase get() {
    // Nothing is cached here: two get() calls make two module calls, each with whatever the
    // provider returns at that moment.
    return observeNullablePrimaryInstitutionUseCase(module, institutionLocalDataSourceProvider.get());
  }

  public static InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory create(InstitutionDi module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  public static ObserveNullablePrimaryInstitutionUseCase observeNullablePrimaryInstitutionUseCase(InstitutionDi instance, InstitutionLocalDataSource institutionLocalDataSource) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // the binding itself is never null.
    return Preconditions.checkNotNullFromProvides(instance.observeNullablePrimaryInstitutionUseCase(institutionLocalDataSource));
  }
}
