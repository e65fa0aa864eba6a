/*
 * Supplies a SyncDashboardUseCase built by DashboardDi from five inputs: the dashboard API, the
 * dashboard-card local data source, the current-user and primary-institution requirement use
 * cases, and the default API error handler. Each get() call resolves all five from the stored
 * providers in parameter order and passes them to the static helper. The helper calls the module
 * and rejects null. Nothing is cached, so repeated get() calls go back through the module each
 * time.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_SyncDashboardUseCaseFactory implements Factory<SyncDashboardUseCase> {
  /**
   * Module instance fixed at construction; its syncDashboardUseCase method decides how the five
   * inputs are wired together.
   */
  private final DashboardDi module;

  private final Provider<DashboardApi> apiProvider;

  /**
   * Same dependency type that DashboardDi_ProvideDashboardCardLocalDataSourceFactory produces;
   * which provider is passed in is decided by the caller of the constructor.
   */
  private final Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public DashboardDi_SyncDashboardUseCaseFactory(DashboardDi module, Provider<DashboardApi> apiProvider, Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dashboardCardLocalDataSourceProvider = dashboardCardLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncDashboardUseCase get() {
    // Left-to-right evaluation means the API is resolved first and the error handler last. A throw
    // partway stops the remaining providers from being called.
    return syncDashboardUseCase(module, apiProvider.get(), dashboardCardLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Static form of the constructor with identical parameter order; it stores the providers without
   * calling them.
   */
  public static DashboardDi_SyncDashboardUseCaseFactory create(DashboardDi module, Provider<DashboardApi> apiProvider, Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new DashboardDi_SyncDashboardUseCaseFactory(module, apiProvider, dashboardCardLocalDataSourceProvider, requireCurrentUserUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Callable directly with concrete dependencies. Arguments are positional, so swapping the two
   * requirement use cases would only compile if their types matched, and they do not.
   */
  public static SyncDashboardUseCase syncDashboardUseCase(DashboardDi instance, DashboardApi api, DashboardCardLocalDataSource dashboardCardLocalDataSource, RequireCurrentUserUseCase requireCurrentUserUseCase, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.syncDashboardUseCase(api, dashboardCardLocalDataSource, requireCurrentUserUseCase, requirePrimaryInstitutionUseCase, defaultApiErrorHandler));
  }
}
