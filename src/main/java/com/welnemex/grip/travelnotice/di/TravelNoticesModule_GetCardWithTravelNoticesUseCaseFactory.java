/*
 * Produces a GetCardWithTravelNoticeUseCase, the single-card lookup, by passing a
 * CardsWithTravelNoticesRepository and a DispatcherProvider to
 * TravelNoticesModule.getCardWithTravelNoticesUseCase. The constructor stores the module and two
 * providers, and get() reads each provider once per call and goes through the static method, so
 * nothing is cached here and each get() runs the module method again.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetCardWithTravelNoticeUseCase from the module, given CardsWithTravelNoticesRepository, DispatcherProvider.
 */
public final class TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory implements Factory<GetCardWithTravelNoticeUseCase> {
  /**
   * Receiver of the module call; a null value only shows up as a NullPointerException inside
   * get().
   */
  private final TravelNoticesModule module;

  private final Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory(TravelNoticesModule module, Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.cardsWithTravelNoticesRepositoryProvider = cardsWithTravelNoticesRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetCardWithTravelNoticeUseCase get() {
    // The repository provider is read before the dispatcher provider; an exception from either
    // stops the call before the module method runs.
    return getCardWithTravelNoticesUseCase(module, cardsWithTravelNoticesRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory create(TravelNoticesModule module, Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TravelNoticesModule_GetCardWithTravelNoticesUseCaseFactory(module, cardsWithTravelNoticesRepositoryProvider, dispatcherProviderProvider);
  }

  public static GetCardWithTravelNoticeUseCase getCardWithTravelNoticesUseCase(TravelNoticesModule instance, CardsWithTravelNoticesRepository cardsWithTravelNoticesRepository, DispatcherProvider dispatcherProvider) {
    // Rejects a null result from the module with a NullPointerException through
    // checkNotNullFromProvides instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.getCardWithTravelNoticesUseCase(cardsWithTravelNoticesRepository, dispatcherProvider));
  }
}
