/*
 * Supplies an ObserveUserDashboardConfigurationUseCase. On each get() call it resolves the
 * dashboard-card data source, the primary-institution observer, a tablet flag and the
 * account-threshold use case. It then passes them to
 * DashboardDi.observeUserDashboardConfigurationUseCase and rejects a null result. The tablet flag
 * arrives boxed from its provider and is unboxed before it reaches the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory implements Factory<ObserveUserDashboardConfigurationUseCase> {
  private final DashboardDi module;

  private final Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Boxed flag provider. If it ever returned null, unboxing in get() would throw
   * NullPointerException before the module is called.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider;

  public DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory(DashboardDi module, Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<Boolean> isTabletProvider, Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider) {
    this.module = module;
    this.dashboardCardLocalDataSourceProvider = dashboardCardLocalDataSourceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.isTabletProvider = isTabletProvider;
    this.isUserOverAccountThresholdUseCaseProvider = isUserOverAccountThresholdUseCaseProvider;
  }

  @Override
  public ObserveUserDashboardConfigurationUseCase get() {
    // isTabletProvider.get() yields a Boolean that Java unboxes to the static method's boolean
    // parameter. For example, Boolean.TRUE becomes true.
    return observeUserDashboardConfigurationUseCase(module, dashboardCardLocalDataSourceProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), isTabletProvider.get(), isUserOverAccountThresholdUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers are stored as given.
   */
  public static DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory create(DashboardDi module, Provider<DashboardCardLocalDataSource> dashboardCardLocalDataSourceProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<Boolean> isTabletProvider, Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider) {
    return new DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory(module, dashboardCardLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, isTabletProvider, isUserOverAccountThresholdUseCaseProvider);
  }

  /**
   * Takes the flag as a primitive, so direct callers cannot pass null for it. A null from the
   * module method still raises NullPointerException.
   */
  public static ObserveUserDashboardConfigurationUseCase observeUserDashboardConfigurationUseCase(DashboardDi instance, DashboardCardLocalDataSource dashboardCardLocalDataSource, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, boolean isTablet, IsUserOverAccountThresholdUseCase isUserOverAccountThresholdUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.observeUserDashboardConfigurationUseCase(dashboardCardLocalDataSource, observePrimaryInstitutionUseCase, isTablet, isUserOverAccountThresholdUseCase));
  }
}
