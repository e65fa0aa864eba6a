/*
 * Builds a PasswordService from a LibraryModule plus the password API, a task manager and the
 * default error handler. Each get() resolves all three providers in that order and passes them to
 * the static method. That method calls the module's passwordService and rejects a null result
 * through Preconditions.checkNotNullFromProvides. This class holds no built service.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.password.network.PasswordApi;
import com.welnemex.android.password.usecase.PasswordService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryModule_PasswordServiceFactory implements Factory<PasswordService> {
  private final LibraryModule module;

  /**
   * Source of the password API, which is the first argument resolved on each get().
   */
  private final Provider<PasswordApi> apiProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  public LibraryModule_PasswordServiceFactory(LibraryModule module, Provider<PasswordApi> apiProvider, Provider<TaskManager> taskManagerProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PasswordService get() {
    // Asks every provider again on this call, so any reuse of instances comes from the providers
    // themselves.
    return passwordService(module, apiProvider.get(), taskManagerProvider.get(), errorHandlerProvider.get());
  }

  public static LibraryModule_PasswordServiceFactory create(LibraryModule module, Provider<PasswordApi> apiProvider, Provider<TaskManager> taskManagerProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    return new LibraryModule_PasswordServiceFactory(module, apiProvider, taskManagerProvider, errorHandlerProvider);
  }

  /**
   * Accepts resolved arguments directly and applies the same null check as get().
   */
  public static PasswordService passwordService(LibraryModule instance, PasswordApi api, TaskManager taskManager, DefaultApiErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.passwordService(api, taskManager, errorHandler));
  }
}
