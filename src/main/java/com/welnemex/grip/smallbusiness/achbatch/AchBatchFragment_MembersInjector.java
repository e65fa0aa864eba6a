/*
 * Fills AchBatchFragment's injected fields on each injection. The bus declared by BaseFragment is
 * set first, through that class's injector, then the view-model factory.
 */
package com.welnemex.grip.smallbusiness.achbatch;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AchBatchFragment_MembersInjector implements MembersInjector<AchBatchFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider;

  /**
   * Keeps the two providers; they are asked only in injectMembers, once per injection.
   */
  public AchBatchFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AchBatchFragment> create(Provider<GripBus> mBusProvider, Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    return new AchBatchFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AchBatchFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Sets the fragment's field directly; a caller that already has a factory can use it on its own.
   */
  public static void injectViewModelFactory(AchBatchFragment instance, AchBatchesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
