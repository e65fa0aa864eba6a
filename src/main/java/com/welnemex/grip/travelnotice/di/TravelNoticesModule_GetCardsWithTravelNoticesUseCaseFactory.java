/*
 * Produces a GetCardsWithTravelNoticesUseCase by handing a CardsWithTravelNoticesRepository and a
 * DispatcherProvider to TravelNoticesModule.getCardsWithTravelNoticesUseCase. Construction only
 * records the module and the two providers; get() reads both providers and calls the static
 * method, which delegates to the module and null-checks the result. Nothing is cached, so each
 * get() repeats the module call.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetCardsWithTravelNoticesUseCase from the module, given CardsWithTravelNoticesRepository, DispatcherProvider.
 */
public final class TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory implements Factory<GetCardsWithTravelNoticesUseCase> {
  /**
   * Receiver of the module call in get(); a null module is not checked here.
   */
  private final TravelNoticesModule module;

  private final Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory(TravelNoticesModule module, Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.cardsWithTravelNoticesRepositoryProvider = cardsWithTravelNoticesRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetCardsWithTravelNoticesUseCase get() {
    // The repository is fetched before the dispatcher provider, and an exception from either
    // provider prevents the module method from running.
    return getCardsWithTravelNoticesUseCase(module, cardsWithTravelNoticesRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory create(TravelNoticesModule module, Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TravelNoticesModule_GetCardsWithTravelNoticesUseCaseFactory(module, cardsWithTravelNoticesRepositoryProvider, dispatcherProviderProvider);
  }

  public static GetCardsWithTravelNoticesUseCase getCardsWithTravelNoticesUseCase(TravelNoticesModule instance, CardsWithTravelNoticesRepository cardsWithTravelNoticesRepository, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null, so no
    // null reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.getCardsWithTravelNoticesUseCase(cardsWithTravelNoticesRepository, dispatcherProvider));
  }
}
