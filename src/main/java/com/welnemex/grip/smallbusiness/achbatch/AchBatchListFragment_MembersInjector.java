/*
 * Injects AchBatchListFragment. The BaseFragment bus is set first, through that class's injector,
 * then the AchBatchesViewModel factory. Each value is fetched from its provider every time
 * injectMembers runs.
 */
package com.welnemex.grip.smallbusiness.achbatch;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AchBatchListFragment_MembersInjector implements MembersInjector<AchBatchListFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider;

  /**
   * Stores the two providers without resolving them.
   */
  public AchBatchListFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AchBatchListFragment> create(Provider<GripBus> mBusProvider, Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    return new AchBatchListFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AchBatchListFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the fragment's injected factory field directly; it can be used alone when the factory
   * is already built.
   */
  public static void injectViewModelFactory(AchBatchListFragment instance, AchBatchesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
