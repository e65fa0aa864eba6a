/*
 * Injects a wire list fragment: first its base-class bus through BaseFragment's injector, then the
 * factory that gives it the shared wire view model. The providers are read anew on each
 * injectMembers call, so what they hand back decides whether instances are shared.
 */
package com.welnemex.grip.smallbusiness.wire;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WireListFragment_MembersInjector implements MembersInjector<WireListFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<WireViewModel.Factory> viewModelFactoryProvider;

  public WireListFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WireListFragment> create(Provider<GripBus> mBusProvider, Provider<WireViewModel.Factory> viewModelFactoryProvider) {
    return new WireListFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WireListFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    // Runs after the bus is set, following the order of the class hierarchy.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WireListFragment instance, WireViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
