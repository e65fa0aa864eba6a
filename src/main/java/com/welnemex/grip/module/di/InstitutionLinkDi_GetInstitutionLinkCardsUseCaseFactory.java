/*
 * Supplies GetInstitutionLinkCardsUseCase by combining two bindings, RequireCurrentUserUseCase and
 * InstitutionLinkNetworkService, through the InstitutionLinkDi module. The constructor stores
 * providers only. get() resolves both, in that order, and hands them to the static method, which
 * calls the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkCardsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionLinkDi_GetInstitutionLinkCardsUseCaseFactory implements Factory<GetInstitutionLinkCardsUseCase> {
  private final InstitutionLinkDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Resolving this provider may trigger construction of the network service, and with it its
   * HttpClient and error-handler dependencies, depending on how the component scopes that binding.
   */
  private final Provider<InstitutionLinkNetworkService> institutionLinkNetworkServiceProvider;

  public InstitutionLinkDi_GetInstitutionLinkCardsUseCaseFactory(InstitutionLinkDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<InstitutionLinkNetworkService> institutionLinkNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.institutionLinkNetworkServiceProvider = institutionLinkNetworkServiceProvider;
  }

  @Override
  public GetInstitutionLinkCardsUseCase get() {
    // The argument order here must follow the module method's parameters; the two types differ, so
    // a swap fails to compile rather than binding the wrong value.
    return getInstitutionLinkCardsUseCase(module, requireCurrentUserUseCaseProvider.get(), institutionLinkNetworkServiceProvider.get());
  }

  public static InstitutionLinkDi_GetInstitutionLinkCardsUseCaseFactory create(InstitutionLinkDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<InstitutionLinkNetworkService> institutionLinkNetworkServiceProvider) {
    return new InstitutionLinkDi_GetInstitutionLinkCardsUseCaseFactory(module, requireCurrentUserUseCaseProvider, institutionLinkNetworkServiceProvider);
  }

  public static GetInstitutionLinkCardsUseCase getInstitutionLinkCardsUseCase(InstitutionLinkDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, InstitutionLinkNetworkService institutionLinkNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionLinkCardsUseCase(requireCurrentUserUseCase, institutionLinkNetworkService));
  }
}
