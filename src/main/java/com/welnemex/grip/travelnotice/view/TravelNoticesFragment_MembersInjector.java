/*
 * A Dagger MembersInjector for TravelNoticesFragment that sets two fields. The bus inherited from
 * BaseFragment goes through BaseFragment_MembersInjector, then the fragment's own viewModelFactory
 * is set. TravelNoticesFragment fills these by calling travelNoticesComponent.inject(this).
 */
package com.welnemex.grip.travelnotice.view;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TravelNoticesFragment_MembersInjector implements MembersInjector<TravelNoticesFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<TravelNoticesViewModelFactory> viewModelFactoryProvider;

  public TravelNoticesFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<TravelNoticesViewModelFactory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TravelNoticesFragment> create(Provider<GripBus> mBusProvider, Provider<TravelNoticesViewModelFactory> viewModelFactoryProvider) {
    return new TravelNoticesFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TravelNoticesFragment instance) {
    // Superclass fields first, then this class's own, so the base field is in place before the
    // subclass field.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, which is why the fragment's viewModelFactory is a non-private
   * lateinit var.
   */
  public static void injectViewModelFactory(TravelNoticesFragment instance, TravelNoticesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
