/*
 * Sets the four injected fields of an existing DepositProcessFragment, taking one value from each
 * provider per injectMembers call. The base class's bus goes in first, through
 * BaseFragment_MembersInjector. The app event manager, the fragment's own bus and the remote
 * deposit view model factory follow through the static inject methods, which also let a caller set
 * each field alone.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.remotedeposit.RemoteDepositViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DepositProcessFragment_MembersInjector implements MembersInjector<DepositProcessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AppEventManager> appEventManagerProvider;

  /**
   * This is a second GripBus provider, separate from mBusProvider. The base class's field and the
   * fragment's bus field each get their own get() call, so whether they hold the same bus depends
   * on how the provider is bound.
   */
  private final Provider<GripBus> busProvider;

  private final Provider<RemoteDepositViewModel.Factory> viewModelFactoryProvider;

  public DepositProcessFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<AppEventManager> appEventManagerProvider, Provider<GripBus> busProvider, Provider<RemoteDepositViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.appEventManagerProvider = appEventManagerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DepositProcessFragment> create(Provider<GripBus> mBusProvider, Provider<AppEventManager> appEventManagerProvider, Provider<GripBus> busProvider, Provider<RemoteDepositViewModel.Factory> viewModelFactoryProvider) {
    return new DepositProcessFragment_MembersInjector(mBusProvider, appEventManagerProvider, busProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DepositProcessFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectAppEventManager(instance, appEventManagerProvider.get());
    injectBus(instance, busProvider.get());
    // The view model factory is set last; nothing here builds the view model itself.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAppEventManager(DepositProcessFragment instance, AppEventManager appEventManager) {
    instance.appEventManager = appEventManager;
  }

  public static void injectBus(DepositProcessFragment instance, GripBus bus) {
    instance.bus = bus;
  }

  public static void injectViewModelFactory(DepositProcessFragment instance, RemoteDepositViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
