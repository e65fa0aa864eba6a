/*
 * Fills the one @Inject field of MainInstitutionDataProvider, whose init block asks
 * GripApplication.injectableComponent to inject it. injectMembers asks the stored Provider for a
 * use case and passes it to the static setter, which writes the lateinit field directly.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainInstitutionDataProvider_MembersInjector implements MembersInjector<MainInstitutionDataProvider> {
  /**
   * Asked once per injectMembers call; shared or new instances depend on its binding.
   */
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public MainInstitutionDataProvider_MembersInjector(Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  public static MembersInjector<MainInstitutionDataProvider> create(Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new MainInstitutionDataProvider_MembersInjector(requirePrimaryInstitutionUseCaseProvider);
  }

  @Override
  public void injectMembers(MainInstitutionDataProvider instance) {
    // If the provider throws, the field stays uninitialized and the later provideData fails on
    // reading it.
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
  }

  /**
   * Static, so a caller can also set a use case of its own choosing without a provider.
   */
  public static void injectRequirePrimaryInstitutionUseCase(MainInstitutionDataProvider instance, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }
}
