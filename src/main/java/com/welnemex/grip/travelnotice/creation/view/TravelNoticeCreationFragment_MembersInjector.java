/*
 * Dagger members injector that fills the two injected fields of TravelNoticeCreationFragment from
 * providers. injectMembers sets the base fragment's bus first, then the view model factory, asking
 * each provider for a value on every call.
 */
package com.welnemex.grip.travelnotice.creation.view;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TravelNoticeCreationFragment_MembersInjector implements MembersInjector<TravelNoticeCreationFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<TravelNoticeCreationViewModelFactory> viewModelFactoryProvider;

  public TravelNoticeCreationFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<TravelNoticeCreationViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point taking the same two providers, in the same order, as the constructor.
   */
  public static MembersInjector<TravelNoticeCreationFragment> create(Provider<GripBus> mBusProvider, Provider<TravelNoticeCreationViewModelFactory> viewModelFactoryProvider) {
    return new TravelNoticeCreationFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TravelNoticeCreationFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TravelNoticeCreationFragment instance, TravelNoticeCreationViewModelFactory viewModelFactory) {
    // Writes the field directly. Kotlin exposes a lateinit property's backing field with the
    // property's visibility, so Java can assign it.
    instance.viewModelFactory = viewModelFactory;
  }
}
