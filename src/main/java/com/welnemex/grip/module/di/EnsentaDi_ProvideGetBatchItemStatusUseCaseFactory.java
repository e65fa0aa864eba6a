/*
 * Supplies a GetBatchItemStatusUseCase from the EnsentaDi module. It takes three dependencies, the
 * API service, the current-user use case and a Clock, and no DispatcherProvider, unlike the
 * SingleUseCase factories in this package. get() resolves the three providers and hands the
 * instances to the static provideGetBatchItemStatusUseCase. That method calls the module and
 * throws NullPointerException on a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

public final class EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory implements Factory<GetBatchItemStatusUseCase> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<Clock> clockProvider;

  public EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.ensentaApiServiceProvider = ensentaApiServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public GetBatchItemStatusUseCase get() {
    // Resolves the API service, then the current user, then the Clock. Each get() repeats these
    // lookups and the module call, since no result is stored between calls.
    return provideGetBatchItemStatusUseCase(module, ensentaApiServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), clockProvider.get());
  }

  public static EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider) {
    return new EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory(module, ensentaApiServiceProvider, requireCurrentUserUseCaseProvider, clockProvider);
  }

  public static GetBatchItemStatusUseCase provideGetBatchItemStatusUseCase(EnsentaDi module,
      EnsentaApiService ensentaApiService, RequireCurrentUserUseCase requireCurrentUserUseCase,
      Clock clock) {
    // A caller that already holds the three instances can use this static method directly. It gets
    // the same null check as the get() path.
    return Preconditions.checkNotNullFromProvides(module.provideGetBatchItemStatusUseCase(ensentaApiService, requireCurrentUserUseCase, clock));
  }
}
