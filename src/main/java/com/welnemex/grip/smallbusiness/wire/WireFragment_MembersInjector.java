/*
 * Supplies the hosting wire fragment's dependencies: the bus declared in BaseFragment, set by that
 * class's injector, and the view model factory that its onCreate uses. Fresh values are taken from
 * the providers on every injectMembers call.
 */
package com.welnemex.grip.smallbusiness.wire;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WireFragment_MembersInjector implements MembersInjector<WireFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<WireViewModel.Factory> viewModelFactoryProvider;

  public WireFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Holds the providers only; none of them is queried here.
   */
  public static MembersInjector<WireFragment> create(Provider<GripBus> mBusProvider, Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    return new WireFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WireFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WireFragment instance, WireViewModel.Factory viewModelFactory) {
    // A plain field write, which needs the property's backing field to be non-private.
    instance.viewModelFactory = viewModelFactory;
  }
}
