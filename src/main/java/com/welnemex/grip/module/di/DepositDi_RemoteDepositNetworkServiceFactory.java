/*
 * Supplies a RemoteDepositNetworkService by passing a Ktor HttpClient, an API error handler, a
 * task event flow factory and a task manager to DepositDi.remoteDepositNetworkService. The
 * constructor stores the DepositDi module and four providers. Each get() call resolves each
 * provider once and forwards the values through the static provision method, which throws
 * NullPointerException if the module returns null. The submit-deposit factory in this package
 * takes a provider of this same service type.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.deposit.network.RemoteDepositNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.task.TaskEventFlowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class DepositDi_RemoteDepositNetworkServiceFactory implements Factory<RemoteDepositNetworkService> {
  private final DepositDi module;

  /**
   * The HttpClient is fetched through this provider on each get() call. Whether the same client
   * comes back each time depends on how that provider is bound.
   */
  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<TaskEventFlowFactory> taskEventFlowFactoryProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public DepositDi_RemoteDepositNetworkServiceFactory(DepositDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskEventFlowFactory> taskEventFlowFactoryProvider,
      Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.taskEventFlowFactoryProvider = taskEventFlowFactoryProvider;
    // Like the other fields, stored without a check. get() calls every provider, so each one must
    // be set before get() runs.
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public RemoteDepositNetworkService get() {
    // Resolves the client, error handler, task event flow factory and task manager in that order,
    // then makes one call to the module.
    return remoteDepositNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get(), taskEventFlowFactoryProvider.get(), taskManagerProvider.get());
  }

  public static DepositDi_RemoteDepositNetworkServiceFactory create(DepositDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<TaskEventFlowFactory> taskEventFlowFactoryProvider,
      Provider<TaskManager> taskManagerProvider) {
    return new DepositDi_RemoteDepositNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider, taskEventFlowFactoryProvider, taskManagerProvider);
  }

  /**
   * Calls the module directly with resolved values. checkNotNullFromProvides makes sure a null
   * service never reaches a consumer.
   */
  public static RemoteDepositNetworkService remoteDepositNetworkService(DepositDi instance,
      HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler,
      TaskEventFlowFactory taskEventFlowFactory, TaskManager taskManager) {
    return Preconditions.checkNotNullFromProvides(instance.remoteDepositNetworkService(client, defaultApiErrorHandler, taskEventFlowFactory, taskManager));
  }
}
