/*
 * Produces a OneSignalPushNotificationManager from an Android Context and a UserManager. Both
 * providers are resolved at get() time and passed to UtilModule.oneSignalPushNotificationManager.
 * The PushNotificationManager factory further down takes a Provider of this same type as its only
 * dependency.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UtilModule_OneSignalPushNotificationManagerFactory implements Factory<OneSignalPushNotificationManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public UtilModule_OneSignalPushNotificationManagerFactory(UtilModule module, Provider<Context> contextProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public OneSignalPushNotificationManager get() {
    // The context is fetched before the user manager, and both are fetched again on every call
    // because nothing is cached here.
    return oneSignalPushNotificationManager(module, contextProvider.get(), userManagerProvider.get());
  }

  public static UtilModule_OneSignalPushNotificationManagerFactory create(UtilModule module, Provider<Context> contextProvider, Provider<UserManager> userManagerProvider) {
    return new UtilModule_OneSignalPushNotificationManagerFactory(module, contextProvider, userManagerProvider);
  }

  public static OneSignalPushNotificationManager oneSignalPushNotificationManager(UtilModule instance, Context context, UserManager userManager) {
    // If the module method returns null, a NullPointerException is thrown rather than handing null
    // to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.oneSignalPushNotificationManager(context, userManager));
  }
}
