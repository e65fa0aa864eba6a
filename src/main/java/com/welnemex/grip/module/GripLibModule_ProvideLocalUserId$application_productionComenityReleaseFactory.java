/*
 * Wraps GripLibModule.provideLocalUserId in a Factory for the UUID binding. The user-entry factory
 * and the sign-in detector take their id from this binding. get() calls the static method, which
 * applies Preconditions.checkNotNullFromProvides to the module's result.
 */
package com.welnemex.grip.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;

public final class GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory implements Factory<UUID> {
  private final GripLibModule module;

  public GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory(GripLibModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return provideLocalUserId$application_productionComenityRelease(module);
  }

  public static GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory create(GripLibModule module) {
    return new GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory(module);
  }

  /**
   * Gives direct access without a factory instance and applies the same null check as get().
   */
  public static UUID provideLocalUserId$application_productionComenityRelease(GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalUserId$application_productionComenityRelease());
  }
}
