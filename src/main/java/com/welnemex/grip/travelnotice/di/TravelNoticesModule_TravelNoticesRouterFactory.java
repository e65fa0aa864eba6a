/*
 * Produces a TravelNoticesRouter from TravelNoticesModule.travelNoticesRouter with no other
 * inputs; get() calls the module on every call and keeps nothing, and a null result fails with a
 * NullPointerException through checkNotNullFromProvides.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TravelNoticesRouter from the module, given nothing.
 */
public final class TravelNoticesModule_TravelNoticesRouterFactory implements Factory<TravelNoticesRouter> {
  private final TravelNoticesModule module;

  public TravelNoticesModule_TravelNoticesRouterFactory(TravelNoticesModule module) {
    this.module = module;
  }

  @Override
  public TravelNoticesRouter get() {
    // Nothing is resolved beforehand, so each call goes straight to the module method.
    return travelNoticesRouter(module);
  }

  public static TravelNoticesModule_TravelNoticesRouterFactory create(TravelNoticesModule module) {
    return new TravelNoticesModule_TravelNoticesRouterFactory(module);
  }

  public static TravelNoticesRouter travelNoticesRouter(TravelNoticesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.travelNoticesRouter());
  }
}
