/*
 * Supplies an InitiateAchBatchUseCase by resolving an AchNetworkService and a
 * RequireCurrentUserUseCase and passing them to the AchDi module's initiateAchBatchUseCase.
 * Nothing is cached here, so every get() resolves both providers and calls the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.InitiateAchBatchUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_InitiateAchBatchUseCaseFactory implements Factory<InitiateAchBatchUseCase> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public AchDi_InitiateAchBatchUseCaseFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  /**
   * The network service is resolved before the current-user use case; an exception from either
   * provider propagates and no use case is built. Two get() calls give two module calls.
   */
  @Override
  public InitiateAchBatchUseCase get() {
    return initiateAchBatchUseCase(module, achNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_InitiateAchBatchUseCaseFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_InitiateAchBatchUseCaseFactory(module, achNetworkServiceProvider, requireCurrentUserUseCaseProvider);
  }

  /**
   * Callers holding resolved dependencies can use this directly; checkNotNullFromProvides throws a
   * NullPointerException for a null result.
   */
  public static InitiateAchBatchUseCase initiateAchBatchUseCase(AchDi instance,
      AchNetworkService achNetworkService, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.initiateAchBatchUseCase(achNetworkService, requireCurrentUserUseCase));
  }
}
