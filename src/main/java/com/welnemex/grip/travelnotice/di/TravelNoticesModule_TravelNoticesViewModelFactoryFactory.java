/*
 * Produces a TravelNoticesViewModelFactory by passing a TravelNoticesRouter, a
 * GetCanShowCardStatusesUseCase, a GetCardsWithTravelNoticesUseCase and a
 * GetCardsEligibleForTravelNoticesUseCase to TravelNoticesModule.travelNoticesViewModelFactory.
 * Each of those four types is one that another factory in this package yields, so a single get()
 * here can cascade into the router, the can-show, the cards-with and the eligible-cards
 * construction. The constructor and create only store the module and providers; get() resolves
 * them and null-checks the module's result without caching it.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase;
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase;
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;
import com.welnemex.grip.travelnotice.presentation.TravelNoticesViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TravelNoticesViewModelFactory from the module, given TravelNoticesRouter, GetCanShowCardStatusesUseCase, GetCardsWithTravelNoticesUseCase, GetCardsEligibleForTravelNoticesUseCase.
 */
public final class TravelNoticesModule_TravelNoticesViewModelFactoryFactory implements Factory<TravelNoticesViewModelFactory> {
  /**
   * Receiver of the module call in get(); a null module is not checked when stored.
   */
  private final TravelNoticesModule module;

  /**
   * Held unresolved until get(), so creating this object does not create a router.
   */
  private final Provider<TravelNoticesRouter> travelNoticesRouterProvider;

  private final Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider;

  private final Provider<GetCardsWithTravelNoticesUseCase> getCardsWithTravelNoticesUseCaseProvider;

  private final Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider;

  public TravelNoticesModule_TravelNoticesViewModelFactoryFactory(TravelNoticesModule module, Provider<TravelNoticesRouter> travelNoticesRouterProvider, Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider, Provider<GetCardsWithTravelNoticesUseCase> getCardsWithTravelNoticesUseCaseProvider, Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider) {
    this.module = module;
    this.travelNoticesRouterProvider = travelNoticesRouterProvider;
    this.getCanShowCardStatusesUseCaseProvider = getCanShowCardStatusesUseCaseProvider;
    this.getCardsWithTravelNoticesUseCaseProvider = getCardsWithTravelNoticesUseCaseProvider;
    this.getCardsEligibleForTravelNoticesUseCaseProvider = getCardsEligibleForTravelNoticesUseCaseProvider;
  }

  @Override
  public TravelNoticesViewModelFactory get() {
    // Providers are read in parameter order, router first and eligible-cards use case last; any
    // that throws stops the rest and the module method is skipped.
    return travelNoticesViewModelFactory(module, travelNoticesRouterProvider.get(), getCanShowCardStatusesUseCaseProvider.get(), getCardsWithTravelNoticesUseCaseProvider.get(), getCardsEligibleForTravelNoticesUseCaseProvider.get());
  }

  public static TravelNoticesModule_TravelNoticesViewModelFactoryFactory create(TravelNoticesModule module, Provider<TravelNoticesRouter> travelNoticesRouterProvider, Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider, Provider<GetCardsWithTravelNoticesUseCase> getCardsWithTravelNoticesUseCaseProvider, Provider<GetCardsEligibleForTravelNoticesUseCase> getCardsEligibleForTravelNoticesUseCaseProvider) {
    // Same five arguments in the same order as the constructor.
    return new TravelNoticesModule_TravelNoticesViewModelFactoryFactory(module, travelNoticesRouterProvider, getCanShowCardStatusesUseCaseProvider, getCardsWithTravelNoticesUseCaseProvider, getCardsEligibleForTravelNoticesUseCaseProvider);
  }

  public static TravelNoticesViewModelFactory travelNoticesViewModelFactory(TravelNoticesModule instance, TravelNoticesRouter travelNoticesRouter, GetCanShowCardStatusesUseCase getCanShowCardStatusesUseCase, GetCardsWithTravelNoticesUseCase getCardsWithTravelNoticesUseCase, GetCardsEligibleForTravelNoticesUseCase getCardsEligibleForTravelNoticesUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // view-model factory handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.travelNoticesViewModelFactory(travelNoticesRouter, getCanShowCardStatusesUseCase, getCardsWithTravelNoticesUseCase, getCardsEligibleForTravelNoticesUseCase));
  }
}
