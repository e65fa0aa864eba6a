/*
 * Supplies a PushNotificationInfoProvider by delegating to a no-argument method on GripLibModule
 * and rejecting a null return. The module, stored once at construction, is the only state, and
 * every get() call invokes the module method again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.device.persistence.PushNotificationInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvidePushNotificationInfoProvider$application_productionComenityReleaseFactory implements Factory<PushNotificationInfoProvider> {
  private final GripLibModule module;

  public GripLibModule_ProvidePushNotificationInfoProvider$application_productionComenityReleaseFactory(
      GripLibModule module) {
    this.module = module;
  }

  @Override
  public PushNotificationInfoProvider get() {
    // No providers are involved, so the result depends only on what the module method returns on
    // this call.
    return providePushNotificationInfoProvider$application_productionComenityRelease(module);
  }

  public static GripLibModule_ProvidePushNotificationInfoProvider$application_productionComenityReleaseFactory create(
      GripLibModule module) {
    return new GripLibModule_ProvidePushNotificationInfoProvider$application_productionComenityReleaseFactory(module);
  }

  public static PushNotificationInfoProvider providePushNotificationInfoProvider$application_productionComenityRelease(
      GripLibModule instance) {
    // checkNotNullFromProvides throws NullPointerException, so a null from the module fails here
    // and is not handed to dependents.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationInfoProvider$application_productionComenityRelease());
  }
}
