/*
 * A Dagger members injector for MemberTransferFragment. It sets the bus through
 * BaseFragment_MembersInjector, which owns that inherited field, and then sets the view model
 * factory through its own setter, fetching each value from its Provider on every call.
 */
package com.welnemex.grip.transfer.member;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MemberTransferFragment_MembersInjector implements MembersInjector<MemberTransferFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<MemberTransferViewModel.Factory> viewModelFactoryProvider;

  public MemberTransferFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<MemberTransferViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MemberTransferFragment> create(Provider<GripBus> mBusProvider, Provider<MemberTransferViewModel.Factory> viewModelFactoryProvider) {
    return new MemberTransferFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MemberTransferFragment instance) {
    // The inherited bus field is set by the base class injector's setter rather than by this
    // class.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the factory field directly, and can be used without a Provider.
   */
  public static void injectViewModelFactory(MemberTransferFragment instance, MemberTransferViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
