/*
 * Answers requests for the PushNotificationManager type. It takes a
 * OneSignalPushNotificationManager from its provider and passes it to
 * UtilModule.pushNotificationManager, which returns the object used for that type. A
 * PushNotificationManager can therefore only be produced once the OneSignal manager resolves.
 */
package com.welnemex.grip.module;

import com.welnemex.android.settings.persistence.PushNotificationManager;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UtilModule_PushNotificationManagerFactory implements Factory<PushNotificationManager> {
  private final UtilModule module;

  /**
   * This is kept as a Provider so that the OneSignal manager is built or fetched only when get()
   * is called.
   */
  private final Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider;

  public UtilModule_PushNotificationManagerFactory(UtilModule module, Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider) {
    this.module = module;
    this.oneSignalPushNotificationManagerProvider = oneSignalPushNotificationManagerProvider;
  }

  @Override
  public PushNotificationManager get() {
    // The provider is asked again on every call, and this class caches nothing.
    return pushNotificationManager(module, oneSignalPushNotificationManagerProvider.get());
  }

  public static UtilModule_PushNotificationManagerFactory create(UtilModule module, Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider) {
    return new UtilModule_PushNotificationManagerFactory(module, oneSignalPushNotificationManagerProvider);
  }

  public static PushNotificationManager pushNotificationManager(UtilModule instance, OneSignalPushNotificationManager oneSignalPushNotificationManager) {
    // A null return from the module method causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.pushNotificationManager(oneSignalPushNotificationManager));
  }
}
