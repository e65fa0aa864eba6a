/*
 * Dagger factory for the module's display-state storage binding. get calls the module method
 * through the static helper each time, so each call yields a new result from the module.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TravelNoticesCardDisplayStateMemoryStorage from the module, given nothing.
 */
public final class TravelNoticesModule_CardDisplayStateMemoryStorageFactory implements Factory<TravelNoticesCardDisplayStateMemoryStorage> {
  private final TravelNoticesModule module;

  public TravelNoticesModule_CardDisplayStateMemoryStorageFactory(TravelNoticesModule module) {
    this.module = module;
  }

  @Override
  public TravelNoticesCardDisplayStateMemoryStorage get() {
    return cardDisplayStateMemoryStorage(module);
  }

  public static TravelNoticesModule_CardDisplayStateMemoryStorageFactory create(TravelNoticesModule module) {
    return new TravelNoticesModule_CardDisplayStateMemoryStorageFactory(module);
  }

  public static TravelNoticesCardDisplayStateMemoryStorage cardDisplayStateMemoryStorage(TravelNoticesModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // since the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.cardDisplayStateMemoryStorage());
  }
}
