/*
 * Wraps GripLibModule.provideContext in a Factory so callers can request the application as a
 * Context. get() forwards to the static method, which calls the module and rejects a null result
 * through Preconditions.checkNotNullFromProvides.
 */
package com.welnemex.grip.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvideContext$application_productionComenityReleaseFactory implements Factory<Context> {
  private final GripLibModule module;

  public GripLibModule_ProvideContext$application_productionComenityReleaseFactory(GripLibModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$application_productionComenityRelease(module);
  }

  public static GripLibModule_ProvideContext$application_productionComenityReleaseFactory create(GripLibModule module) {
    return new GripLibModule_ProvideContext$application_productionComenityReleaseFactory(module);
  }

  /**
   * Gives direct access without a factory instance and applies the same null check as get().
   */
  public static Context provideContext$application_productionComenityRelease(GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext$application_productionComenityRelease());
  }
}
