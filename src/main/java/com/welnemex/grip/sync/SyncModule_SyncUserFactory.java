/*
 * Builds the SyncUser use case for dependency injection from eight dependencies, which cover user
 * and user-agreement network access, etag storage, the current-user requirement, local user data,
 * user and EULA managers, and API error handling. Providers are stored at construction and all
 * resolved on every get(). The resolved values are forwarded through the static syncUser method to
 * SyncModule.syncUser. A null result from the module is turned into an immediate
 * NullPointerException instead of an injected null.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.usecase.SyncUser;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.useragreement.persistence.EulaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncUserFactory implements Factory<SyncUser> {
  /**
   * The module whose syncUser method does the construction; this class only supplies its
   * arguments.
   */
  private final SyncModule module;

  private final Provider<UserApi> apiProvider;

  private final Provider<UserAgreementApi> userAgreementApiProvider;

  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncUserFactory(SyncModule module, Provider<UserApi> apiProvider,
      Provider<UserAgreementApi> userAgreementApiProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserManager> userManagerProvider, Provider<EulaManager> eulaManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // Assignment only; no provider is invoked until get(), so construction order among
    // dependencies does not matter here.
    this.module = module;
    this.apiProvider = apiProvider;
    this.userAgreementApiProvider = userAgreementApiProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncUser get() {
    // Resolves all eight providers on each call, in parameter order. Repeated calls yield a new
    // SyncUser unless the module itself caches one, and the dependencies are shared only as far as
    // their providers are scoped.
    return syncUser(module, apiProvider.get(), userAgreementApiProvider.get(), etagRepositoryProvider.get(), requireCurrentUserUseCaseProvider.get(), userLocalDataSourceProvider.get(), userManagerProvider.get(), eulaManagerProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Static creation hook used by wiring code; it performs no resolution and simply forwards the
   * providers to the constructor.
   */
  public static SyncModule_SyncUserFactory create(SyncModule module, Provider<UserApi> apiProvider,
      Provider<UserAgreementApi> userAgreementApiProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserManager> userManagerProvider, Provider<EulaManager> eulaManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncUserFactory(module, apiProvider, userAgreementApiProvider, etagRepositoryProvider, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, userManagerProvider, eulaManagerProvider, defaultApiErrorHandlerProvider);
  }

  public static SyncUser syncUser(SyncModule instance, UserApi api,
      UserAgreementApi userAgreementApi, EtagRepository etagRepository,
      RequireCurrentUserUseCase requireCurrentUserUseCase, UserLocalDataSource userLocalDataSource,
      UserManager userManager, EulaManager eulaManager,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // Dagger's checkNotNullFromProvides throws if SyncModule.syncUser returns null, which keeps
    // get() from ever returning null. Code that already has resolved dependencies can call this
    // method directly and skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.syncUser(api, userAgreementApi, etagRepository, requireCurrentUserUseCase, userLocalDataSource, userManager, eulaManager, defaultApiErrorHandler));
  }
}
