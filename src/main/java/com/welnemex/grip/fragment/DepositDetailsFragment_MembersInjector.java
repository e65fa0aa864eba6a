/*
 * Sets the injected fields of a DepositDetailsFragment that already exists. Each injectMembers
 * call takes one value from each of the two providers. It hands the bus to
 * BaseFragment_MembersInjector for the base class's field, then assigns the authenticated image
 * URL factory itself through injectFactory.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory;
import com.welnemex.android.utils.GripBus;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DepositDetailsFragment_MembersInjector implements MembersInjector<DepositDetailsFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<AuthenticatedGlideUrlFactory> factoryProvider;

  public DepositDetailsFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<AuthenticatedGlideUrlFactory> factoryProvider) {
    this.mBusProvider = mBusProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DepositDetailsFragment> create(Provider<GripBus> mBusProvider, Provider<AuthenticatedGlideUrlFactory> factoryProvider) {
    return new DepositDetailsFragment_MembersInjector(mBusProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DepositDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Can be called on its own to set only the factory, without touching the bus.
   */
  public static void injectFactory(DepositDetailsFragment instance, AuthenticatedGlideUrlFactory factory) {
    instance.factory = factory;
  }
}
