/*
 * Supplies GetInstitutionLinkUrlForAccountUseCase from InstitutionLinkDi, wiring in
 * RequireCurrentUserUseCase and InstitutionLinkNetworkService. Construction and create() only
 * record the module and the two providers. Each get() call resolves the current-user use case and
 * then the network service, and forwards both with the module to the static method, whose result
 * is null-checked before it is returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory implements Factory<GetInstitutionLinkUrlForAccountUseCase> {
  private final InstitutionLinkDi module;

  /**
   * Kept as a Provider, so the current-user use case is looked up on each get() call rather than
   * once when this factory is made.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<InstitutionLinkNetworkService> institutionLinkNetworkServiceProvider;

  public InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory(InstitutionLinkDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<InstitutionLinkNetworkService> institutionLinkNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.institutionLinkNetworkServiceProvider = institutionLinkNetworkServiceProvider;
  }

  @Override
  public GetInstitutionLinkUrlForAccountUseCase get() {
    return getInstitutionLinkUrlForAccountUseCase(module, requireCurrentUserUseCaseProvider.get(), institutionLinkNetworkServiceProvider.get());
  }

  public static InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory create(InstitutionLinkDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<InstitutionLinkNetworkService> institutionLinkNetworkServiceProvider) {
    return new InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory(module, requireCurrentUserUseCaseProvider, institutionLinkNetworkServiceProvider);
  }

  public static GetInstitutionLinkUrlForAccountUseCase getInstitutionLinkUrlForAccountUseCase(InstitutionLinkDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, InstitutionLinkNetworkService institutionLinkNetworkService) {
    // Static, so a caller holding both dependencies can build the use case without providers; the
    // module method returns a constructor call, so the NullPointerException path is not reached.
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionLinkUrlForAccountUseCase(requireCurrentUserUseCase, institutionLinkNetworkService));
  }
}
