/*
 * Supplies the batch item update use case, typed SingleUseCase<UpdateBatchItemUseCaseParams,
 * UpdateBatchItemResult>. This is the type the fragment factory receives as
 * updateBatchItemUseCaseProvider. The class holds the EnsentaDi module and providers for the API
 * service, current-user use case, Clock and DispatcherProvider. Each get() resolves them and
 * passes the instances to the static provideUpdateBatchItemUseCase, which calls the module and
 * rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import javax.inject.Provider;

public final class EnsentaDi_ProvideUpdateBatchItemUseCaseFactory implements Factory<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Feeds the module the same DispatcherProvider dependency as the deposit history and submit
   * factories. Which dispatchers the use case runs on is decided by the module and the use case,
   * not by this class.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideUpdateBatchItemUseCaseFactory(EnsentaDi module,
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
  public SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult> get() {
    // Resolves the dependencies in the same order as the constructor's parameters. No result is
    // kept, so two calls yield two module invocations.
    return provideUpdateBatchItemUseCase(module, ensentaApiServiceProvider.get(), requireCurrentUserUseCaseProvider.get(), clockProvider.get(), dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideUpdateBatchItemUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<Clock> clockProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideUpdateBatchItemUseCaseFactory(module, ensentaApiServiceProvider, requireCurrentUserUseCaseProvider, clockProvider, dispatchersProvider);
  }

  public static SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult> provideUpdateBatchItemUseCase(
      EnsentaDi module, EnsentaApiService ensentaApiService,
      RequireCurrentUserUseCase requireCurrentUserUseCase, Clock clock,
      DispatcherProvider dispatchers) {
    // Throws NullPointerException if the module returns null for the update use case. A non-null
    // value is returned as is.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateBatchItemUseCase(ensentaApiService, requireCurrentUserUseCase, clock, dispatchers));
  }
}
