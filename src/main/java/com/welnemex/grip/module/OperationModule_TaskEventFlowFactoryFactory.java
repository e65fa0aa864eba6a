/*
 * Supplies a TaskEventFlowFactory by resolving five collaborators and passing them to
 * OperationModule.taskEventFlowFactory: a current-user use case, an API error handler, a TaskApi,
 * a TaskEventDependencies and a TaskRepository. OperationModule_ProvideTaskApiFactory in this
 * package builds the TaskApi type from an OkHttpClient. When that factory backs apiProvider,
 * resolving this one also runs the HTTP client chain. Nothing is kept between get() calls.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.task.TaskEventFlowFactory;
import com.welnemex.android.task.TaskRepository;
import com.welnemex.android.task.model.TaskEventDependencies;
import com.welnemex.android.task.network.TaskApi;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OperationModule_TaskEventFlowFactoryFactory implements Factory<TaskEventFlowFactory> {
  private final OperationModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Yields the TaskApi that the module method receives as its api parameter.
   */
  private final Provider<TaskApi> apiProvider;

  private final Provider<TaskEventDependencies> dependenciesProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  /**
   * Only records the five providers. None is resolved until get().
   */
  public OperationModule_TaskEventFlowFactoryFactory(OperationModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<TaskApi> apiProvider, Provider<TaskEventDependencies> dependenciesProvider, Provider<TaskRepository> taskRepositoryProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.apiProvider = apiProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public TaskEventFlowFactory get() {
    // Providers are called in parameter order, use case first and repository last, each once per
    // get(). An exception from an earlier one means the later ones are never asked.
    return taskEventFlowFactory(module, requireCurrentUserUseCaseProvider.get(), defaultApiErrorHandlerProvider.get(), apiProvider.get(), dependenciesProvider.get(), taskRepositoryProvider.get());
  }

  public static OperationModule_TaskEventFlowFactoryFactory create(OperationModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<TaskApi> apiProvider, Provider<TaskEventDependencies> dependenciesProvider, Provider<TaskRepository> taskRepositoryProvider) {
    return new OperationModule_TaskEventFlowFactoryFactory(module, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, apiProvider, dependenciesProvider, taskRepositoryProvider);
  }

  /**
   * Static form for callers with resolved arguments. A null result from the module method throws
   * NullPointerException rather than reaching the caller.
   */
  public static TaskEventFlowFactory taskEventFlowFactory(OperationModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler defaultApiErrorHandler, TaskApi api, TaskEventDependencies dependencies, TaskRepository taskRepository) {
    return Preconditions.checkNotNullFromProvides(instance.taskEventFlowFactory(requireCurrentUserUseCase, defaultApiErrorHandler, api, dependencies, taskRepository));
  }
}
