/*
 * Fills the injected fields of an AlertsConfigurationFragment. The bus field that BaseFragment
 * declares goes through BaseFragment's own injector, and the view model factory goes through
 * injectFactory. Each injectMembers call takes a value from both providers at that moment.
 */
package com.welnemex.grip.alert;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AlertsConfigurationFragment_MembersInjector implements MembersInjector<AlertsConfigurationFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AlertsConfigurationViewModel.Factory> factoryProvider;

  public AlertsConfigurationFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<AlertsConfigurationViewModel.Factory> factoryProvider) {
    this.mBusProvider = mBusProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AlertsConfigurationFragment> create(Provider<GripBus> mBusProvider, Provider<AlertsConfigurationViewModel.Factory> factoryProvider) {
    return new AlertsConfigurationFragment_MembersInjector(mBusProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AlertsConfigurationFragment instance) {
    // The bus comes first, through the superclass's injector, since that field belongs to
    // BaseFragment. The factory follows.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AlertsConfigurationFragment instance, AlertsConfigurationViewModel.Factory factory) {
    // Writes the field directly, which works because Kotlin gives a lateinit property's field the
    // visibility of its setter, here public.
    instance.factory = factory;
  }
}
