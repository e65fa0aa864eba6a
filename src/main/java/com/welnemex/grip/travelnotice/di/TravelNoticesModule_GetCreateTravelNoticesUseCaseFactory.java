/*
 * Produces a CreateTravelNoticesUseCase from four dependencies: a current-user requirement, the
 * TravelNoticeNetworkService, the CardsWithTravelNoticesRepository and a DispatcherProvider, all
 * handed to TravelNoticesModule.getCreateTravelNoticesUseCase. The network service has the same
 * type that the TravelNoticeNetworkService factory in this package yields. The constructor only
 * stores the module and the providers; get() resolves each provider once per call and goes through
 * the static method, which null-checks the module's result. No instance is kept here, so each
 * get() builds through the module again.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.network.TravelNoticeNetworkService;
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CreateTravelNoticesUseCase from the module, given RequireCurrentUserUseCase, TravelNoticeNetworkService, CardsWithTravelNoticesRepository, DispatcherProvider.
 */
public final class TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory implements Factory<CreateTravelNoticesUseCase> {
  /**
   * Receiver of the module call; a null module is not rejected here and fails only with a
   * NullPointerException inside get().
   */
  private final TravelNoticesModule module;

  /**
   * Like the other providers, it is read lazily, once per get() call and never in the constructor.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<TravelNoticeNetworkService> travelNoticeNetworkServiceProvider;

  private final Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory(TravelNoticesModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<TravelNoticeNetworkService> travelNoticeNetworkServiceProvider, Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.travelNoticeNetworkServiceProvider = travelNoticeNetworkServiceProvider;
    this.cardsWithTravelNoticesRepositoryProvider = cardsWithTravelNoticesRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public CreateTravelNoticesUseCase get() {
    // The arguments resolve in parameter order (user, network service, repository, dispatcher),
    // and the module method runs only if all four providers return without throwing.
    return getCreateTravelNoticesUseCase(module, requireCurrentUserUseCaseProvider.get(), travelNoticeNetworkServiceProvider.get(), cardsWithTravelNoticesRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory create(TravelNoticesModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<TravelNoticeNetworkService> travelNoticeNetworkServiceProvider, Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Same arguments in the same order as the constructor; swapping the two use-case-related
    // providers would not compile because their types differ.
    return new TravelNoticesModule_GetCreateTravelNoticesUseCaseFactory(module, requireCurrentUserUseCaseProvider, travelNoticeNetworkServiceProvider, cardsWithTravelNoticesRepositoryProvider, dispatcherProviderProvider);
  }

  public static CreateTravelNoticesUseCase getCreateTravelNoticesUseCase(TravelNoticesModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, TravelNoticeNetworkService travelNoticeNetworkService, CardsWithTravelNoticesRepository cardsWithTravelNoticesRepository, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers can rely on a non-null use case.
    return Preconditions.checkNotNullFromProvides(instance.getCreateTravelNoticesUseCase(requireCurrentUserUseCase, travelNoticeNetworkService, cardsWithTravelNoticesRepository, dispatcherProvider));
  }
}
