/*
 * Produces an UpdateTravelNoticeUseCase by passing a current-user requirement, the
 * TravelNoticeNetworkService, the CardsWithTravelNoticesRepository and a DispatcherProvider to
 * TravelNoticesEditingModule.getUpdateTravelNoticesUseCase. The module instance is the one built
 * with a CardId, but this binding ignores that id, so the resulting use case is the same for any
 * card. The constructor and create only store the module and the four providers; get() resolves
 * them on every call and routes through the static method, which null-checks the result and keeps
 * no instance.
 */
package com.welnemex.grip.travelnotice.editing.di;

import com.welnemex.android.travelnotice.network.TravelNoticeNetworkService;
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies UpdateTravelNoticeUseCase from the module, given RequireCurrentUserUseCase, TravelNoticeNetworkService, CardsWithTravelNoticesRepository, DispatcherProvider.
 */
public final class TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory implements Factory<UpdateTravelNoticeUseCase> {
  /**
   * The editing module instance; its cardId is not read on this path, but a null module still
   * fails with a NullPointerException in get().
   */
  private final TravelNoticesEditingModule module;

  /**
   * Like the other three providers, read only inside get(), once per call.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<TravelNoticeNetworkService> travelNoticeNetworkServiceProvider;

  private final Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory(TravelNoticesEditingModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<TravelNoticeNetworkService> travelNoticeNetworkServiceProvider, Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.travelNoticeNetworkServiceProvider = travelNoticeNetworkServiceProvider;
    this.cardsWithTravelNoticesRepositoryProvider = cardsWithTravelNoticesRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public UpdateTravelNoticeUseCase get() {
    // Arguments resolve left to right, from the current-user requirement to the dispatcher
    // provider; a throwing provider prevents the module method from running.
    return getUpdateTravelNoticesUseCase(module, requireCurrentUserUseCaseProvider.get(), travelNoticeNetworkServiceProvider.get(), cardsWithTravelNoticesRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory create(TravelNoticesEditingModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<TravelNoticeNetworkService> travelNoticeNetworkServiceProvider, Provider<CardsWithTravelNoticesRepository> cardsWithTravelNoticesRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Takes the same five arguments in the same order as the constructor.
    return new TravelNoticesEditingModule_GetUpdateTravelNoticesUseCaseFactory(module, requireCurrentUserUseCaseProvider, travelNoticeNetworkServiceProvider, cardsWithTravelNoticesRepositoryProvider, dispatcherProviderProvider);
  }

  public static UpdateTravelNoticeUseCase getUpdateTravelNoticesUseCase(TravelNoticesEditingModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, TravelNoticeNetworkService travelNoticeNetworkService, CardsWithTravelNoticesRepository cardsWithTravelNoticesRepository, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, though
    // the module's expression body always constructs a new UpdateTravelNoticeUseCase.
    return Preconditions.checkNotNullFromProvides(instance.getUpdateTravelNoticesUseCase(requireCurrentUserUseCase, travelNoticeNetworkService, cardsWithTravelNoticesRepository, dispatcherProvider));
  }
}
