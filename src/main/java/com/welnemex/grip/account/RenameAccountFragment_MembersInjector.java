/*
 * Fills a RenameAccountFragment for Dagger: it sets the bus field inherited from the base fragment
 * and the fragment's rename view model factory. injectMembers resolves both providers each time it
 * is called, and the static inject methods can also be called on their own.
 */
package com.welnemex.grip.account;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RenameAccountFragment_MembersInjector implements MembersInjector<RenameAccountFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<RenameAccountViewModel.Factory> viewModelFactoryProvider;

  public RenameAccountFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<RenameAccountViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RenameAccountFragment> create(Provider<GripBus> mBusProvider, Provider<RenameAccountViewModel.Factory> viewModelFactoryProvider) {
    return new RenameAccountFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RenameAccountFragment instance) {
    // The inherited bus goes in first, through the base fragment's injector, then the fragment's
    // own field.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RenameAccountFragment instance, RenameAccountViewModel.Factory viewModelFactory) {
    // Plain field assignment, so viewModelFactory must stay visible within this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
