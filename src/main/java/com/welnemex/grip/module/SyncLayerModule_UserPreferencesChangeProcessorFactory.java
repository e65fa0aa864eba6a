/*
 * Supplies UserPreferencesChangeProcessor to the graph. get() resolves the current-user use case,
 * the user API, the user-preferences local data source and the default error handler from stored
 * providers and passes them to SyncLayerModule.userPreferencesChangeProcessor. Its type is the
 * last of the three processor types that SyncLayerModule_SyncLayerFactory resolves, because that
 * get() evaluates its arguments left to right.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncLayerModule_UserPreferencesChangeProcessorFactory implements Factory<UserPreferencesChangeProcessor> {
  private final SyncLayerModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Holds providers rather than instances, so no dependency is created until get() runs.
   */
  public SyncLayerModule_UserPreferencesChangeProcessorFactory(SyncLayerModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<UserApi> userApiProvider, Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.userApiProvider = userApiProvider;
    this.userPreferencesLocalDataSourceProvider = userPreferencesLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  /**
   * Resolves the four providers in argument order and calls the module each time, so two calls
   * give two separate processors. If the current-user provider throws, the API, the data source
   * and the handler are never asked.
   */
  @Override
  public UserPreferencesChangeProcessor get() {
    return userPreferencesChangeProcessor(module, requireCurrentUserUseCaseProvider.get(), userApiProvider.get(), userPreferencesLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static SyncLayerModule_UserPreferencesChangeProcessorFactory create(SyncLayerModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<UserApi> userApiProvider, Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncLayerModule_UserPreferencesChangeProcessorFactory(module, requireCurrentUserUseCaseProvider, userApiProvider, userPreferencesLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Makes the same module call for callers holding the values; a null result raises
   * NullPointerException rather than being returned.
   */
  public static UserPreferencesChangeProcessor userPreferencesChangeProcessor(SyncLayerModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, UserApi userApi, UserPreferencesLocalDataSource userPreferencesLocalDataSource, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.userPreferencesChangeProcessor(requireCurrentUserUseCase, userApi, userPreferencesLocalDataSource, defaultApiErrorHandler));
  }
}
