/*
 * Hands Dagger an ObservePrimaryInstitutionUseCase built by UseCaseModule from an
 * InstitutionLocalDataSource. get() resolves the data source through the stored provider and then
 * delegates to the static method, which makes the module call and rejects a null return.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ObservePrimaryInstitutionUseCaseFactory implements Factory<ObservePrimaryInstitutionUseCase> {
  private final UseCaseModule module;

  /**
   * Held as a Provider rather than a resolved value, so the data source is looked up only when
   * get() runs, not when the factory is built.
   */
  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  public UseCaseModule_ObservePrimaryInstitutionUseCaseFactory(UseCaseModule module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
  }

  @Override
  public ObservePrimaryInstitutionUseCase get() {
    return observePrimaryInstitutionUseCase(module, institutionLocalDataSourceProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it only forwards both arguments.
   */
  public static UseCaseModule_ObservePrimaryInstitutionUseCaseFactory create(UseCaseModule module, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider) {
    return new UseCaseModule_ObservePrimaryInstitutionUseCaseFactory(module, institutionLocalDataSourceProvider);
  }

  public static ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase(UseCaseModule instance, InstitutionLocalDataSource institutionLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.observePrimaryInstitutionUseCase(institutionLocalDataSource));
  }
}
