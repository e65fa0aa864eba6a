/*
 * Supplies a FlowTaskExecutor by passing a TaskApi, a TaskManager, a TaskEventDependencies and a
 * DefaultApiErrorHandler to OperationModule.flowTaskExecutor. The module and the four providers
 * are kept as final references from construction, either directly or through create. They are
 * resolved only when get() is called.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.FlowTaskExecutor;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.task.model.TaskEventDependencies;
import com.welnemex.android.task.network.TaskApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationModule_FlowTaskExecutorFactory implements Factory<FlowTaskExecutor> {
  private final OperationModule module;

  private final Provider<TaskApi> apiProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<TaskEventDependencies> taskEventDependenciesProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public OperationModule_FlowTaskExecutorFactory(OperationModule module,
      Provider<TaskApi> apiProvider, Provider<TaskManager> taskManagerProvider,
      Provider<TaskEventDependencies> taskEventDependenciesProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.taskEventDependenciesProvider = taskEventDependenciesProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public FlowTaskExecutor get() {
    // Arguments are evaluated left to right, so apiProvider is asked first and
    // defaultApiErrorHandlerProvider last. A throw from any provider stops the call before the
    // module is reached, and every call resolves all four again.
    return flowTaskExecutor(module, apiProvider.get(), taskManagerProvider.get(), taskEventDependenciesProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static OperationModule_FlowTaskExecutorFactory create(OperationModule module,
      Provider<TaskApi> apiProvider, Provider<TaskManager> taskManagerProvider,
      Provider<TaskEventDependencies> taskEventDependenciesProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Same as the constructor, with no added checks; a null provider passed here fails later,
    // inside get().
    return new OperationModule_FlowTaskExecutorFactory(module, apiProvider, taskManagerProvider, taskEventDependenciesProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Unlike the BusTaskExecutor factory, this one takes taskEventDependencies before
   * defaultApiErrorHandler. Keep that order when editing either the call in get() or the module
   * method.
   */
  public static FlowTaskExecutor flowTaskExecutor(OperationModule instance, TaskApi api,
      TaskManager taskManager, TaskEventDependencies taskEventDependencies,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null result from the module is rejected here with a NullPointerException; otherwise the
    // module's value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.flowTaskExecutor(api, taskManager, taskEventDependencies, defaultApiErrorHandler));
  }
}
