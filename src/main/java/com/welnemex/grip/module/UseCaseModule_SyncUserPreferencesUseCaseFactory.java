/*
 * Supplies a SyncUserPreferencesUseCase by forwarding five dependencies to UseCaseModule's
 * syncUserPreferencesUseCase method. The constructor and create only store the module and
 * Providers; get resolves each Provider on every call and routes the values through the static
 * helper, which invokes the module and rejects a null return. The factory caches nothing, so
 * sharing depends on how the bindings are scoped.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SyncUserPreferencesUseCaseFactory implements Factory<SyncUserPreferencesUseCase> {
  /**
   * Module whose provider method creates the use case; a null module leads to a
   * NullPointerException inside the helper on the first get.
   */
  private final UseCaseModule module;

  private final Provider<UserApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Local store of user preferences that the use case receives alongside the remote UserApi.
   */
  private final Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  /**
   * Stores references only; dependency lookup is deferred until get.
   */
  public UseCaseModule_SyncUserPreferencesUseCaseFactory(UseCaseModule module,
      Provider<UserApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.userPreferencesLocalDataSourceProvider = userPreferencesLocalDataSourceProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
  }

  @Override
  public SyncUserPreferencesUseCase get() {
    // Each call queries all five Providers again and builds a new use case; no result is kept
    // between calls.
    return syncUserPreferencesUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), requireCurrentUserUseCaseProvider.get(), userPreferencesLocalDataSourceProvider.get(), etagRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with no argument validation.
   */
  public static UseCaseModule_SyncUserPreferencesUseCaseFactory create(UseCaseModule module,
      Provider<UserApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserPreferencesLocalDataSource> userPreferencesLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider) {
    return new UseCaseModule_SyncUserPreferencesUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, userPreferencesLocalDataSourceProvider, etagRepositoryProvider);
  }

  /**
   * Direct construction path that takes already resolved dependencies; instance is the module
   * whose method is called.
   */
  public static SyncUserPreferencesUseCase syncUserPreferencesUseCase(UseCaseModule instance,
      UserApi api, DefaultApiErrorHandler defaultApiErrorHandler,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      UserPreferencesLocalDataSource userPreferencesLocalDataSource, EtagRepository etagRepository) {
    // Rejects a null return from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.syncUserPreferencesUseCase(api, defaultApiErrorHandler, requireCurrentUserUseCase, userPreferencesLocalDataSource, etagRepository));
  }
}
