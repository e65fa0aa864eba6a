/*
 * Supplies an UninitiateAchBatchUseCase by querying the network-service and current-user providers
 * on each get(). It passes both values to the AchDi module's uninitiateAchBatchUseCase method. The
 * static helper wraps that call in a null check, so a null module result becomes a
 * NullPointerException instead of a returned null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.UninitiateAchBatchUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_UninitiateAchBatchUseCaseFactory implements Factory<UninitiateAchBatchUseCase> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public AchDi_UninitiateAchBatchUseCaseFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public UninitiateAchBatchUseCase get() {
    // The network service is fetched before the current-user use case. If either provider throws,
    // the module is never called.
    return uninitiateAchBatchUseCase(module, achNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_UninitiateAchBatchUseCaseFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_UninitiateAchBatchUseCaseFactory(module, achNetworkServiceProvider, requireCurrentUserUseCaseProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, without going through providers. A
   * null module here fails with a NullPointerException.
   */
  public static UninitiateAchBatchUseCase uninitiateAchBatchUseCase(AchDi module,
      AchNetworkService achNetworkService,
      RequireCurrentUserUseCase requireCurrentUserUseCase) {
    return Preconditions.checkNotNullFromProvides(module.uninitiateAchBatchUseCase(achNetworkService, requireCurrentUserUseCase));
  }
}
