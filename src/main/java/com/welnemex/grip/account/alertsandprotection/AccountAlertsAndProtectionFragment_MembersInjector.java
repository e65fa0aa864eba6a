/*
 * Fills an AccountAlertsAndProtectionFragment for Dagger. It sets the inherited bus and two view
 * model factories, one for alert settings and one for the account's alerts and protection view
 * model. injectMembers resolves each provider once per call. The static inject methods assign
 * single fields for callers that already hold the values.
 */
package com.welnemex.grip.account.alertsandprotection;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.alert.AlertsConfigurationViewModel;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountAlertsAndProtectionFragment_MembersInjector implements MembersInjector<AccountAlertsAndProtectionFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AlertsConfigurationViewModel.Factory> alertsConfigurationFactoryProvider;

  private final Provider<AccountAlertsAndProtectionViewModel.Factory> alertsAndProtectionViewModelFactoryProvider;

  public AccountAlertsAndProtectionFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<AlertsConfigurationViewModel.Factory> alertsConfigurationFactoryProvider, Provider<AccountAlertsAndProtectionViewModel.Factory> alertsAndProtectionViewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.alertsConfigurationFactoryProvider = alertsConfigurationFactoryProvider;
    this.alertsAndProtectionViewModelFactoryProvider = alertsAndProtectionViewModelFactoryProvider;
  }

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<AccountAlertsAndProtectionFragment> create(Provider<GripBus> mBusProvider, Provider<AlertsConfigurationViewModel.Factory> alertsConfigurationFactoryProvider, Provider<AccountAlertsAndProtectionViewModel.Factory> alertsAndProtectionViewModelFactoryProvider) {
    return new AccountAlertsAndProtectionFragment_MembersInjector(mBusProvider, alertsConfigurationFactoryProvider, alertsAndProtectionViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountAlertsAndProtectionFragment instance) {
    // The base fragment's bus is filled first, then the alerts configuration factory, then the
    // alerts and protection factory.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectAlertsConfigurationFactory(instance, alertsConfigurationFactoryProvider.get());
    injectAlertsAndProtectionViewModelFactory(instance, alertsAndProtectionViewModelFactoryProvider.get());
  }

  public static void injectAlertsConfigurationFactory(AccountAlertsAndProtectionFragment instance, AlertsConfigurationViewModel.Factory alertsConfigurationFactory) {
    // Direct field writes, so both factory fields must stay visible within this package for this
    // class to compile.
    instance.alertsConfigurationFactory = alertsConfigurationFactory;
  }

  public static void injectAlertsAndProtectionViewModelFactory(AccountAlertsAndProtectionFragment instance, AccountAlertsAndProtectionViewModel.Factory alertsAndProtectionViewModelFactory) {
    instance.alertsAndProtectionViewModelFactory = alertsAndProtectionViewModelFactory;
  }
}
