/*
 * Adapts GripLibMiscModule.provideCurrentTimeProvider to Dagger's Factory interface. It needs only
 * the module, and get() forwards to the static helper that calls it and rejects a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.DateUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibMiscModule_ProvideCurrentTimeProviderFactory implements Factory<DateUtil.CurrentTimeProvider> {
  private final GripLibMiscModule module;

  public GripLibMiscModule_ProvideCurrentTimeProviderFactory(GripLibMiscModule module) {
    this.module = module;
  }

  @Override
  public DateUtil.CurrentTimeProvider get() {
    // Each call returns a new anonymous provider object from the module.
    return provideCurrentTimeProvider(module);
  }

  public static GripLibMiscModule_ProvideCurrentTimeProviderFactory create(GripLibMiscModule module) {
    return new GripLibMiscModule_ProvideCurrentTimeProviderFactory(module);
  }

  public static DateUtil.CurrentTimeProvider provideCurrentTimeProvider(GripLibMiscModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTimeProvider());
  }
}
