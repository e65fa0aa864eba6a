/*
 * Supplies the account use case, typed SingleUseCase<Unit, GetAccountsResult>, by passing four
 * dependencies to the EnsentaDi module. get() resolves the API service, the current-user use case,
 * the Clock and the DispatcherProvider in that order. It then calls the static
 * provideGetAccountUseCase, which asks the module and throws if the module returns null. Nothing
 * is cached, so each get() repeats all four lookups and the module call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.usecase.GetAccountsResult;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

import kotlin.Unit;

public final class EnsentaDi_ProvideGetAccountUseCaseFactory implements Factory<SingleUseCase<Unit, GetAccountsResult>> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideGetAccountUseCaseFactory(EnsentaDi module,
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
  public SingleUseCase<Unit, GetAccountsResult> get() {
    // Unlike the fragment factory, this use case receives resolved instances rather than
    // providers. All four dependencies are therefore obtained when the use case is built, not when
    // it later runs.
    return provideGetAccountUseCase(module, ensentaApiServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), clockProvider.get(), dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideGetAccountUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideGetAccountUseCaseFactory(module, ensentaApiServiceProvider, requireCurrentUserUseCaseProvider, clockProvider, dispatchersProvider);
  }

  public static SingleUseCase<Unit, GetAccountsResult> provideGetAccountUseCase(
      EnsentaDi module, EnsentaApiService ensentaApiService,
      RequireCurrentUserUseCase requireCurrentUserUseCase, Clock clock,
      DispatcherProvider dispatchers) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideGetAccountUseCase(ensentaApiService, requireCurrentUserUseCase, clock, dispatchers));
  }
}
