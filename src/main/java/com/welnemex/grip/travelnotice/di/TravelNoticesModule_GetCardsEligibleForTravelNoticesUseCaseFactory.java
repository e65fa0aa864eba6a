/*
 * Produces a GetCardsEligibleForTravelNoticesUseCase by handing a CardsWithTravelNoticesRepository
 * and a DispatcherProvider to TravelNoticesModule.getCardsEligibleForTravelNoticesUseCase. The
 * constructor and create only keep the module and the two providers; get() resolves both providers
 * on every call and routes them through the static method. No instance is held here, so each get()
 * produces whatever the module method returns at that moment.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetCardsEligibleForTravelNoticesUseCase from the module, given CardsWithTravelNoticesRepository, DispatcherProvider.
 */
public final class TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory implements Factory<GetCardsEligibleForTravelNoticesUseCase> {
  /**
   * Must be non-null by the time get() is called, since the static method calls a method on it.
   */
  private final TravelNoticesModule module;

  private final Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory(TravelNoticesModule module, Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.cardsWithTravelNoticesRepositoryProvider = cardsWithTravelNoticesRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetCardsEligibleForTravelNoticesUseCase get() {
    // Both providers are resolved on every call, the repository first; a failure in either means
    // the module method never runs.
    return getCardsEligibleForTravelNoticesUseCase(module, cardsWithTravelNoticesRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory create(TravelNoticesModule module, Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Wraps the constructor with identical arguments.
    return new TravelNoticesModule_GetCardsEligibleForTravelNoticesUseCaseFactory(module, cardsWithTravelNoticesRepositoryProvider, dispatcherProviderProvider);
  }

  public static GetCardsEligibleForTravelNoticesUseCase getCardsEligibleForTravelNoticesUseCase(TravelNoticesModule instance, CardsWithTravelNoticesRepository cardsWithTravelNoticesRepository, DispatcherProvider dispatcherProvider) {
    // A null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides, so the use case returned is never null.
    return Preconditions.checkNotNullFromProvides(instance.getCardsEligibleForTravelNoticesUseCase(cardsWithTravelNoticesRepository, dispatcherProvider));
  }
}
