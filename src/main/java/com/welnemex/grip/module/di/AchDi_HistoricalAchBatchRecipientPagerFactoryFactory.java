/*
 * Produces a HistoricalAchBatchRecipientPagerFactory for Dagger by passing an AchNetworkService, a
 * DispatcherProvider and a RequireCurrentUserUseCase to
 * AchDi.historicalAchBatchRecipientPagerFactory. The factory stores providers at construction and
 * defers all resolution to get(), which calls the static method. That method wraps the module call
 * in a not-null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.HistoricalAchBatchRecipientPagerFactory;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HistoricalAchBatchRecipientPagerFactory from AchDi.
 */
public final class AchDi_HistoricalAchBatchRecipientPagerFactoryFactory implements Factory<HistoricalAchBatchRecipientPagerFactory> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Stores its arguments unchecked, so a null module surfaces as a NullPointerException when the
   * static method calls into it.
   */
  public AchDi_HistoricalAchBatchRecipientPagerFactoryFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public HistoricalAchBatchRecipientPagerFactory get() {
    // Left-to-right evaluation resolves the network service, then the dispatchers, then the
    // current user. A throwing provider stops the call before any pager factory is built, and each
    // call repeats the resolution.
    return historicalAchBatchRecipientPagerFactory(module, achNetworkServiceProvider.get(), dispatcherProviderProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_HistoricalAchBatchRecipientPagerFactoryFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_HistoricalAchBatchRecipientPagerFactoryFactory(module, achNetworkServiceProvider, dispatcherProviderProvider, requireCurrentUserUseCaseProvider);
  }

  public static HistoricalAchBatchRecipientPagerFactory historicalAchBatchRecipientPagerFactory(AchDi instance,
      AchNetworkService achNetworkService,
      DispatcherProvider dispatcherProvider,
      RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // A null return from the module throws NullPointerException rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.historicalAchBatchRecipientPagerFactory(achNetworkService, dispatcherProvider, requireCurrentUserUseCase));
  }
}
