/*
 * Returns the Clock from ActivityModule.provideClock and rejects a null with NullPointerException.
 * It takes no inputs, so only the module is held, and each get calls the module again.
 */
package com.welnemex.grip.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.time.Clock;

public final class ActivityModule_ProvideClockFactory implements Factory<Clock> {
  private final ActivityModule module;

  public ActivityModule_ProvideClockFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static ActivityModule_ProvideClockFactory create(ActivityModule module) {
    return new ActivityModule_ProvideClockFactory(module);
  }

  public static Clock provideClock(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClock());
  }
}
