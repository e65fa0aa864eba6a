/*
 * Supplies a DashboardCardLocalDataSource by passing a DashboardCardDao from its provider to
 * DashboardDi.provideDashboardCardLocalDataSource. A null result from the module raises
 * NullPointerException. Each get() call resolves the DAO and asks the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_ProvideDashboardCardLocalDataSourceFactory implements Factory<DashboardCardLocalDataSource> {
  private final DashboardDi module;

  private final Provider<DashboardCardDao> dashboardCardDaoProvider;

  public DashboardDi_ProvideDashboardCardLocalDataSourceFactory(DashboardDi module, Provider<DashboardCardDao> dashboardCardDaoProvider) {
    this.module = module;
    this.dashboardCardDaoProvider = dashboardCardDaoProvider;
  }

  @Override
  public DashboardCardLocalDataSource get() {
    // Only one dependency is needed, so a failure here comes either from the DAO provider or from
    // the module method.
    return provideDashboardCardLocalDataSource(module, dashboardCardDaoProvider.get());
  }

  public static DashboardDi_ProvideDashboardCardLocalDataSourceFactory create(DashboardDi module, Provider<DashboardCardDao> dashboardCardDaoProvider) {
    return new DashboardDi_ProvideDashboardCardLocalDataSourceFactory(module, dashboardCardDaoProvider);
  }

  /**
   * Usable with a DAO built elsewhere; the DAO is passed straight through to the module.
   */
  public static DashboardCardLocalDataSource provideDashboardCardLocalDataSource(DashboardDi instance, DashboardCardDao dashboardCardDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardCardLocalDataSource(dashboardCardDao));
  }
}
