/*
 * Supplies an ActiveAchBatchListPagerFactory by passing an AchNetworkService, a DispatcherProvider
 * and a RequireCurrentUserUseCase to AchDi.activeAchBatchListPagerFactory. The constructor and
 * create() only capture the providers. get() resolves them and routes through the static method,
 * which is also usable directly and rejects a null result from the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ActiveAchBatchListPagerFactory from AchDi.
 */
public final class AchDi_ActiveAchBatchListPagerFactoryFactory implements Factory<ActiveAchBatchListPagerFactory> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * The three provider types differ, so a call that passes them in the wrong order fails to
   * compile.
   */
  public AchDi_ActiveAchBatchListPagerFactoryFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public ActiveAchBatchListPagerFactory get() {
    // Resolution runs left to right on every call: network service, dispatchers, then current
    // user. An exception from one provider prevents the later ones and the module method from
    // running.
    return activeAchBatchListPagerFactory(module, achNetworkServiceProvider.get(), dispatcherProviderProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_ActiveAchBatchListPagerFactoryFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_ActiveAchBatchListPagerFactoryFactory(module, achNetworkServiceProvider, dispatcherProviderProvider, requireCurrentUserUseCaseProvider);
  }

  public static ActiveAchBatchListPagerFactory activeAchBatchListPagerFactory(AchDi instance,
      AchNetworkService achNetworkService,
      DispatcherProvider dispatcherProvider,
      RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // A null from the module method throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.activeAchBatchListPagerFactory(achNetworkService, dispatcherProvider, requireCurrentUserUseCase));
  }
}
