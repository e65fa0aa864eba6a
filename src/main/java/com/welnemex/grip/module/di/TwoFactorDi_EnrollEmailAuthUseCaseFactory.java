/*
 * Supplies a TwoFactorEnrollEmailAuthUseCase by calling enrollEmailAuthUseCase on the TwoFactorDi
 * module with a TwoFactorNetworkService and a DispatcherProvider. get() fetches both from
 * providers at call time and delegates to the static method, which can also be called directly
 * with ready values.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_EnrollEmailAuthUseCaseFactory implements Factory<TwoFactorEnrollEmailAuthUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> networkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TwoFactorDi_EnrollEmailAuthUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> networkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TwoFactorEnrollEmailAuthUseCase get() {
    // Each call resolves the providers again and invokes the module method again, since this class
    // stores no result. The network service is resolved first, then the dispatchers.
    return enrollEmailAuthUseCase(module, networkServiceProvider.get(), dispatcherProviderProvider.get());
  }

  public static TwoFactorDi_EnrollEmailAuthUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> networkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_EnrollEmailAuthUseCaseFactory(module, networkServiceProvider, dispatcherProviderProvider);
  }

  public static TwoFactorEnrollEmailAuthUseCase enrollEmailAuthUseCase(TwoFactorDi instance, TwoFactorNetworkService networkService, DispatcherProvider dispatcherProvider) {
    // Fails with NullPointerException if the module method yields null, so a missing use case is
    // caught at the point it is provided.
    return Preconditions.checkNotNullFromProvides(instance.enrollEmailAuthUseCase(networkService, dispatcherProvider));
  }
}
