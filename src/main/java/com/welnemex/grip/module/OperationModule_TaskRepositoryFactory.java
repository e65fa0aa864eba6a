/*
 * Supplies a TaskRepository on demand by calling taskRepository() on the held OperationModule each
 * time get() runs. The static create() and taskRepository() let callers build the factory or skip
 * it, and a null result throws NullPointerException.
 */
package com.welnemex.grip.module;

import com.welnemex.android.task.TaskRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationModule_TaskRepositoryFactory implements Factory<TaskRepository> {
  private final OperationModule module;

  public OperationModule_TaskRepositoryFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public TaskRepository get() {
    return taskRepository(module);
  }

  public static OperationModule_TaskRepositoryFactory create(OperationModule module) {
    return new OperationModule_TaskRepositoryFactory(module);
  }

  public static TaskRepository taskRepository(OperationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.taskRepository());
  }
}
