/*
 * Sets the bus on an existing DepositSignUpByAccountProcessFragment from two providers.
 * BaseFragment_MembersInjector assigns the first provider's value, then this class's injectMBus
 * assigns the second provider's value to a field also named mBus. Both writes happen on each
 * injectMembers call, in that order.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.utils.GripBus;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DepositSignUpByAccountProcessFragment_MembersInjector implements MembersInjector<DepositSignUpByAccountProcessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<GripBus> mBus2Provider;

  public DepositSignUpByAccountProcessFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<GripBus> mBus2Provider) {
    this.mBusProvider = mBusProvider;
    this.mBus2Provider = mBus2Provider;
  }

  public static MembersInjector<DepositSignUpByAccountProcessFragment> create(Provider<GripBus> mBusProvider, Provider<GripBus> mBus2Provider) {
    return new DepositSignUpByAccountProcessFragment_MembersInjector(mBusProvider, mBus2Provider);
  }

  @Override
  public void injectMembers(DepositSignUpByAccountProcessFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectMBus(instance, mBus2Provider.get());
  }

  /**
   * Takes a bus directly, without calling a provider.
   */
  public static void injectMBus(DepositSignUpByAccountProcessFragment instance, GripBus mBus) {
    instance.mBus = mBus;
  }
}
