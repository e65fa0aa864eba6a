/*
 * Wraps GripLibModule.provideApplication in a Factory for the Application type. get() delegates to
 * the static method, which calls the module and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null provision throws instead of reaching a
 * dependent.
 */
package com.welnemex.grip.module;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvideApplication$application_productionComenityReleaseFactory implements Factory<Application> {
  private final GripLibModule module;

  public GripLibModule_ProvideApplication$application_productionComenityReleaseFactory(GripLibModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication$application_productionComenityRelease(module);
  }

  public static GripLibModule_ProvideApplication$application_productionComenityReleaseFactory create(GripLibModule module) {
    return new GripLibModule_ProvideApplication$application_productionComenityReleaseFactory(module);
  }

  /**
   * Lets a caller obtain the value from a module directly without building a factory. get() also
   * goes through here, so both paths share the null check.
   */
  public static Application provideApplication$application_productionComenityRelease(GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication$application_productionComenityRelease());
  }
}
