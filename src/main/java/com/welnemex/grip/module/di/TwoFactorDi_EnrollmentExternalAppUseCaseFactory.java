/*
 * Supplies a TwoFactorEnrollmentExternalAppUseCase by handing a TwoFactorNetworkService and a
 * DispatcherProvider to enrollmentExternalAppUseCase on the TwoFactorDi module. get() fetches both
 * from providers at call time and routes them through the static method, which can also be called
 * directly with existing values.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_EnrollmentExternalAppUseCaseFactory implements Factory<TwoFactorEnrollmentExternalAppUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Holds the module and providers unchanged. Nothing is resolved yet, so construction works even
   * before the provided objects can be built.
   */
  public TwoFactorDi_EnrollmentExternalAppUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TwoFactorEnrollmentExternalAppUseCase get() {
    // Resolves the network service, then the dispatchers, and invokes the module method again on
    // every call, since no result is stored.
    return enrollmentExternalAppUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProviderProvider.get());
  }

  public static TwoFactorDi_EnrollmentExternalAppUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_EnrollmentExternalAppUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProviderProvider);
  }

  public static TwoFactorEnrollmentExternalAppUseCase enrollmentExternalAppUseCase(TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException when the module method returns null, keeping the provided use
    // case non-null.
    return Preconditions.checkNotNullFromProvides(instance.enrollmentExternalAppUseCase(twoFactorNetworkService, dispatcherProvider));
  }
}
