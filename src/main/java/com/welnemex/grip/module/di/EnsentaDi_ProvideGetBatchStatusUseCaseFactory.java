/*
 * Supplies a GetBatchStatusUseCase by passing an API service, the current-user use case and a
 * Clock to the EnsentaDi module. The wiring matches the batch item status factory: three providers
 * are stored at construction and resolved on every get(). They are then handed to a static method
 * that calls the module and rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

public final class EnsentaDi_ProvideGetBatchStatusUseCaseFactory implements Factory<GetBatchStatusUseCase> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<Clock> clockProvider;

  public EnsentaDi_ProvideGetBatchStatusUseCaseFactory(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.ensentaApiServiceProvider = ensentaApiServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public GetBatchStatusUseCase get() {
    // Asks the three providers afresh on every call. Any sharing of the API service or Clock comes
    // from how those providers are bound, not from this class.
    return provideGetBatchStatusUseCase(module, ensentaApiServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), clockProvider.get());
  }

  public static EnsentaDi_ProvideGetBatchStatusUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider) {
    return new EnsentaDi_ProvideGetBatchStatusUseCaseFactory(module, ensentaApiServiceProvider, requireCurrentUserUseCaseProvider, clockProvider);
  }

  public static GetBatchStatusUseCase provideGetBatchStatusUseCase(EnsentaDi module,
      EnsentaApiService ensentaApiService, RequireCurrentUserUseCase requireCurrentUserUseCase,
      Clock clock) {
    // A null return from module.provideGetBatchStatusUseCase becomes a NullPointerException at
    // this point, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideGetBatchStatusUseCase(ensentaApiService, requireCurrentUserUseCase, clock));
  }
}
