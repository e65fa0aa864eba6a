/*
 * Builds an AccountAlertRepository from an AvailableAccountAlertsDataSource by calling
 * provideAccountAlertRepository on the AlertConfigDi module. The get method resolves the data
 * source from its provider and passes it through the static helper, which turns a null module
 * result into an exception.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideAccountAlertRepositoryFactory implements Factory<AccountAlertRepository> {
  private final AlertConfigDi module;

  /**
   * This provider is read on each get, not at construction, so the data source is only requested
   * when a repository is requested.
   */
  private final Provider<AvailableAccountAlertsDataSource> availableAccountAlertsDataSourceProvider;

  public AlertConfigDi_ProvideAccountAlertRepositoryFactory(AlertConfigDi module, Provider<AvailableAccountAlertsDataSource> availableAccountAlertsDataSourceProvider) {
    this.module = module;
    this.availableAccountAlertsDataSourceProvider = availableAccountAlertsDataSourceProvider;
  }

  @Override
  public AccountAlertRepository get() {
    // No repository is kept here. Each get asks the module again with a freshly resolved data
    // source.
    return provideAccountAlertRepository(module, availableAccountAlertsDataSourceProvider.get());
  }

  public static AlertConfigDi_ProvideAccountAlertRepositoryFactory create(AlertConfigDi module, Provider<AvailableAccountAlertsDataSource> availableAccountAlertsDataSourceProvider) {
    return new AlertConfigDi_ProvideAccountAlertRepositoryFactory(module, availableAccountAlertsDataSourceProvider);
  }

  public static AccountAlertRepository provideAccountAlertRepository(AlertConfigDi instance, AvailableAccountAlertsDataSource availableAccountAlertsDataSource) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountAlertRepository(availableAccountAlertsDataSource));
  }
}
