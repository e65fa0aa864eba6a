package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Binds the concrete DeleteBatchItemUseCase type, not a SingleUseCase. It takes only the API
 * service, current-user use case and Clock, with no dispatcher provider.
 */
public final class EnsentaDi_ProvideDeleteBatchItemUseCaseFactory implements Factory<DeleteBatchItemUseCase> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<Clock> clockProvider;

  public EnsentaDi_ProvideDeleteBatchItemUseCaseFactory(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.ensentaApiServiceProvider = ensentaApiServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * All three providers are asked on every call, in the order the module method declares them.
   */
  @Override
  public DeleteBatchItemUseCase get() {
    return provideDeleteBatchItemUseCase(module, ensentaApiServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), clockProvider.get());
  }

  public static EnsentaDi_ProvideDeleteBatchItemUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider) {
    return new EnsentaDi_ProvideDeleteBatchItemUseCaseFactory(module, ensentaApiServiceProvider, requireCurrentUserUseCaseProvider, clockProvider);
  }

  /**
   * A null returned by EnsentaDi.provideDeleteBatchItemUseCase turns into a NullPointerException
   * rather than being injected.
   */
  public static DeleteBatchItemUseCase provideDeleteBatchItemUseCase(EnsentaDi instance,
      EnsentaApiService ensentaApiService,
      RequireCurrentUserUseCase requireCurrentUserUseCase, Clock clock) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteBatchItemUseCase(ensentaApiService, requireCurrentUserUseCase, clock));
  }
}
