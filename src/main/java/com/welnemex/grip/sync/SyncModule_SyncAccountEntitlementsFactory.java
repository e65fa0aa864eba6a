/*
 * Provides SyncAccountEntitlements to the dependency graph. It resolves five collaborators, namely
 * an api, a current-user use case, two local data sources and an error handler, and passes them
 * with a SyncModule to the module's syncAccountEntitlements method. create builds this object, get
 * resolves every provider on each call, and the static method makes the single module call and
 * null check that both routes share. Nothing is cached here, so whether repeated get calls yield
 * one instance or many depends only on what the module returns.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncAccountEntitlements;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncAccountEntitlementsFactory implements Factory<SyncAccountEntitlements> {
  /**
   * Held as given; if it is null, get fails with a NullPointerException at the module call rather
   * than here.
   */
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * The two local data source providers are passed through untouched; this class never reads or
   * writes the stores themselves.
   */
  private final Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider;

  private final Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncAccountEntitlementsFactory(SyncModule module,
      Provider<SyncApi> apiProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.accountEntitlementsLocalDataSourceProvider = accountEntitlementsLocalDataSourceProvider;
    this.institutionLinkLocalDataSourceProvider = institutionLinkLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncAccountEntitlements get() {
    // Arguments are evaluated left to right, api first and error handler last. A provider that
    // throws prevents the later ones from being asked and the module from being called.
    return syncAccountEntitlements(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), accountEntitlementsLocalDataSourceProvider.get(), institutionLinkLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Plain static constructor with no checks or caching; repeated calls produce separate objects
   * sharing the same providers.
   */
  public static SyncModule_SyncAccountEntitlementsFactory create(SyncModule module,
      Provider<SyncApi> apiProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncAccountEntitlementsFactory(module, apiProvider, requireCurrentUserUseCaseProvider, accountEntitlementsLocalDataSourceProvider, institutionLinkLocalDataSourceProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Builds from resolved values, so callers without providers can use it. checkNotNullFromProvides
   * turns a null result from the module into a NullPointerException, so the returned object is
   * never null.
   */
  public static SyncAccountEntitlements syncAccountEntitlements(SyncModule instance, SyncApi api,
      RequireCurrentUserUseCase requireCurrentUserUseCase,
      AccountEntitlementsLocalDataSource accountEntitlementsLocalDataSource,
      InstitutionLinkLocalDataSource institutionLinkLocalDataSource,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.syncAccountEntitlements(api, requireCurrentUserUseCase, accountEntitlementsLocalDataSource, institutionLinkLocalDataSource, defaultApiErrorHandler));
  }
}
