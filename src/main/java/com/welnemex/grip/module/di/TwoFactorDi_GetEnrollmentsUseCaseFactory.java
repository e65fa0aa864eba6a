/*
 * Supplies a GetTwoFactorEnrollmentsUseCase by passing a TwoFactorNetworkService, a
 * TwoFactorEnrollmentsRepository and a DispatcherProvider to getEnrollmentsUseCase on the
 * TwoFactorDi module. get() resolves the three from providers at call time and delegates to the
 * static method, which insists on a non-null result. The produced type is the one
 * TwoFactorDi_IntroViewModelFactoryFactory consumes.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TwoFactorDi_GetEnrollmentsUseCaseFactory implements Factory<GetTwoFactorEnrollmentsUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  /**
   * Unlike the other use-case factories here, this one also takes the enrollments repository,
   * alongside the network service and dispatchers.
   */
  private final Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Stores all arguments as given. Any null among them only surfaces as a NullPointerException
   * when get() dereferences it.
   */
  public TwoFactorDi_GetEnrollmentsUseCaseFactory(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.twoFactorEnrollmentsRepositoryProvider = twoFactorEnrollmentsRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetTwoFactorEnrollmentsUseCase get() {
    // Order is network service, repository, dispatchers, matching the module method's parameters.
    // Each call re-resolves all three and runs the module method again.
    return getEnrollmentsUseCase(module, twoFactorNetworkServiceProvider.get(), twoFactorEnrollmentsRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static TwoFactorDi_GetEnrollmentsUseCaseFactory create(TwoFactorDi module, Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider, Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TwoFactorDi_GetEnrollmentsUseCaseFactory(module, twoFactorNetworkServiceProvider, twoFactorEnrollmentsRepositoryProvider, dispatcherProviderProvider);
  }

  public static GetTwoFactorEnrollmentsUseCase getEnrollmentsUseCase(TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService, TwoFactorEnrollmentsRepository twoFactorEnrollmentsRepository, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method hands back null,
    // so dependants such as the intro view-model factory get a real instance.
    return Preconditions.checkNotNullFromProvides(instance.getEnrollmentsUseCase(twoFactorNetworkService, twoFactorEnrollmentsRepository, dispatcherProvider));
  }
}
