/*
 * Dagger factory for the module's card memory storage binding. get forwards to the static helper,
 * which calls the module method each time and checks the result is not null, so each call gives a
 * new storage.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CardsWithOptionalTravelNoticesMemoryStorage from the module, given nothing.
 */
public final class TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory implements Factory<CardsWithOptionalTravelNoticesMemoryStorage> {
  private final TravelNoticesModule module;

  public TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory(TravelNoticesModule module) {
    this.module = module;
  }

  @Override
  public CardsWithOptionalTravelNoticesMemoryStorage get() {
    return cardsWithTravelNoticesMemoryStorage(module);
  }

  public static TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory create(TravelNoticesModule module) {
    return new TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory(module);
  }

  public static CardsWithOptionalTravelNoticesMemoryStorage cardsWithTravelNoticesMemoryStorage(TravelNoticesModule instance) {
    // A null from the module method fails here with NullPointerException rather than reaching the
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.cardsWithTravelNoticesMemoryStorage());
  }
}
