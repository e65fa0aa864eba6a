/*
 * Supplies a BusTaskExecutor by passing a TaskApi, a GripBus, a DefaultApiErrorHandler and a
 * TaskEventDependencies to OperationModule.busTaskExecutor, each taken from its provider at
 * request time. The module and the four providers are stored at construction, either directly or
 * through create, and are resolved only when get() runs.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.task.model.TaskEventDependencies;
import com.welnemex.android.task.network.TaskApi;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationModule_BusTaskExecutorFactory implements Factory<BusTaskExecutor> {
  private final OperationModule module;

  private final Provider<TaskApi> apiProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<TaskEventDependencies> taskEventDependenciesProvider;

  public OperationModule_BusTaskExecutorFactory(OperationModule module,
      Provider<TaskApi> apiProvider, Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskEventDependencies> taskEventDependenciesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.taskEventDependenciesProvider = taskEventDependenciesProvider;
  }

  @Override
  public BusTaskExecutor get() {
    // Providers are asked left to right, starting with apiProvider. A throw from one skips the
    // rest, and each call resolves all four again rather than reusing earlier values.
    return busTaskExecutor(module, apiProvider.get(), busProvider.get(), defaultApiErrorHandlerProvider.get(), taskEventDependenciesProvider.get());
  }

  public static OperationModule_BusTaskExecutorFactory create(OperationModule module,
      Provider<TaskApi> apiProvider, Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskEventDependencies> taskEventDependenciesProvider) {
    // Only forwards to the constructor; null arguments are not checked until get() uses them.
    return new OperationModule_BusTaskExecutorFactory(module, apiProvider, busProvider, defaultApiErrorHandlerProvider, taskEventDependenciesProvider);
  }

  /**
   * Takes the error handler before the task event dependencies. The null check turns a null result
   * from the module into a NullPointerException here rather than at the point of use.
   */
  public static BusTaskExecutor busTaskExecutor(OperationModule instance, TaskApi api, GripBus bus,
      DefaultApiErrorHandler defaultApiErrorHandler, TaskEventDependencies taskEventDependencies) {
    return Preconditions.checkNotNullFromProvides(instance.busTaskExecutor(api, bus, defaultApiErrorHandler, taskEventDependencies));
  }
}
