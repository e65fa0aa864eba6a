/*
 * Supplies a GetAchBatchEffectiveDatesUseCase by resolving an AchNetworkService and a
 * RequireCurrentUserUseCase from their providers and passing both to the AchDi module's matching
 * method. Both dependencies are obtained on every get() call, before the module is invoked, and a
 * null result from the module is rejected.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.GetAchBatchEffectiveDatesUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_GetAchBatchEffectiveDatesUseCaseFactory implements Factory<GetAchBatchEffectiveDatesUseCase> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public AchDi_GetAchBatchEffectiveDatesUseCaseFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the network service provider is called first,
   * then the current-user provider; if either throws, the module method is never reached. Two
   * get() calls mean two calls to each provider.
   */
  @Override
  public GetAchBatchEffectiveDatesUseCase get() {
    return getAchBatchEffectiveDatesUseCase(module, achNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_GetAchBatchEffectiveDatesUseCaseFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_GetAchBatchEffectiveDatesUseCaseFactory(module, achNetworkServiceProvider, requireCurrentUserUseCaseProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, so callers only ever receive a
   * non-null use case.
   */
  public static GetAchBatchEffectiveDatesUseCase getAchBatchEffectiveDatesUseCase(AchDi instance,
      AchNetworkService achNetworkService, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.getAchBatchEffectiveDatesUseCase(achNetworkService, requireCurrentUserUseCase));
  }
}
