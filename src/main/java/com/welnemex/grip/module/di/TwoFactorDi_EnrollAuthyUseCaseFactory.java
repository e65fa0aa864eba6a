/*
 * Supplies a TwoFactorEnrollmentAuthyUseCase by passing a TwoFactorNetworkService and a
 * DispatcherProvider to enrollAuthyUseCase on the TwoFactorDi module. get() pulls both values from
 * their providers when it is called, then routes them through the static enrollAuthyUseCase, which
 * callers holding the values directly can also use.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_EnrollAuthyUseCaseFactory implements Factory<TwoFactorEnrollmentAuthyUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TwoFactorDi_EnrollAuthyUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TwoFactorEnrollmentAuthyUseCase get() {
    // Nothing is cached here, so every get() asks both providers again and runs the module method
    // again. Java evaluates the arguments left to right, so the network service is resolved before
    // the dispatchers.
    return enrollAuthyUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProviderProvider.get());
  }

  public static TwoFactorDi_EnrollAuthyUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_EnrollAuthyUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProviderProvider);
  }

  public static TwoFactorEnrollmentAuthyUseCase enrollAuthyUseCase(TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.enrollAuthyUseCase(twoFactorNetworkService, dispatcherProvider));
  }
}
