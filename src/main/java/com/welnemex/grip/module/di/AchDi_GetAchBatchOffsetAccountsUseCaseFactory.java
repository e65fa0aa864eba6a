/*
 * Builds a GetAchBatchOffsetAccountsUseCase for the dependency graph: get() pulls an
 * AchNetworkService and a RequireCurrentUserUseCase from the stored providers and hands them to
 * the AchDi module's getAchBatchOffsetAccountsUseCase. Nothing is cached here, so each request
 * resolves both providers and calls the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.GetAchBatchOffsetAccountsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_GetAchBatchOffsetAccountsUseCaseFactory implements Factory<GetAchBatchOffsetAccountsUseCase> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public AchDi_GetAchBatchOffsetAccountsUseCaseFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  /**
   * Resolution is eager and ordered: the network service first, the current-user use case second,
   * then the module call. An exception from either provider propagates unchanged and no use case
   * is created.
   */
  @Override
  public GetAchBatchOffsetAccountsUseCase get() {
    return getAchBatchOffsetAccountsUseCase(module, achNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_GetAchBatchOffsetAccountsUseCaseFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_GetAchBatchOffsetAccountsUseCaseFactory(module, achNetworkServiceProvider, requireCurrentUserUseCaseProvider);
  }

  /**
   * Static path for callers that already hold resolved dependencies; a null return from the module
   * becomes a NullPointerException here rather than a null injection.
   */
  public static GetAchBatchOffsetAccountsUseCase getAchBatchOffsetAccountsUseCase(AchDi instance,
      AchNetworkService achNetworkService, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.getAchBatchOffsetAccountsUseCase(achNetworkService, requireCurrentUserUseCase));
  }
}
