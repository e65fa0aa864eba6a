/*
 * Builds a UserProfileService by resolving the user API, task manager, default error handler and
 * local user data source from their providers, then calling LibraryModule.userProfileService with
 * them. get resolves all four each time it runs. The static userProfileService method holds the
 * module call and the null check, so it can be used with instances already in hand.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.UserProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_UserProfileServiceFactory implements Factory<UserProfileService> {
  private final LibraryModule module;

  /**
   * Provider for the UserApi; it feeds the api parameter of the static method.
   */
  private final Provider<UserApi> apiProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public LibraryModule_UserProfileServiceFactory(LibraryModule module,
      Provider<UserApi> apiProvider, Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    // Only stores the module and the providers; nothing is resolved until get, so a failing
    // binding shows up there rather than here.
    this.module = module;
    this.apiProvider = apiProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public UserProfileService get() {
    // The four resolved values are passed in the module method's parameter order; an exception
    // from any provider stops the build before the module is called.
    return userProfileService(module, apiProvider.get(), taskManagerProvider.get(), defaultApiErrorHandlerProvider.get(), userLocalDataSourceProvider.get());
  }

  public static LibraryModule_UserProfileServiceFactory create(LibraryModule module,
      Provider<UserApi> apiProvider, Provider<TaskManager> taskManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    // Gives the same result as the constructor with the same four providers.
    return new LibraryModule_UserProfileServiceFactory(module, apiProvider, taskManagerProvider, defaultApiErrorHandlerProvider, userLocalDataSourceProvider);
  }

  public static UserProfileService userProfileService(LibraryModule instance, UserApi api,
      TaskManager taskManager, DefaultApiErrorHandler defaultApiErrorHandler,
      UserLocalDataSource userLocalDataSource) {
    // Throws NullPointerException if the module method returns null, so callers of get never
    // receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.userProfileService(api, taskManager, defaultApiErrorHandler, userLocalDataSource));
  }
}
