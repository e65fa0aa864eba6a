/*
 * Builds an AlertConfigApiService by passing an AlertConfigApi and a DefaultApiErrorHandler to the
 * AlertConfigDi module's provideAlertConfigApiService method. The constructor and create only
 * store the module and the two providers, so nothing is resolved until get runs. The get method
 * resolves the API first and the error handler second, then sends both through the static helper,
 * which rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.api.AlertConfigApi;
import com.welnemex.android.alertconfig.network.AlertConfigApiService;
import com.welnemex.android.network.DefaultApiErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideAlertConfigApiServiceFactory implements Factory<AlertConfigApiService> {
  private final AlertConfigDi module;

  private final Provider<AlertConfigApi> alertConfigApiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public AlertConfigDi_ProvideAlertConfigApiServiceFactory(AlertConfigDi module, Provider<AlertConfigApi> alertConfigApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.alertConfigApiProvider = alertConfigApiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public AlertConfigApiService get() {
    // Both providers are resolved again on each call and nothing is cached, so the module method
    // runs once per get.
    return provideAlertConfigApiService(module, alertConfigApiProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static AlertConfigDi_ProvideAlertConfigApiServiceFactory create(AlertConfigDi module, Provider<AlertConfigApi> alertConfigApiProvider, Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new AlertConfigDi_ProvideAlertConfigApiServiceFactory(module, alertConfigApiProvider, defaultApiErrorHandlerProvider);
  }

  public static AlertConfigApiService provideAlertConfigApiService(AlertConfigDi instance, AlertConfigApi alertConfigApi, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null return from the module becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertConfigApiService(alertConfigApi, defaultApiErrorHandler));
  }
}
