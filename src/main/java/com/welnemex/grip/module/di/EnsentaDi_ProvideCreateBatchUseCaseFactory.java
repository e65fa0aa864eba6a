package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.usecase.CreateBatchResult;
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Binds SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>. This is a different key from
 * the add-item binding even though the raw type is the same, so each must be requested with its
 * own type arguments.
 */
public final class EnsentaDi_ProvideCreateBatchUseCaseFactory implements Factory<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideCreateBatchUseCaseFactory(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.ensentaApiServiceProvider = ensentaApiServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.clockProvider = clockProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Every call resolves all four providers in argument order and builds through the module again.
   * Nothing is cached here.
   */
  @Override
  public SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult> get() {
    return provideCreateBatchUseCase(module, ensentaApiServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), clockProvider.get(), dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideCreateBatchUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideCreateBatchUseCaseFactory(module, ensentaApiServiceProvider, requireCurrentUserUseCaseProvider, clockProvider, dispatchersProvider);
  }

  /**
   * Static entry point that works without Provider wrappers. A null returned by the module method
   * raises a NullPointerException.
   */
  public static SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult> provideCreateBatchUseCase(
      EnsentaDi instance, EnsentaApiService ensentaApiService,
      RequireCurrentUserUseCase requireCurrentUserUseCase, Clock clock,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateBatchUseCase(ensentaApiService, requireCurrentUserUseCase, clock, dispatchers));
  }
}
