/*
 * Produces the ObserveAvailableDashboardCardsUseCase, which DashboardDi builds from the dashboard
 * card local data source and the account-threshold use case. Both dependencies stay behind
 * providers until get() is called. The data source is resolved first, then the threshold use case,
 * and the module's result is null-checked and returned without caching.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory implements Factory<ObserveAvailableDashboardCardsUseCase> {
  private final DashboardDi module;

  /**
   * Local card storage; it reaches the module method as the first argument.
   */
  private final Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider;

  private final Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider;

  public DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory(DashboardDi module, Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider, Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider) {
    this.module = module;
    this.dashboardCardLocalDataSourceProvider = dashboardCardLocalDataSourceProvider;
    this.isUserOverAccountThresholdUseCaseProvider = isUserOverAccountThresholdUseCaseProvider;
  }

  @Override
  public ObserveAvailableDashboardCardsUseCase get() {
    // If the data source provider throws, the threshold use case is never requested, because Java
    // evaluates these arguments in order.
    return observeAvailableDashboardCardsUseCase(module, dashboardCardLocalDataSourceProvider.get(), isUserOverAccountThresholdUseCaseProvider.get());
  }

  public static DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory create(DashboardDi module, Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider, Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider) {
    return new DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory(module, dashboardCardLocalDataSourceProvider, isUserOverAccountThresholdUseCaseProvider);
  }

  public static ObserveAvailableDashboardCardsUseCase observeAvailableDashboardCardsUseCase(DashboardDi instance, DashboardCardLocalDataSource dashboardCardLocalDataSource, IsUserOverAccountThresholdUseCase isUserOverAccountThresholdUseCase) {
    // Usable without a factory instance when both dependencies are already in hand; a null from
    // the module still fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observeAvailableDashboardCardsUseCase(dashboardCardLocalDataSource, isUserOverAccountThresholdUseCase));
  }
}
