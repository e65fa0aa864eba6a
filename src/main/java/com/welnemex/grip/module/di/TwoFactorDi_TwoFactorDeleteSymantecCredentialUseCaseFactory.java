/*
 * Assembles the use case that deletes a stored two-factor credential. It takes the same three
 * dependencies as the enrollment-deletion factory: the network service, the enrollments repository
 * and a dispatcher provider. Control runs from get() to the provider lookups, then to the static
 * helper, the module method and a null check; a non-null result is returned unchanged.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory implements Factory<TwoFactorDeleteSymantecCredentialUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> networkServiceProvider;

  private final Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider;

  /**
   * Resolved last in get(), so any failure from the network or repository provider surfaces before
   * this provider is asked.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> networkServiceProvider, Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.enrollmentsRepositoryProvider = enrollmentsRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TwoFactorDeleteSymantecCredentialUseCase get() {
    // Java evaluates the three get() arguments strictly left to right, which matters only if a
    // provider has side effects.
    return twoFactorDeleteSymantecCredentialUseCase(module, networkServiceProvider.get(), enrollmentsRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> networkServiceProvider, Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory(module, networkServiceProvider, enrollmentsRepositoryProvider, dispatcherProviderProvider);
  }

  public static TwoFactorDeleteSymantecCredentialUseCase twoFactorDeleteSymantecCredentialUseCase(TwoFactorDi instance, TwoFactorNetworkService networkService, TwoFactorEnrollmentsRepository enrollmentsRepository, DispatcherProvider dispatcherProvider) {
    // Returns the module's result as is; a null result throws NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorDeleteSymantecCredentialUseCase(networkService, enrollmentsRepository, dispatcherProvider));
  }
}
