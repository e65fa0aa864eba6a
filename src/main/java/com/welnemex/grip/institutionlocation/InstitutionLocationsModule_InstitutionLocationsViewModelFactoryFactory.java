/*
 * Builds InstitutionLocationsViewModel.Factory for Dagger by calling the module's provides method.
 * The constructor and create only store the module and the three providers, and nothing is read
 * from them until get runs. Each get asks every provider once and passes the values, with the
 * module, to the static helper. A caller that already holds the dependencies can use that helper
 * directly.
 */
package com.welnemex.grip.institutionlocation;

import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.util.GooglePlayServicesUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory implements Factory<InstitutionLocationsViewModel.Factory> {
  private final InstitutionLocationsModule module;

  private final Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<GetInstitutionLocationsUseCase> institutionLocationsUseCaseProvider;

  /**
   * A null provider is stored as is and fails only when get calls it.
   */
  public InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory(InstitutionLocationsModule module, Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider, Provider<GripApplication> applicationProvider, Provider<GetInstitutionLocationsUseCase> institutionLocationsUseCaseProvider) {
    this.module = module;
    this.googlePlayServicesUtilProvider = googlePlayServicesUtilProvider;
    this.applicationProvider = applicationProvider;
    this.institutionLocationsUseCaseProvider = institutionLocationsUseCaseProvider;
  }

  @Override
  public InstitutionLocationsViewModel.Factory get() {
    // Nothing is cached here: each call returns a new Factory from the module.
    return institutionLocationsViewModelFactory(module, googlePlayServicesUtilProvider.get(), applicationProvider.get(), institutionLocationsUseCaseProvider.get());
  }

  public static InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory create(InstitutionLocationsModule module, Provider<GooglePlayServicesUtil> googlePlayServicesUtilProvider, Provider<GripApplication> applicationProvider, Provider<GetInstitutionLocationsUseCase> institutionLocationsUseCaseProvider) {
    return new InstitutionLocationsModule_InstitutionLocationsViewModelFactoryFactory(module, googlePlayServicesUtilProvider, applicationProvider, institutionLocationsUseCaseProvider);
  }

  public static InstitutionLocationsViewModel.Factory institutionLocationsViewModelFactory(InstitutionLocationsModule instance, GooglePlayServicesUtil googlePlayServicesUtil, GripApplication application, GetInstitutionLocationsUseCase institutionLocationsUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, since the
    // provides method is not marked nullable; otherwise it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.institutionLocationsViewModelFactory(googlePlayServicesUtil, application, institutionLocationsUseCase));
  }
}
