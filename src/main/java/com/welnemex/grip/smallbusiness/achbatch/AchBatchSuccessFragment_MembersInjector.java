/*
 * Fills AchBatchSuccessFragment's injected fields. The bus declared by BaseFragment is set first,
 * through that class's injector, then the AchBatchesViewModel factory. Each value is fetched fresh
 * from its provider per injection.
 */
package com.welnemex.grip.smallbusiness.achbatch;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AchBatchSuccessFragment_MembersInjector implements MembersInjector<AchBatchSuccessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider;

  /**
   * Keeps the providers; neither is asked until injectMembers runs.
   */
  public AchBatchSuccessFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AchBatchSuccessFragment> create(Provider<GripBus> mBusProvider, Provider<AchBatchesViewModel.Factory> viewModelFactoryProvider) {
    return new AchBatchSuccessFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AchBatchSuccessFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Sets the fragment's factory field directly, so a caller holding a factory can inject it alone.
   */
  public static void injectViewModelFactory(AchBatchSuccessFragment instance, AchBatchesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
