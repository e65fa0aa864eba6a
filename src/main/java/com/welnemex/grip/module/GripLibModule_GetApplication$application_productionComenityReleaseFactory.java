/*
 * Wraps GripLibModule.getApplication in a Factory so callers can request the application as a
 * GripLibApplication. get() forwards to the static method, which calls the module and rejects a
 * null result through Preconditions.checkNotNullFromProvides.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.GripLibApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_GetApplication$application_productionComenityReleaseFactory implements Factory<GripLibApplication> {
  /**
   * This module supplies every value, and the factory keeps it for its whole lifetime.
   */
  private final GripLibModule module;

  public GripLibModule_GetApplication$application_productionComenityReleaseFactory(GripLibModule module) {
    this.module = module;
  }

  @Override
  public GripLibApplication get() {
    return getApplication$application_productionComenityRelease(module);
  }

  public static GripLibModule_GetApplication$application_productionComenityReleaseFactory create(GripLibModule module) {
    return new GripLibModule_GetApplication$application_productionComenityReleaseFactory(module);
  }

  public static GripLibApplication getApplication$application_productionComenityRelease(GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplication$application_productionComenityRelease());
  }
}
