/*
 * Produces the use case that deletes a two-factor enrollment, built by the TwoFactorDi module from
 * the network service, the enrollments repository and a dispatcher provider. get() resolves the
 * three providers left to right and passes their values to the static helper, which both calls the
 * module and requires a non-null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory implements Factory<TwoFactorDeleteEnrollmentUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> networkServiceProvider;

  private final Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider or module
   * fails only later, when get() dereferences it.
   */
  public TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> networkServiceProvider, Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.enrollmentsRepositoryProvider = enrollmentsRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TwoFactorDeleteEnrollmentUseCase get() {
    // Each call asks the module for a new use case, so two get() calls can yield two different
    // instances unless the module returns a shared one.
    return twoFactorDeleteEnrollmentUseCase(module, networkServiceProvider.get(), enrollmentsRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> networkServiceProvider, Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory(module, networkServiceProvider, enrollmentsRepositoryProvider, dispatcherProviderProvider);
  }

  /**
   * Builds the use case directly from dependencies the caller already holds, skipping the
   * providers; throws NullPointerException if the module method returns null.
   */
  public static TwoFactorDeleteEnrollmentUseCase twoFactorDeleteEnrollmentUseCase(TwoFactorDi instance, TwoFactorNetworkService networkService, TwoFactorEnrollmentsRepository enrollmentsRepository, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.twoFactorDeleteEnrollmentUseCase(networkService, enrollmentsRepository, dispatcherProvider));
  }
}
