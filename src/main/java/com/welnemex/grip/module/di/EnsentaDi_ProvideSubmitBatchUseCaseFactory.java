/*
 * Supplies the batch submission use case, typed SingleUseCase<SubmitBatchUseCaseParams,
 * SubmitBatchResult>. This matches the type of the fragment factory's submitBatchUseCaseProvider.
 * Construction only stores the module and four providers. get() resolves the API service,
 * current-user use case, Clock and DispatcherProvider, then calls the static
 * provideSubmitBatchUseCase, which asks the module and throws if the result is null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.usecase.SubmitBatchResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

public final class EnsentaDi_ProvideSubmitBatchUseCaseFactory implements Factory<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> {
  /**
   * Holds the EnsentaDi instance that builds the use case. A null module fails only when get()
   * reaches the module call.
   */
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideSubmitBatchUseCaseFactory(EnsentaDi module,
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
  public SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult> get() {
    // All four dependencies are resolved before the module is called, so a failing provider stops
    // the build before the module runs. Repeated calls repeat every lookup.
    return provideSubmitBatchUseCase(module, ensentaApiServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), clockProvider.get(), dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideSubmitBatchUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideSubmitBatchUseCaseFactory(module, ensentaApiServiceProvider, requireCurrentUserUseCaseProvider, clockProvider, dispatchersProvider);
  }

  public static SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult> provideSubmitBatchUseCase(
      EnsentaDi module, EnsentaApiService ensentaApiService,
      RequireCurrentUserUseCase requireCurrentUserUseCase, Clock clock,
      DispatcherProvider dispatchers) {
    // The null check means a module returning null for the submit use case fails here, not later
    // when submission is attempted.
    return Preconditions.checkNotNullFromProvides(module.provideSubmitBatchUseCase(ensentaApiService, requireCurrentUserUseCase, clock, dispatchers));
  }
}
