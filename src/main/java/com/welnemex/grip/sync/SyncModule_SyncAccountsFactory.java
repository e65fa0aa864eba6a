/*
 * Provides SyncAccounts to the dependency graph. It resolves seven collaborators and passes them,
 * with a SyncModule, to the module's syncAccounts method: the api, a current-user use case,
 * account and institution local data sources, an etag repository, a sync timing coordinator and an
 * error handler. The graph creates this object through create and calls get whenever SyncAccounts
 * is required. Every get call reads all seven providers again and delegates to the static
 * syncAccounts method, which makes the only module call and applies the null check. No result is
 * stored here.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.SyncAccounts;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncAccountsFactory implements Factory<SyncAccounts> {
  /**
   * Saved without a check, so a null module throws a NullPointerException only once get reaches
   * the module method.
   */
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  /**
   * Like the other providers, the etag repository and timing coordinator providers are resolved
   * only inside get, so building this object creates neither.
   */
  private final Provider<EtagRepository> etagRepositoryProvider;

  private final Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncAccountsFactory(SyncModule module, Provider<SyncApi> apiProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.etagRepositoryProvider = etagRepositoryProvider;
    this.syncTimingCoordinatorProvider = syncTimingCoordinatorProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncAccounts get() {
    // Providers are asked strictly in argument order, api first and error handler last. If any of
    // them throws, the rest are skipped and no SyncAccounts is built.
    return syncAccounts(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), accountLocalDataSourceProvider.get(), institutionLocalDataSourceProvider.get(), etagRepositoryProvider.get(), syncTimingCoordinatorProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Static constructor that only forwards its arguments; it neither validates them nor reuses an
   * earlier instance.
   */
  public static SyncModule_SyncAccountsFactory create(SyncModule module,
      Provider<SyncApi> apiProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<EtagRepository> etagRepositoryProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncAccountsFactory(module, apiProvider, requireCurrentUserUseCaseProvider, accountLocalDataSourceProvider, institutionLocalDataSourceProvider, etagRepositoryProvider, syncTimingCoordinatorProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Works with ready values, so it can be called directly without providers.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, which keeps
   * get from ever returning null.
   */
  public static SyncAccounts syncAccounts(SyncModule instance, SyncApi api,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      AccountLocalDataSource accountLocalDataSource,
      InstitutionLocalDataSource institutionLocalDataSource, EtagRepository etagRepository,
      SyncTimingCoordinator syncTimingCoordinator, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.syncAccounts(api, requireCurrentUserUseCase, accountLocalDataSource, institutionLocalDataSource, etagRepository, syncTimingCoordinator, defaultApiErrorHandler));
  }
}
