/*
 * Sets the dialog fragment's factory field from a provider, so the fragment receives its
 * ConfigureAlertViewModel.Factory after it is constructed rather than through its constructor.
 */
package com.welnemex.grip.alert;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfigureAlertDialogFragment_MembersInjector implements MembersInjector<ConfigureAlertDialogFragment> {
  private final Provider<ConfigureAlertViewModel.Factory> factoryProvider;

  public ConfigureAlertDialogFragment_MembersInjector(Provider<ConfigureAlertViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConfigureAlertDialogFragment> create(Provider<ConfigureAlertViewModel.Factory> factoryProvider) {
    return new ConfigureAlertDialogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ConfigureAlertDialogFragment instance) {
    // The provider is asked on every injection; whether each call yields a new factory depends on
    // how the provider is bound.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ConfigureAlertDialogFragment instance, ConfigureAlertViewModel.Factory factory) {
    instance.factory = factory;
  }
}
