package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.BatchItemIdRepository;
import com.welnemex.android.ensenta.usecase.AddBatchItemResult;
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Binds the full parameterised type SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>.
 * An injection site matches only if it asks for exactly these type arguments.
 */
public final class EnsentaDi_ProvideAddBatchItemUseCaseFactory implements Factory<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<Clock> clockProvider;

  /**
   * BatchItemIdRepository is what sets this binding apart from the create-batch one, which takes
   * the same other dependencies.
   */
  private final Provider<BatchItemIdRepository> batchItemIdRepositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideAddBatchItemUseCaseFactory(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider,
      Provider<BatchItemIdRepository> batchItemIdRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.ensentaApiServiceProvider = ensentaApiServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.clockProvider = clockProvider;
    this.batchItemIdRepositoryProvider = batchItemIdRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call asks all five providers again and passes them to the module in parameter order. The
   * time the use case sees comes from the Clock binding, not from this class.
   */
  @Override
  public SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult> get() {
    return provideAddBatchItemUseCase(module, ensentaApiServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), clockProvider.get(), batchItemIdRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideAddBatchItemUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider,
      Provider<BatchItemIdRepository> batchItemIdRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideAddBatchItemUseCaseFactory(module, ensentaApiServiceProvider, requireCurrentUserUseCaseProvider, clockProvider, batchItemIdRepositoryProvider, dispatchersProvider);
  }

  /**
   * A null returned by EnsentaDi.provideAddBatchItemUseCase becomes a NullPointerException here.
   */
  public static SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult> provideAddBatchItemUseCase(
      EnsentaDi instance, EnsentaApiService ensentaApiService,
      RequireCurrentUserUseCase requireCurrentUserUseCase, Clock clock,
      BatchItemIdRepository batchItemIdRepository, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddBatchItemUseCase(ensentaApiService, requireCurrentUserUseCase, clock, batchItemIdRepository, dispatchers));
  }
}
