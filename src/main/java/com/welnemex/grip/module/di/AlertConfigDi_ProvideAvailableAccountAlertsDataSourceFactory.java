/*
 * Builds an AvailableAccountAlertsDataSource from an AlertConfigApiService and a
 * RequireCurrentUserUseCase through the AlertConfigDi module's
 * provideAvailableAccountAlertsDataSource method. Its result type is the input the
 * AccountAlertRepository factory takes, and its first input is the type the AlertConfigApiService
 * factory yields. The get method resolves both providers and passes them through the static
 * helper, which refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.network.AlertConfigApiService;
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory implements Factory<AvailableAccountAlertsDataSource> {
  private final AlertConfigDi module;

  /**
   * Supplies the service used to reach the alert configuration API. It is read anew on every get.
   */
  private final Provider<AlertConfigApiService> alertConfigApiServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory(AlertConfigDi module, Provider<AlertConfigApiService> alertConfigApiServiceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.alertConfigApiServiceProvider = alertConfigApiServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public AvailableAccountAlertsDataSource get() {
    // The API service provider is resolved before the current-user use case because arguments are
    // evaluated left to right. If the first throws, the second is never requested.
    return provideAvailableAccountAlertsDataSource(module, alertConfigApiServiceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory create(AlertConfigDi module, Provider<AlertConfigApiService> alertConfigApiServiceProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory(module, alertConfigApiServiceProvider, requireCurrentUserUseCaseProvider);
  }

  public static AvailableAccountAlertsDataSource provideAvailableAccountAlertsDataSource(AlertConfigDi instance, AlertConfigApiService alertConfigApiService, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableAccountAlertsDataSource(alertConfigApiService, requireCurrentUserUseCase));
  }
}
