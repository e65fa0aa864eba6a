/*
 * Builds an ObserveAccountInstitutionLinksUseCase for Dagger by passing one
 * InstitutionLinkLocalDataSource, taken from its provider, to the UseCaseModule method of the same
 * name. The instance get() path and the static path both end in the same null-checked module call.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory implements Factory<ObserveAccountInstitutionLinksUseCase> {
  private final UseCaseModule module;

  private final Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider;

  public UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory(UseCaseModule module, Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider) {
    this.module = module;
    this.institutionLinkLocalDataSourceProvider = institutionLinkLocalDataSourceProvider;
  }

  @Override
  public ObserveAccountInstitutionLinksUseCase get() {
    // The data source is resolved again on every call and no result is kept, so each get() runs
    // the module method anew.
    return observeAccountInstitutionLinksUseCase(module, institutionLinkLocalDataSourceProvider.get());
  }

  public static UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory create(UseCaseModule module, Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider) {
    return new UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory(module, institutionLinkLocalDataSourceProvider);
  }

  public static ObserveAccountInstitutionLinksUseCase observeAccountInstitutionLinksUseCase(UseCaseModule instance, InstitutionLinkLocalDataSource institutionLinkLocalDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.observeAccountInstitutionLinksUseCase(institutionLinkLocalDataSource));
  }
}
