/*
 * Produces an ActiveAchBatchRecipientPagerFactory for Dagger from an AchNetworkService, a
 * DispatcherProvider and a RequireCurrentUserUseCase, joined by
 * AchDi.activeAchBatchRecipientPagerFactory. Nothing is resolved at construction. Each get()
 * fetches all three values and calls the static method, which throws NullPointerException if the
 * module hands back null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.ActiveAchBatchRecipientPagerFactory;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ActiveAchBatchRecipientPagerFactory from AchDi.
 */
public final class AchDi_ActiveAchBatchRecipientPagerFactoryFactory implements Factory<ActiveAchBatchRecipientPagerFactory> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Arguments are stored without checks, so a null module or provider shows up only as an
   * exception from get().
   */
  public AchDi_ActiveAchBatchRecipientPagerFactoryFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public ActiveAchBatchRecipientPagerFactory get() {
    // Each call asks all three providers again, in argument order, so this factory holds no
    // instance of its own; a throwing provider stops the build before the module method.
    return activeAchBatchRecipientPagerFactory(module, achNetworkServiceProvider.get(), dispatcherProviderProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_ActiveAchBatchRecipientPagerFactoryFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_ActiveAchBatchRecipientPagerFactoryFactory(module, achNetworkServiceProvider, dispatcherProviderProvider, requireCurrentUserUseCaseProvider);
  }

  /**
   * Direct entry for callers that already have the three values; the parameter order matches the
   * module method.
   */
  public static ActiveAchBatchRecipientPagerFactory activeAchBatchRecipientPagerFactory(AchDi instance,
      AchNetworkService achNetworkService,
      DispatcherProvider dispatcherProvider,
      RequireCurrentUserUseCase requireCurrentUserUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.activeAchBatchRecipientPagerFactory(achNetworkService, dispatcherProvider, requireCurrentUserUseCase));
  }
}
