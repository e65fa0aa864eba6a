/*
 * A Dagger members injector for InteractiveTransferProcessFragment. It holds one Provider for each
 * field, and on every injectMembers call it fetches a bus, a sync helper and an app event manager
 * and writes them into the fragment.
 */
package com.welnemex.grip.transfer.interactive;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.utils.GripBus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Providers are stored rather than values, so each injection asks them again.
 */
public final class InteractiveTransferProcessFragment_MembersInjector implements MembersInjector<InteractiveTransferProcessFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SyncUtil> mSyncUtilProvider;

  private final Provider<AppEventManager> mAppEventManagerProvider;

  public InteractiveTransferProcessFragment_MembersInjector(Provider<GripBus> mBusProvider, Provider<SyncUtil> mSyncUtilProvider, Provider<AppEventManager> mAppEventManagerProvider) {
    this.mBusProvider = mBusProvider;
    this.mSyncUtilProvider = mSyncUtilProvider;
    this.mAppEventManagerProvider = mAppEventManagerProvider;
  }

  public static MembersInjector<InteractiveTransferProcessFragment> create(Provider<GripBus> mBusProvider, Provider<SyncUtil> mSyncUtilProvider, Provider<AppEventManager> mAppEventManagerProvider) {
    return new InteractiveTransferProcessFragment_MembersInjector(mBusProvider, mSyncUtilProvider, mAppEventManagerProvider);
  }

  @Override
  public void injectMembers(InteractiveTransferProcessFragment instance) {
    // mBus is used by the fragment's onCreate, so injection has to happen before that.
    injectMBus(instance, mBusProvider.get());
    injectMSyncUtil(instance, mSyncUtilProvider.get());
    injectMAppEventManager(instance, mAppEventManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly and can be used without a Provider.
   */
  public static void injectMBus(InteractiveTransferProcessFragment instance, GripBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMSyncUtil(InteractiveTransferProcessFragment instance, SyncUtil mSyncUtil) {
    instance.mSyncUtil = mSyncUtil;
  }

  public static void injectMAppEventManager(InteractiveTransferProcessFragment instance, AppEventManager mAppEventManager) {
    instance.mAppEventManager = mAppEventManager;
  }
}
