/*
 * Builds a UserAlertRepository from an AvailableUserAlertsDataSource by calling
 * provideUserAlertRepository on the AlertConfigDi module. Its input is the type the
 * AvailableUserAlertsDataSource factory produces, and its output is the repository the user alert
 * use case factories take. The get method resolves the data source and goes through the static
 * helper, which refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideUserAlertRepositoryFactory implements Factory<UserAlertRepository> {
  private final AlertConfigDi module;

  private final Provider<AvailableUserAlertsDataSource> availableUserAlertsDataSourceProvider;

  public AlertConfigDi_ProvideUserAlertRepositoryFactory(AlertConfigDi module, Provider<AvailableUserAlertsDataSource> availableUserAlertsDataSourceProvider) {
    this.module = module;
    this.availableUserAlertsDataSourceProvider = availableUserAlertsDataSourceProvider;
  }

  @Override
  public UserAlertRepository get() {
    // The data source is resolved on every call, and no repository is cached in this factory.
    return provideUserAlertRepository(module, availableUserAlertsDataSourceProvider.get());
  }

  public static AlertConfigDi_ProvideUserAlertRepositoryFactory create(AlertConfigDi module, Provider<AvailableUserAlertsDataSource> availableUserAlertsDataSourceProvider) {
    return new AlertConfigDi_ProvideUserAlertRepositoryFactory(module, availableUserAlertsDataSourceProvider);
  }

  public static UserAlertRepository provideUserAlertRepository(AlertConfigDi instance, AvailableUserAlertsDataSource availableUserAlertsDataSource) {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAlertRepository(availableUserAlertsDataSource));
  }
}
