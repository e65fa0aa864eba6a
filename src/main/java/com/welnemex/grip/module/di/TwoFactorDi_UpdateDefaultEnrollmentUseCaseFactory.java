/*
 * Builds the update-default-enrollment use case, which the TwoFactorDi module creates from the
 * network service, the enrollments repository and a dispatcher provider. get() looks up each
 * provider in argument order, then the static helper runs the module method and rejects a null
 * result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory implements Factory<UpdateDefaultEnrollmentUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  /**
   * Whether this repository instance is shared with other use cases depends on how its provider is
   * bound; this class calls get() on it each time.
   */
  private final Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.twoFactorEnrollmentsRepositoryProvider = twoFactorEnrollmentsRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public UpdateDefaultEnrollmentUseCase get() {
    // Any exception thrown by a provider propagates out of get() before the module method is
    // reached.
    return updateDefaultEnrollmentUseCase(module, twoFactorNetworkServiceProvider.get(), twoFactorEnrollmentsRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory(module, twoFactorNetworkServiceProvider, twoFactorEnrollmentsRepositoryProvider, dispatcherProviderProvider);
  }

  /**
   * Lets a caller that already has all three dependencies build the use case directly, with the
   * same null check on the module's result.
   */
  public static UpdateDefaultEnrollmentUseCase updateDefaultEnrollmentUseCase(TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService, TwoFactorEnrollmentsRepository twoFactorEnrollmentsRepository, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.updateDefaultEnrollmentUseCase(twoFactorNetworkService, twoFactorEnrollmentsRepository, dispatcherProvider));
  }
}
