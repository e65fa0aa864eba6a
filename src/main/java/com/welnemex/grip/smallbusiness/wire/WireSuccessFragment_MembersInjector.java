/*
 * Puts the bus and the wire view model factory into a success fragment. The bus goes through
 * BaseFragment's injector, so base-class and subclass fields are each set by their own code. Both
 * providers are asked for a value each time injectMembers runs.
 */
package com.welnemex.grip.smallbusiness.wire;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WireSuccessFragment_MembersInjector implements MembersInjector<WireSuccessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<WireViewModel.Factory> viewModelFactoryProvider;

  public WireSuccessFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Nothing is fetched from the providers until injectMembers runs.
   */
  public static MembersInjector<WireSuccessFragment> create(Provider<GripBus> mBusProvider, Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    return new WireSuccessFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WireSuccessFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WireSuccessFragment instance, WireViewModel.Factory viewModelFactory) {
    // Direct field assignment; the fragment's onCreate reads this factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
