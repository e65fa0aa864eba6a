/*
 * Builds an AvailableUserAlertsDataSource by passing an AlertConfigApiService to the AlertConfigDi
 * module's provideAvailableUserAlertsDataSource method. Unlike the account-alerts data source
 * factory, it takes no current-user use case. The get method resolves the service and routes it
 * through the static helper, which rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.network.AlertConfigApiService;
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory implements Factory<AvailableUserAlertsDataSource> {
  private final AlertConfigDi module;

  private final Provider<AlertConfigApiService> alertConfigApiServiceProvider;

  public AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory(AlertConfigDi module, Provider<AlertConfigApiService> alertConfigApiServiceProvider) {
    this.module = module;
    this.alertConfigApiServiceProvider = alertConfigApiServiceProvider;
  }

  @Override
  public AvailableUserAlertsDataSource get() {
    // The service is fetched from its provider on every call, and this factory keeps no data
    // source between calls.
    return provideAvailableUserAlertsDataSource(module, alertConfigApiServiceProvider.get());
  }

  public static AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory create(AlertConfigDi module, Provider<AlertConfigApiService> alertConfigApiServiceProvider) {
    return new AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory(module, alertConfigApiServiceProvider);
  }

  public static AvailableUserAlertsDataSource provideAvailableUserAlertsDataSource(AlertConfigDi instance, AlertConfigApiService alertConfigApiService) {
    // A null from the module method surfaces as a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableUserAlertsDataSource(alertConfigApiService));
  }
}
