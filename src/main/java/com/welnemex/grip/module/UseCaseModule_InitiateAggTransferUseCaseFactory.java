/*
 * Supplies InitiateAggregationTransferUseCase objects by calling
 * UseCaseModule.initiateAggTransferUseCase. That call receives the current-user use case, an
 * AggTransferApi, a GripBus, a BusTaskExecutor and dispatchers. The constructor stores the module
 * and five providers without resolving any. get() fetches them in that order and forwards them to
 * the static helper, which invokes the module and rejects a null result. The factory method's name
 * and the type it returns differ, so a search for one name will not find the other.
 */
package com.welnemex.grip.module;

import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase;
import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_InitiateAggTransferUseCaseFactory implements Factory<InitiateAggregationTransferUseCase> {
  private final UseCaseModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AggTransferApi> apiProvider;

  /**
   * Provider for the bus object, resolved on each get() call and passed third to the module.
   */
  private final Provider<GripBus> busProvider;

  /**
   * Provider for the task executor, passed fourth to the module.
   */
  private final Provider<BusTaskExecutor> taskExecutorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_InitiateAggTransferUseCaseFactory(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AggTransferApi> apiProvider, Provider<GripBus> busProvider, Provider<BusTaskExecutor> taskExecutorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public InitiateAggregationTransferUseCase get() {
    // The five providers are queried left to right. If any one throws, the later ones are never
    // asked and no use case is built.
    return initiateAggTransferUseCase(module, requireCurrentUserUseCaseProvider.get(), apiProvider.get(), busProvider.get(), taskExecutorProvider.get(), dispatchersProvider.get());
  }

  /**
   * Returns a new factory per call; the parameter order must match the constructor.
   */
  public static UseCaseModule_InitiateAggTransferUseCaseFactory create(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AggTransferApi> apiProvider, Provider<GripBus> busProvider, Provider<BusTaskExecutor> taskExecutorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_InitiateAggTransferUseCaseFactory(module, requireCurrentUserUseCaseProvider, apiProvider, busProvider, taskExecutorProvider, dispatchersProvider);
  }

  /**
   * Throws NullPointerException if the module's initiateAggTransferUseCase returns null.
   */
  public static InitiateAggregationTransferUseCase initiateAggTransferUseCase(UseCaseModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, AggTransferApi api, GripBus bus, BusTaskExecutor taskExecutor, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.initiateAggTransferUseCase(requireCurrentUserUseCase, api, bus, taskExecutor, dispatchers));
  }
}
