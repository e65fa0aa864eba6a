/*
 * Supplies the ScheduledTransferService binding. get() resolves the bus, the default API error
 * handler and the task manager from stored providers and passes them to
 * ServiceModule.scheduledTransferService, which returns a BaseScheduledTransferService. Callers
 * see only the ScheduledTransferService type.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceModule_ScheduledTransferServiceFactory implements Factory<ScheduledTransferService> {
  private final ServiceModule module;

  private final Provider<GripBus> gripBusProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Holds providers rather than values, so building the factory does not create the bus, the
   * handler or the task manager.
   */
  public ServiceModule_ScheduledTransferServiceFactory(ServiceModule module, Provider<GripBus> gripBusProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.gripBusProvider = gripBusProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  /**
   * Each call resolves all three providers in argument order (bus, then error handler, then task
   * manager) and asks the module for a new service; no result is kept here.
   */
  @Override
  public ScheduledTransferService get() {
    return scheduledTransferService(module, gripBusProvider.get(), defaultApiErrorHandlerProvider.get(), taskManagerProvider.get());
  }

  public static ServiceModule_ScheduledTransferServiceFactory create(ServiceModule module, Provider<GripBus> gripBusProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<TaskManager> taskManagerProvider) {
    return new ServiceModule_ScheduledTransferServiceFactory(module, gripBusProvider, defaultApiErrorHandlerProvider, taskManagerProvider);
  }

  /**
   * A null result from the module is rejected with NullPointerException.
   */
  public static ScheduledTransferService scheduledTransferService(ServiceModule instance, GripBus gripBus, DefaultApiErrorHandler defaultApiErrorHandler, TaskManager taskManager) {
    return Preconditions.checkNotNullFromProvides(instance.scheduledTransferService(gripBus, defaultApiErrorHandler, taskManager));
  }
}
