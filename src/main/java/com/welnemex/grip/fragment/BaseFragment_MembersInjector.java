/*
 * Sets the one injected field of a BaseFragment from mBusProvider, resolving the bus on each
 * injectMembers call.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.utils.GripBus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a BaseFragment that already exists.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<GripBus> mBusProvider;

  public BaseFragment_MembersInjector(Provider<GripBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<GripBus> mBusProvider) {
    return new BaseFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * The subclass injectors call this static setter too, so the base field is written in one place.
   */
  public static void injectMBus(BaseFragment instance, GripBus mBus) {
    instance.mBus = mBus;
  }
}
