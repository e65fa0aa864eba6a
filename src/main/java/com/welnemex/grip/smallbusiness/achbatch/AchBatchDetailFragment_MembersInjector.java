/*
 * Fills the injected fields of AchBatchDetailFragment. The bus declared by BaseFragment is set
 * through that class's own injector, then the AchBatchesViewModel factory is set. Both values are
 * taken fresh from their providers on each injection.
 */
package com.welnemex.grip.smallbusiness.achbatch;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AchBatchDetailFragment_MembersInjector implements MembersInjector<AchBatchDetailFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider;

  public AchBatchDetailFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AchBatchDetailFragment> create(Provider<GripBus> mBusProvider, Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    return new AchBatchDetailFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  /**
   * Sets the base fragment's bus first, then this fragment's factory field.
   */
  @Override
  public void injectMembers(AchBatchDetailFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the fragment's field directly. The static form lets a caller inject a factory it
   * already holds.
   */
  public static void injectViewModelFactory(AchBatchDetailFragment instance, AchBatchesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
