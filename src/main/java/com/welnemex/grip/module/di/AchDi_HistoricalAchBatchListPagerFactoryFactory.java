/*
 * Supplies a HistoricalAchBatchListPagerFactory built by AchDi.historicalAchBatchListPagerFactory
 * from an AchNetworkService, a DispatcherProvider and a RequireCurrentUserUseCase. Construction
 * only records the module and providers. get() resolves them in parameter order and forwards them
 * through the static method, which checks that the module did not return null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HistoricalAchBatchListPagerFactory from AchDi.
 */
public final class AchDi_HistoricalAchBatchListPagerFactoryFactory implements Factory<HistoricalAchBatchListPagerFactory> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Distinct provider types mean a misordered call is a compile error; no provider is invoked
   * here.
   */
  public AchDi_HistoricalAchBatchListPagerFactoryFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public HistoricalAchBatchListPagerFactory get() {
    // The three dependencies are fetched anew on every call; an exception from an earlier provider
    // means later providers and the module method are skipped.
    return historicalAchBatchListPagerFactory(module, achNetworkServiceProvider.get(), dispatcherProviderProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_HistoricalAchBatchListPagerFactoryFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_HistoricalAchBatchListPagerFactoryFactory(module, achNetworkServiceProvider, dispatcherProviderProvider, requireCurrentUserUseCaseProvider);
  }

  public static HistoricalAchBatchListPagerFactory historicalAchBatchListPagerFactory(AchDi instance,
      AchNetworkService achNetworkService,
      DispatcherProvider dispatcherProvider,
      RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // Takes the same three values as the module method, in the same order, and throws
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.historicalAchBatchListPagerFactory(achNetworkService, dispatcherProvider, requireCurrentUserUseCase));
  }
}
