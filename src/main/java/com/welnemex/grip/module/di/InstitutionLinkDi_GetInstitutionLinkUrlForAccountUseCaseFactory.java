package com.welnemex.grip.module.di;

import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory implements Factory<GetInstitutionLinkUrlForAccountUseCase> {
  private final InstitutionLinkDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<InstitutionLinkNetworkService> accountNetworkServiceProvider;

  public InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory(InstitutionLinkDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<InstitutionLinkNetworkService> accountNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.accountNetworkServiceProvider = accountNetworkServiceProvider;
  }

  @Override
  public GetInstitutionLinkUrlForAccountUseCase get() {
    return getInstitutionLinkUrlForAccountUseCase(module, requireCurrentUserUseCaseProvider.get(), accountNetworkServiceProvider.get());
  }

  public static InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory create(InstitutionLinkDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<InstitutionLinkNetworkService> accountNetworkServiceProvider) {
    return new InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory(module, requireCurrentUserUseCaseProvider, accountNetworkServiceProvider);
  }

  public static GetInstitutionLinkUrlForAccountUseCase getInstitutionLinkUrlForAccountUseCase(InstitutionLinkDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, InstitutionLinkNetworkService accountNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionLinkUrlForAccountUseCase(requireCurrentUserUseCase, accountNetworkService));
  }
}
