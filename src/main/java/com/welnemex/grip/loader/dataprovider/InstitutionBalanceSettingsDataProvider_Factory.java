/*
 * Builds InstitutionBalanceSettingsDataProvider for Dagger. get() asks the provider for a use case
 * and passes it through newInstance to the constructor, so every get() gives a new data provider.
 * The static create and newInstance let the component build either the factory or the instance
 * directly.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstitutionBalanceSettingsDataProvider_Factory implements Factory<InstitutionBalanceSettingsDataProvider> {
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public InstitutionBalanceSettingsDataProvider_Factory(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public InstitutionBalanceSettingsDataProvider get() {
    // One provider lookup per call; the use case it returns depends on that provider's binding.
    return newInstance(requirePrimaryInstitutionUseCaseProvider.get());
  }

  /**
   * Only wraps the provider; nothing is looked up until get() is called.
   */
  public static InstitutionBalanceSettingsDataProvider_Factory create(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new InstitutionBalanceSettingsDataProvider_Factory(requirePrimaryInstitutionUseCaseProvider);
  }

  /**
   * Constructs directly with the given use case, with no provider involved.
   */
  public static InstitutionBalanceSettingsDataProvider newInstance(
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    return new InstitutionBalanceSettingsDataProvider(requirePrimaryInstitutionUseCase);
  }
}
