/*
 * Supplies an UpdateUserDashboardConfigurationUseCase. On each get() call it resolves the
 * dashboard API, the dashboard-card local data source, the current-user requirement use case and
 * the default API error handler. It then hands them to
 * DashboardDi.updateUserDashboardConfigurationUseCase. A null result is turned into a
 * NullPointerException, and no instance is kept between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory implements Factory<UpdateUserDashboardConfigurationUseCase> {
  /**
   * Module whose method builds the use case; it is assigned once and shared by every get() call on
   * this factory.
   */
  private final DashboardDi module;

  private final Provider<DashboardApi> apiProvider;

  private final Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory(DashboardDi module, Provider<DashboardApi> apiProvider, Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dashboardCardLocalDataSourceProvider = dashboardCardLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public UpdateUserDashboardConfigurationUseCase get() {
    // Providers are asked in argument order: api, local data source, current user, error handler.
    // Each call asks all four again.
    return updateUserDashboardConfigurationUseCase(module, apiProvider.get(), dashboardCardLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are stored as they are given.
   */
  public static DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory create(DashboardDi module, Provider<DashboardApi> apiProvider, Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory(module, apiProvider, dashboardCardLocalDataSourceProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Direct builder for tests or manual wiring. It throws NullPointerException if the module method
   * returns null.
   */
  public static UpdateUserDashboardConfigurationUseCase updateUserDashboardConfigurationUseCase(DashboardDi instance, DashboardApi api, DashboardCardLocalDataSource dashboardCardLocalDataSource, RequireCurrentUserUseCase requireCurrentUserUseCase, DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.updateUserDashboardConfigurationUseCase(api, dashboardCardLocalDataSource, requireCurrentUserUseCase, defaultApiErrorHandler));
  }
}
