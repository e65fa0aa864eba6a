/*
 * Supplies PlaceUtil by calling UtilModule.placeUtil() with no arguments, and a null result
 * throws. The module instance is the only state this class keeps.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.util.PlaceUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_PlaceUtilFactory implements Factory<PlaceUtil> {
  private final UtilModule module;

  public UtilModule_PlaceUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public PlaceUtil get() {
    // Every call goes back to the module, and no instance is kept here.
    return placeUtil(module);
  }

  public static UtilModule_PlaceUtilFactory create(UtilModule module) {
    return new UtilModule_PlaceUtilFactory(module);
  }

  public static PlaceUtil placeUtil(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.placeUtil());
  }
}
