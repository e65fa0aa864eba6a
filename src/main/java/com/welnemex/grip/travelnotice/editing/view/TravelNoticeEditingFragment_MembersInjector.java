/*
 * Fills a travel notice editing fragment's injected fields. injectMembers first sets the base
 * fragment's bus through the base class's own injector, then sets the view model factory. Each
 * provider is asked again on every injectMembers call, so whether the fragment gets a fresh or a
 * shared object depends on how the providers were bound.
 */
package com.welnemex.grip.travelnotice.editing.view;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TravelNoticeEditingFragment_MembersInjector implements MembersInjector<TravelNoticeEditingFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<TravelNoticeEditingViewModelFactory> viewModelFactoryProvider;

  public TravelNoticeEditingFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<TravelNoticeEditingViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry that takes both providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<TravelNoticeEditingFragment> create(Provider<GripBus> mBusProvider, Provider<TravelNoticeEditingViewModelFactory> viewModelFactoryProvider) {
    return new TravelNoticeEditingFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TravelNoticeEditingFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TravelNoticeEditingFragment instance, TravelNoticeEditingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
