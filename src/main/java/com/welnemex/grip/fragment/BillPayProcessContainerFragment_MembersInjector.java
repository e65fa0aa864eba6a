/*
 * Fills a BillPayProcessContainerFragment's fields: injectMembers sets the inherited bus through
 * the base injector, then the bill pay manager, each resolved from its provider when injection
 * runs.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.manager.HasSeparateBillPayManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillPayProcessContainerFragment_MembersInjector implements MembersInjector<BillPayProcessContainerFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<HasSeparateBillPayManager> mSeparateBillPayManagerProvider;

  public BillPayProcessContainerFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<HasSeparateBillPayManager> mSeparateBillPayManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mSeparateBillPayManagerProvider = mSeparateBillPayManagerProvider;
  }

  public static MembersInjector<BillPayProcessContainerFragment> create(Provider<GripBus> mBusProvider, Provider<HasSeparateBillPayManager> mSeparateBillPayManagerProvider) {
    return new BillPayProcessContainerFragment_MembersInjector(mBusProvider, mSeparateBillPayManagerProvider);
  }

  @Override
  public void injectMembers(BillPayProcessContainerFragment instance) {
    // Base class field first, then the subclass's own, the same order the other fragment injectors
    // use.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectMSeparateBillPayManager(instance, mSeparateBillPayManagerProvider.get());
  }

  /**
   * Static, so the component can set this field on a fragment without holding an injector; the
   * assignment goes straight to the lateinit property.
   */
  public static void injectMSeparateBillPayManager(BillPayProcessContainerFragment instance, HasSeparateBillPayManager mSeparateBillPayManager) {
    instance.mSeparateBillPayManager = mSeparateBillPayManager;
  }
}
