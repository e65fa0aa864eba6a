/*
 * Wraps GripLibModule.provideDeviceProvider in a Factory, so DeviceProvider requests receive the
 * application object. get() delegates to the static method, which calls the module and passes the
 * result through Preconditions.checkNotNullFromProvides.
 */
package com.welnemex.grip.module;

import com.welnemex.android.device.persistence.DeviceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvideDeviceProvider$application_productionComenityReleaseFactory implements Factory<DeviceProvider> {
  private final GripLibModule module;

  public GripLibModule_ProvideDeviceProvider$application_productionComenityReleaseFactory(GripLibModule module) {
    this.module = module;
  }

  @Override
  public DeviceProvider get() {
    return provideDeviceProvider$application_productionComenityRelease(module);
  }

  public static GripLibModule_ProvideDeviceProvider$application_productionComenityReleaseFactory create(GripLibModule module) {
    return new GripLibModule_ProvideDeviceProvider$application_productionComenityReleaseFactory(module);
  }

  /**
   * Lets the value be built from a module without a factory. get() shares this path, so both apply
   * the same null check.
   */
  public static DeviceProvider provideDeviceProvider$application_productionComenityRelease(GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceProvider$application_productionComenityRelease());
  }
}
