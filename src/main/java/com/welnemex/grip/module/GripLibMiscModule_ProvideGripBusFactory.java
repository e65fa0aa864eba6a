/*
 * Wraps GripLibMiscModule.provideGripBus in Dagger's Factory interface. get() delegates to a
 * static helper that calls the module and rejects null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.GripBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibMiscModule_ProvideGripBusFactory implements Factory<GripBus> {
  private final GripLibMiscModule module;

  public GripLibMiscModule_ProvideGripBusFactory(GripLibMiscModule module) {
    this.module = module;
  }

  @Override
  public GripBus get() {
    // Builds a new GripBus on every call, since the module constructs one each time and nothing is
    // kept here.
    return provideGripBus(module);
  }

  public static GripLibMiscModule_ProvideGripBusFactory create(GripLibMiscModule module) {
    return new GripLibMiscModule_ProvideGripBusFactory(module);
  }

  public static GripBus provideGripBus(GripLibMiscModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGripBus());
  }
}
