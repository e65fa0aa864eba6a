/*
 * Sets the two injected fields of a travel notices list fragment. injectMembers fetches the bus
 * and the list view model factory from their providers on every call, setting the bus through the
 * base fragment's injector before the factory.
 */
package com.welnemex.grip.travelnotice.list.view;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticesListViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TravelNoticesListFragment_MembersInjector implements MembersInjector<TravelNoticesListFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<TravelNoticesListViewModelFactory> viewModelFactoryProvider;

  public TravelNoticesListFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<TravelNoticesListViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry that takes both providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<TravelNoticesListFragment> create(Provider<GripBus> mBusProvider, Provider<TravelNoticesListViewModelFactory> viewModelFactoryProvider) {
    return new TravelNoticesListFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TravelNoticesListFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TravelNoticesListFragment instance, TravelNoticesListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
