/*
 * Builds a UserRecoveryService from a LibraryModule and five dependencies: the recovery API, the
 * default error handler, the task manager, the sign-in success processor and the token store. Each
 * get() resolves them anew in that order and calls the static method. That method invokes the
 * module's userRecoveryService and rejects a null result. The parameter order differs from the
 * enrollment factory, with the token store last here.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.recovery.network.UserRecoveryApi;
import com.welnemex.android.recovery.usecase.UserRecoveryService;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryModule_UserRecoveryServiceFactory implements Factory<UserRecoveryService> {
  private final LibraryModule module;

  /**
   * Source of the recovery API, the first argument resolved on each get().
   */
  private final Provider<UserRecoveryApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  /**
   * Source of the token store. It is resolved last, matching its final position in the module
   * method.
   */
  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  public LibraryModule_UserRecoveryServiceFactory(LibraryModule module, Provider<UserRecoveryApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<TaskManager> taskManagerProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
  }

  @Override
  public UserRecoveryService get() {
    // Asks every provider again on this call, left to right. Because each position has a distinct
    // type, mismatched argument order would not compile.
    return userRecoveryService(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), taskManagerProvider.get(), signInSuccessProcessorProvider.get(), tokenLocalDataSourceProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order.
   */
  public static LibraryModule_UserRecoveryServiceFactory create(LibraryModule module, Provider<UserRecoveryApi> apiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<TaskManager> taskManagerProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider) {
    return new LibraryModule_UserRecoveryServiceFactory(module, apiProvider, defaultApiErrorHandlerProvider, taskManagerProvider, signInSuccessProcessorProvider, tokenLocalDataSourceProvider);
  }

  /**
   * Builds the service from resolved arguments without a factory, and applies the same null check
   * as get().
   */
  public static UserRecoveryService userRecoveryService(LibraryModule instance, UserRecoveryApi api, DefaultApiErrorHandler defaultApiErrorHandler, TaskManager taskManager, SignInSuccessProcessor signInSuccessProcessor, TokenLocalDataSource tokenLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.userRecoveryService(api, defaultApiErrorHandler, taskManager, signInSuccessProcessor, tokenLocalDataSource));
  }
}
