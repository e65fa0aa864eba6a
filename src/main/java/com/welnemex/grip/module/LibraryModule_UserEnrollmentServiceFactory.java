/*
 * Builds a UserEnrollmentService from a LibraryModule and five dependencies: the enrollment API,
 * the token store, the default error handler, the task manager and the sign-in success processor.
 * Each get() resolves them anew in that order and passes them to the static method. That method
 * calls the module's userEnrollmentService and rejects a null result. The token store and success
 * processor are the same types the sign-in factory takes, so both services receive them from
 * whatever those providers supply.
 */
package com.welnemex.grip.module;

import com.welnemex.android.enrollment.network.UserEnrollmentApi;
import com.welnemex.android.enrollment.usecase.UserEnrollmentService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryModule_UserEnrollmentServiceFactory implements Factory<UserEnrollmentService> {
  private final LibraryModule module;

  private final Provider<UserEnrollmentApi> apiProvider;

  /**
   * Source of the token store. It is resolved second here, whereas the recovery factory resolves
   * it last.
   */
  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  /**
   * Source of the default error handler, which LibraryModule_DefaultApiErrorHandlerFactory can
   * supply from the bus.
   */
  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  public LibraryModule_UserEnrollmentServiceFactory(LibraryModule module, Provider<UserEnrollmentApi> apiProvider, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<TaskManager> taskManagerProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
  }

  @Override
  public UserEnrollmentService get() {
    // Resolves all five providers on this call in the module method's parameter order. Nothing is
    // cached between calls.
    return userEnrollmentService(module, apiProvider.get(), tokenLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get(), taskManagerProvider.get(), signInSuccessProcessorProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same arguments in the same order.
   */
  public static LibraryModule_UserEnrollmentServiceFactory create(LibraryModule module, Provider<UserEnrollmentApi> apiProvider, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<TaskManager> taskManagerProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    return new LibraryModule_UserEnrollmentServiceFactory(module, apiProvider, tokenLocalDataSourceProvider, defaultApiErrorHandlerProvider, taskManagerProvider, signInSuccessProcessorProvider);
  }

  /**
   * Takes resolved dependencies directly and keeps the same null check that get() uses.
   */
  public static UserEnrollmentService userEnrollmentService(LibraryModule instance, UserEnrollmentApi api, TokenLocalDataSource tokenLocalDataSource, DefaultApiErrorHandler defaultApiErrorHandler, TaskManager taskManager, SignInSuccessProcessor signInSuccessProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.userEnrollmentService(api, tokenLocalDataSource, defaultApiErrorHandler, taskManager, signInSuccessProcessor));
  }
}
