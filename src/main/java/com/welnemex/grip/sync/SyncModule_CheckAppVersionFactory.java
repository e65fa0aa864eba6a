/*
 * Supplies an AppUpdateCheck by calling SyncModule.checkAppVersion with five dependencies: the
 * sync API, the app version provider, the local institution data source, the default API error
 * handler and the build-level institution provider. get() resolves all five from their providers
 * in that order on every call, passes them to the module and rejects a null result. The class
 * keeps only the module and the providers, so it caches nothing and each call may build a new
 * AppUpdateCheck.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_CheckAppVersionFactory implements Factory<AppUpdateCheck> {
  private final SyncModule module;

  private final Provider<SyncApi> apiProvider;

  private final Provider<AppVersionProvider> appVersionProviderProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Resolved last in get(); if an earlier provider throws, this provider is never called.
   */
  private final Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProviderProvider;

  public SyncModule_CheckAppVersionFactory(SyncModule module, Provider<SyncApi> apiProvider, Provider<AppVersionProvider> appVersionProviderProvider, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProviderProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.appVersionProviderProvider = appVersionProviderProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.buildLevelInstitutionProviderProvider = buildLevelInstitutionProviderProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers run in declaration order; if one
   * of them throws, the module method is never reached.
   */
  @Override
  public AppUpdateCheck get() {
    return checkAppVersion(module, apiProvider.get(), appVersionProviderProvider.get(), institutionLocalDataSourceProvider.get(), defaultApiErrorHandlerProvider.get(), buildLevelInstitutionProviderProvider.get());
  }

  public static SyncModule_CheckAppVersionFactory create(SyncModule module, Provider<SyncApi> apiProvider, Provider<AppVersionProvider> appVersionProviderProvider, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider, Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProviderProvider) {
    return new SyncModule_CheckAppVersionFactory(module, apiProvider, appVersionProviderProvider, institutionLocalDataSourceProvider, defaultApiErrorHandlerProvider, buildLevelInstitutionProviderProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies get the check without a factory
   * instance; a null return from the module becomes a NullPointerException.
   */
  public static AppUpdateCheck checkAppVersion(SyncModule instance, SyncApi api, AppVersionProvider appVersionProvider, InstitutionLocalDataSource institutionLocalDataSource, DefaultApiErrorHandler defaultApiErrorHandler, BuildLevelInstitutionProvider buildLevelInstitutionProvider) {
    return Preconditions.checkNotNullFromProvides(instance.checkAppVersion(api, appVersionProvider, institutionLocalDataSource, defaultApiErrorHandler, buildLevelInstitutionProvider));
  }
}
