/*
 * Supplies the configure alert dialog's view model factory to Dagger by calling the module's
 * provides method with the screen's factory, which it takes from a provider. get and the static
 * configureAlertViewModelFactory do the same work; the static one takes its inputs directly.
 */
package com.welnemex.grip.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory implements Factory<ConfigureAlertViewModel.Factory> {
  private final AlertsConfigurationModule module;

  private final Provider<AlertsConfigurationViewModel.Factory> alertsConfigurationViewModelFactoryProvider;

  public AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory(AlertsConfigurationModule module, Provider<AlertsConfigurationViewModel.Factory> alertsConfigurationViewModelFactoryProvider) {
    this.module = module;
    this.alertsConfigurationViewModelFactoryProvider = alertsConfigurationViewModelFactoryProvider;
  }

  @Override
  public ConfigureAlertViewModel.Factory get() {
    // Asks the provider anew on each call, so whether a call shares the screen's factory with an
    // earlier one depends on how that provider is bound.
    return configureAlertViewModelFactory(module, alertsConfigurationViewModelFactoryProvider.get());
  }

  public static AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory create(AlertsConfigurationModule module, Provider<AlertsConfigurationViewModel.Factory> alertsConfigurationViewModelFactoryProvider) {
    return new AlertsConfigurationModule_ConfigureAlertViewModelFactoryFactory(module, alertsConfigurationViewModelFactoryProvider);
  }

  public static ConfigureAlertViewModel.Factory configureAlertViewModelFactory(AlertsConfigurationModule instance, AlertsConfigurationViewModel.Factory alertsConfigurationViewModelFactory) {
    // checkNotNullFromProvides throws if the provides method returns null. The Kotlin method
    // declares a non-null result.
    return Preconditions.checkNotNullFromProvides(instance.configureAlertViewModelFactory(alertsConfigurationViewModelFactory));
  }
}
