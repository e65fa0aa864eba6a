/*
 * Fills the injectable fields of a SupportFragment. injectMembers first sets the inherited bus
 * through the base fragment's injector and then sets viewModelFactory, reading each provider once
 * per call.
 */
package com.welnemex.grip.support.view;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.support.presentation.SupportViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SupportViewModelFactory> viewModelFactoryProvider;

  public SupportFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SupportViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupportFragment> create(Provider<GripBus> mBusProvider,
      Provider<SupportViewModelFactory> viewModelFactoryProvider) {
    return new SupportFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // Both fields are written on every call, even when already set, so injecting the same fragment
    // twice replaces the earlier values.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay visible to this package; making it
   * private would break this assignment. It performs no null check, so a null argument is stored
   * as is.
   */
  public static void injectViewModelFactory(SupportFragment instance,
      SupportViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
