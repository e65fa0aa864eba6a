/*
 * Supplies the deposit-history use case, typed SingleUseCase<Unit, GetDepositHistoryResult>. This
 * is the same type the fragment factory in this package takes as getDepositHistoryUseCaseProvider.
 * get() resolves four providers and passes the instances to the static
 * provideGetDepositHistoryUseCase. That method delegates to the EnsentaDi module and throws
 * NullPointerException if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

import kotlin.Unit;

public final class EnsentaDi_ProvideGetDepositHistoryUseCaseFactory implements Factory<SingleUseCase<Unit, GetDepositHistoryResult>> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Unlike the batch status factories, this one also needs a DispatcherProvider, which goes to the
   * module together with the other three dependencies.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideGetDepositHistoryUseCaseFactory(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.ensentaApiServiceProvider = ensentaApiServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.clockProvider = clockProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SingleUseCase<Unit, GetDepositHistoryResult> get() {
    // Resolves the API service, current user, Clock and dispatchers in that order on each call.
    // Nothing is cached, so a fragment factory calling this provider repeatedly triggers four
    // lookups and a module call each time, unless the provider is wrapped by a scoping provider
    // elsewhere.
    return provideGetDepositHistoryUseCase(module, ensentaApiServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), clockProvider.get(), dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideGetDepositHistoryUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideGetDepositHistoryUseCaseFactory(module, ensentaApiServiceProvider, requireCurrentUserUseCaseProvider, clockProvider, dispatchersProvider);
  }

  public static SingleUseCase<Unit, GetDepositHistoryResult> provideGetDepositHistoryUseCase(
      EnsentaDi module, EnsentaApiService ensentaApiService,
      RequireCurrentUserUseCase requireCurrentUserUseCase, Clock clock,
      DispatcherProvider dispatchers) {
    // Rejects a null result from the module with a NullPointerException. Otherwise it returns the
    // module's object unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideGetDepositHistoryUseCase(ensentaApiService, requireCurrentUserUseCase, clock, dispatchers));
  }
}
