/*
 * Supplies a TaskManager by resolving a cancellation listener, a completion listener and a
 * DispatcherProvider, then passing all three to OperationModule.provideTaskManager. The listeners
 * are fetched at the moment get() runs, so the new TaskManager receives whatever those providers
 * return then. Nothing is stored between calls, so each get() produces a new module call with
 * freshly resolved listeners.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.taskmanager.OnTasksCancelledListener;
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OperationModule_ProvideTaskManagerFactory implements Factory<TaskManager> {
  private final OperationModule module;

  private final Provider<OnTasksCancelledListener> onTasksCancelledListenerProvider;

  private final Provider<OnTasksCompletedListener> onTasksCompletedListenerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Only records the providers. No listener is created until get(), so building this factory has
   * no side effects from the listener types.
   */
  public OperationModule_ProvideTaskManagerFactory(OperationModule module, Provider<OnTasksCancelledListener> onTasksCancelledListenerProvider, Provider<OnTasksCompletedListener> onTasksCompletedListenerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.onTasksCancelledListenerProvider = onTasksCancelledListenerProvider;
    this.onTasksCompletedListenerProvider = onTasksCompletedListenerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public TaskManager get() {
    // The providers are queried in argument order: cancelled listener, then completed listener,
    // then dispatcher. An exception from any of them aborts before provideTaskManager is called.
    return provideTaskManager(module, onTasksCancelledListenerProvider.get(), onTasksCompletedListenerProvider.get(), dispatcherProviderProvider.get());
  }

  public static OperationModule_ProvideTaskManagerFactory create(OperationModule module, Provider<OnTasksCancelledListener> onTasksCancelledListenerProvider, Provider<OnTasksCompletedListener> onTasksCompletedListenerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OperationModule_ProvideTaskManagerFactory(module, onTasksCancelledListenerProvider, onTasksCompletedListenerProvider, dispatcherProviderProvider);
  }

  /**
   * Direct route to the module method for callers that already hold the three dependencies. A null
   * TaskManager throws NullPointerException.
   */
  public static TaskManager provideTaskManager(OperationModule instance, OnTasksCancelledListener onTasksCancelledListener, OnTasksCompletedListener onTasksCompletedListener, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManager(onTasksCancelledListener, onTasksCompletedListener, dispatcherProvider));
  }
}
