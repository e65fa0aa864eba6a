/*
 * Supplies a SubmitDepositUseCase by calling DepositDi.submitDepositUseCase with an institution
 * lookup use case, a current-user use case and a RemoteDepositNetworkService. Each get() call
 * resolves the three providers in that order and routes them through the static provision method,
 * which rejects a null result with NullPointerException. Nothing is cached, so each request
 * reaches the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.deposit.network.RemoteDepositNetworkService;
import com.welnemex.android.deposit.usecase.SubmitDepositUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositDi_SubmitDepositUseCaseFactory implements Factory<SubmitDepositUseCase> {
  private final DepositDi module;

  private final Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * A DepositDi_RemoteDepositNetworkServiceFactory is a Provider of this type, so it can be passed
   * in here. Either way, the service is resolved only when get() runs.
   */
  private final Provider<RemoteDepositNetworkService> remoteDepositNetworkServiceProvider;

  public DepositDi_SubmitDepositUseCaseFactory(DepositDi module,
      Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<RemoteDepositNetworkService> remoteDepositNetworkServiceProvider) {
    this.module = module;
    this.getInstitutionUseCaseProvider = getInstitutionUseCaseProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.remoteDepositNetworkServiceProvider = remoteDepositNetworkServiceProvider;
  }

  @Override
  public SubmitDepositUseCase get() {
    // Resolves each provider once per call, in the order of the module's parameters, and delegates
    // to the static method.
    return submitDepositUseCase(module, getInstitutionUseCaseProvider.get(), requireCurrentUserUseCaseProvider.get(), remoteDepositNetworkServiceProvider.get());
  }

  public static DepositDi_SubmitDepositUseCaseFactory create(DepositDi module,
      Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<RemoteDepositNetworkService> remoteDepositNetworkServiceProvider) {
    return new DepositDi_SubmitDepositUseCaseFactory(module, getInstitutionUseCaseProvider, requireCurrentUserUseCaseProvider, remoteDepositNetworkServiceProvider);
  }

  /**
   * Takes already resolved dependencies. A null return from the module becomes a
   * NullPointerException here rather than a null use case.
   */
  public static SubmitDepositUseCase submitDepositUseCase(DepositDi instance,
      GetInstitutionUseCase getInstitutionUseCase,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      RemoteDepositNetworkService remoteDepositNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.submitDepositUseCase(getInstitutionUseCase, requireCurrentUserUseCase, remoteDepositNetworkService));
  }
}
