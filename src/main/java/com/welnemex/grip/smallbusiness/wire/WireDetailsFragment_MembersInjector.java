/*
 * Fills the injected fields of a wire details fragment: first the bus field of its base class,
 * through that class's injector, then its view model factory. Each injectMembers call asks both
 * providers for a value.
 */
package com.welnemex.grip.smallbusiness.wire;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WireDetailsFragment_MembersInjector implements MembersInjector<WireDetailsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<WireViewModel.Factory> viewModelFactoryProvider;

  public WireDetailsFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the two providers; nothing is fetched from them until injectMembers.
   */
  public static MembersInjector<WireDetailsFragment> create(Provider<GripBus> mBusProvider, Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    return new WireDetailsFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WireDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WireDetailsFragment instance, WireViewModel.Factory viewModelFactory) {
    // Assigns the field directly, so it must stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
