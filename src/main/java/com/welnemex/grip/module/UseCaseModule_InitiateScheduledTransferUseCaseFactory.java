/*
 * Supplies InitiateScheduledTransferUseCase objects via
 * UseCaseModule.initiateScheduledTransferUseCase. It mirrors the aggregation-transfer factory but
 * takes the TransferApi from the legacy transfer package. The module and five providers are stored
 * at construction. get() resolves the current-user use case, the API, the GripBus, the
 * BusTaskExecutor and the dispatchers in that order. The static helper then calls the module and
 * throws if the module yields null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.transfer.legacy.network.TransferApi;
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_InitiateScheduledTransferUseCaseFactory implements Factory<InitiateScheduledTransferUseCase> {
  private final UseCaseModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Provider for the legacy transfer API; it is resolved only when get() runs.
   */
  private final Provider<TransferApi> apiProvider;

  private final Provider<GripBus> busProvider;

  /**
   * Task executor provider, resolved alongside the bus on each call.
   */
  private final Provider<BusTaskExecutor> taskExecutorProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_InitiateScheduledTransferUseCaseFactory(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<TransferApi> apiProvider, Provider<GripBus> busProvider, Provider<BusTaskExecutor> taskExecutorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public InitiateScheduledTransferUseCase get() {
    // Arguments are evaluated left to right, so the current user is resolved first and the
    // dispatchers last. A throwing provider aborts the call before the module runs.
    return initiateScheduledTransferUseCase(module, requireCurrentUserUseCaseProvider.get(), apiProvider.get(), busProvider.get(), taskExecutorProvider.get(), dispatchersProvider.get());
  }

  /**
   * Creates a new factory each call and stores all six arguments unchecked.
   */
  public static UseCaseModule_InitiateScheduledTransferUseCaseFactory create(UseCaseModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<TransferApi> apiProvider, Provider<GripBus> busProvider, Provider<BusTaskExecutor> taskExecutorProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_InitiateScheduledTransferUseCaseFactory(module, requireCurrentUserUseCaseProvider, apiProvider, busProvider, taskExecutorProvider, dispatchersProvider);
  }

  /**
   * Throws NullPointerException if the module's initiateScheduledTransferUseCase returns null.
   */
  public static InitiateScheduledTransferUseCase initiateScheduledTransferUseCase(UseCaseModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, TransferApi api, GripBus bus, BusTaskExecutor taskExecutor, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.initiateScheduledTransferUseCase(requireCurrentUserUseCase, api, bus, taskExecutor, dispatchers));
  }
}
