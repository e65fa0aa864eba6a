/*
 * Supplies GetInstitutionLinkUrlUseCase by the same two-dependency path as the account variant.
 * get() resolves RequireCurrentUserUseCase and InstitutionLinkNetworkService from their providers
 * and passes them, with the stored InstitutionLinkDi, to the static method. That method calls the
 * module's getInstitutionLinkUrlUseCase and returns its result only if it is non-null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionLinkDi_GetInstitutionLinkUrlUseCaseFactory implements Factory<GetInstitutionLinkUrlUseCase> {
  private final InstitutionLinkDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Same provider type as in the sibling factories, so every institution-link use case receives
   * the service from one binding.
   */
  private final Provider<InstitutionLinkNetworkService> institutionLinkNetworkServiceProvider;

  public InstitutionLinkDi_GetInstitutionLinkUrlUseCaseFactory(InstitutionLinkDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<InstitutionLinkNetworkService> institutionLinkNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.institutionLinkNetworkServiceProvider = institutionLinkNetworkServiceProvider;
  }

  @Override
  public GetInstitutionLinkUrlUseCase get() {
    // No instance is kept between calls; a second get() repeats both provider lookups and the
    // module call, so any reuse depends on the scopes of the bindings.
    return getInstitutionLinkUrlUseCase(module, requireCurrentUserUseCaseProvider.get(), institutionLinkNetworkServiceProvider.get());
  }

  public static InstitutionLinkDi_GetInstitutionLinkUrlUseCaseFactory create(InstitutionLinkDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<InstitutionLinkNetworkService> institutionLinkNetworkServiceProvider) {
    return new InstitutionLinkDi_GetInstitutionLinkUrlUseCaseFactory(module, requireCurrentUserUseCaseProvider, institutionLinkNetworkServiceProvider);
  }

  public static GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase(InstitutionLinkDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, InstitutionLinkNetworkService institutionLinkNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionLinkUrlUseCase(requireCurrentUserUseCase, institutionLinkNetworkService));
  }
}
