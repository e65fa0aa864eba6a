/*
 * Produces the token enrollment use case from the two-factor network service and a dispatcher
 * provider, combined by the TwoFactorDi module. get() obtains both from their providers, then the
 * static helper calls the module and fails at once with NullPointerException if the module returns
 * null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory implements Factory<TwoFactorSymantecEnrollmentUseCase> {
  private final TwoFactorDi module;

  /**
   * Asked for a value on each get(), in the same order as the module method's parameters.
   */
  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TwoFactorSymantecEnrollmentUseCase get() {
    return twoFactorSymantecEnrollmentUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor; the factory holds only references, so creating it resolves no
   * dependency.
   */
  public static TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProviderProvider);
  }

  public static TwoFactorSymantecEnrollmentUseCase twoFactorSymantecEnrollmentUseCase(TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.twoFactorSymantecEnrollmentUseCase(twoFactorNetworkService, dispatcherProvider));
  }
}
