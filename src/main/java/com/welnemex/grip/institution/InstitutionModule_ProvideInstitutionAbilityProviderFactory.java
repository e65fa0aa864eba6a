/*
 * Exposes InstitutionModule.provideInstitutionAbilityProvider as a Dagger Factory. It stores the
 * module and the providers of RequirePrimaryInstitutionUseCase and ActiveUserEntryProvider. get()
 * pulls one value from each and lets the module build a new InstitutionAbilityProvider,
 * null-checking the result.
 */
package com.welnemex.grip.institution;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.grip.loader.dataprovider.ActiveUserEntryProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionModule_ProvideInstitutionAbilityProviderFactory implements Factory<InstitutionAbilityProvider> {
  private final InstitutionModule module;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<ActiveUserEntryProvider> activeUserEntryProvider;

  public InstitutionModule_ProvideInstitutionAbilityProviderFactory(InstitutionModule module, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<ActiveUserEntryProvider> activeUserEntryProvider) {
    this.module = module;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.activeUserEntryProvider = activeUserEntryProvider;
  }

  @Override
  public InstitutionAbilityProvider get() {
    // Each call builds a separate InstitutionAbilityProvider, since neither this class nor the
    // module method caches one.
    return provideInstitutionAbilityProvider(module, requirePrimaryInstitutionUseCaseProvider.get(), activeUserEntryProvider.get());
  }

  public static InstitutionModule_ProvideInstitutionAbilityProviderFactory create(InstitutionModule module, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<ActiveUserEntryProvider> activeUserEntryProvider) {
    return new InstitutionModule_ProvideInstitutionAbilityProviderFactory(module, requirePrimaryInstitutionUseCaseProvider, activeUserEntryProvider);
  }

  public static InstitutionAbilityProvider provideInstitutionAbilityProvider(InstitutionModule instance, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, ActiveUserEntryProvider activeUserEntry) {
    // Usable without providers when both dependencies are already built; a null from the module
    // method throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideInstitutionAbilityProvider(requirePrimaryInstitutionUseCase, activeUserEntry));
  }
}
