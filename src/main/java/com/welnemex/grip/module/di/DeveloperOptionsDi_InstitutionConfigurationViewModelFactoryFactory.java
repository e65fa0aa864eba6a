package com.welnemex.grip.module.di;

import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the institution configuration view model factory through DeveloperOptionsDi. The module
 * and providers are fixed when this object is built, and no result is kept between calls.
 */
public final class DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory implements Factory<DeveloperInstitutionConfigurationViewModel.Factory> {
  private final DeveloperOptionsDi module;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<UpdatePrimaryInstitutionUseCase> updatePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory(
      DeveloperOptionsDi module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<UpdatePrimaryInstitutionUseCase> updatePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.updatePrimaryInstitutionUseCaseProvider = updatePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call asks all three providers again, in parameter order. The module therefore receives
   * whatever use cases and dispatchers those providers return at that moment.
   */
  @Override
  public DeveloperInstitutionConfigurationViewModel.Factory get() {
    return institutionConfigurationViewModelFactory(module, requirePrimaryInstitutionUseCaseProvider.get(), updatePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory create(
      DeveloperOptionsDi module,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<UpdatePrimaryInstitutionUseCase> updatePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory(module, requirePrimaryInstitutionUseCaseProvider, updatePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  /**
   * A null returned by the module method is turned into a NullPointerException, so callers never
   * get a null factory.
   */
  public static DeveloperInstitutionConfigurationViewModel.Factory institutionConfigurationViewModelFactory(
      DeveloperOptionsDi instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase,
      UpdatePrimaryInstitutionUseCase updatePrimaryInstitutionUseCase,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.institutionConfigurationViewModelFactory(requirePrimaryInstitutionUseCase, updatePrimaryInstitutionUseCase, dispatchers));
  }
}
