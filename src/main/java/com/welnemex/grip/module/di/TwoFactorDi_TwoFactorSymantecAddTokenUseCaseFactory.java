/*
 * Builds the add-token use case from the two-factor network service and a dispatcher provider,
 * combined by the TwoFactorDi module. Both providers are queried in get() before the module is
 * called, and a null return from the module becomes a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory implements Factory<TwoFactorSymantecAddTokenUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Only stores references; no dependency is resolved until get() is called.
   */
  public TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TwoFactorSymantecAddTokenUseCase get() {
    return twoFactorSymantecAddTokenUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProviderProvider.get());
  }

  public static TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProviderProvider);
  }

  /**
   * Takes the two dependencies directly, so the use case can be built outside the provider graph;
   * the module reference must be non-null or the call throws NullPointerException.
   */
  public static TwoFactorSymantecAddTokenUseCase twoFactorSymantecAddTokenUseCase(TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.twoFactorSymantecAddTokenUseCase(twoFactorNetworkService, dispatcherProvider));
  }
}
