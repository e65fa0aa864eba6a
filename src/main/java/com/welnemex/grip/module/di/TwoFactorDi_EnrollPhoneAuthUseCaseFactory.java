/*
 * Supplies a TwoFactorEnrollPhoneAuthUseCase by passing a TwoFactorNetworkService and a
 * DispatcherProvider to enrollPhoneAuthUseCase on the TwoFactorDi module. get() looks both up from
 * their providers when called and delegates to the static method, which also serves callers with
 * values already in hand.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_EnrollPhoneAuthUseCaseFactory implements Factory<TwoFactorEnrollPhoneAuthUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> networkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TwoFactorDi_EnrollPhoneAuthUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> networkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TwoFactorEnrollPhoneAuthUseCase get() {
    // No instance is kept, so each get() repeats the provider lookups and the module call. The
    // network service is fetched before the dispatchers.
    return enrollPhoneAuthUseCase(module, networkServiceProvider.get(), dispatcherProviderProvider.get());
  }

  public static TwoFactorDi_EnrollPhoneAuthUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> networkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_EnrollPhoneAuthUseCaseFactory(module, networkServiceProvider, dispatcherProviderProvider);
  }

  public static TwoFactorEnrollPhoneAuthUseCase enrollPhoneAuthUseCase(TwoFactorDi instance, TwoFactorNetworkService networkService, DispatcherProvider dispatcherProvider) {
    // Throws NullPointerException if the module method returns null, so consumers can rely on a
    // non-null use case.
    return Preconditions.checkNotNullFromProvides(instance.enrollPhoneAuthUseCase(networkService, dispatcherProvider));
  }
}
