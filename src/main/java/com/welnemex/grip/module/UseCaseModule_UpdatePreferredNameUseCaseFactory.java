/*
 * Supplies an UpdatePreferredNameUseCase by forwarding five dependencies to UseCaseModule's
 * updatePreferredNameUseCase method. Providers are stored on construction and resolved together on
 * each get call, then passed through the static helper, which invokes the module and rejects a
 * null result. No instance is cached by the factory, so sharing depends on the scoping of the
 * Providers.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_UpdatePreferredNameUseCaseFactory implements Factory<UpdatePreferredNameUseCase> {
  private final UseCaseModule module;

  private final Provider<UserApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Local user store passed to the use case, separate from the remote UserApi.
   */
  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  /**
   * Dispatcher source handed to the use case, the same type the device sync factory receives.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only assigns fields; no Provider is called here.
   */
  public UseCaseModule_UpdatePreferredNameUseCaseFactory(UseCaseModule module,
      Provider<UserApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdatePreferredNameUseCase get() {
    // Queries all five Providers on every call, so each get builds a new use case from freshly
    // resolved dependencies.
    return updatePreferredNameUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), requireCurrentUserUseCaseProvider.get(), userLocalDataSourceProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor; arguments are stored unchecked.
   */
  public static UseCaseModule_UpdatePreferredNameUseCaseFactory create(UseCaseModule module,
      Provider<UserApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_UpdatePreferredNameUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, dispatchersProvider);
  }

  /**
   * Builds the use case from resolved dependencies; parameter order mirrors the module method.
   */
  public static UpdatePreferredNameUseCase updatePreferredNameUseCase(UseCaseModule instance,
      UserApi api, DefaultApiErrorHandler defaultApiErrorHandler,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      UserLocalDataSource userLocalDataSource, DispatcherProvider dispatchers) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.updatePreferredNameUseCase(api, defaultApiErrorHandler, requireCurrentUserUseCase, userLocalDataSource, dispatchers));
  }
}
