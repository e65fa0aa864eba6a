/*
 * Produces a GetCanShowCardStatusesUseCase by passing a display-state memory storage, a
 * primary-institution lookup, an advanced-card-rules fetcher and a dispatcher provider to
 * TravelNoticesModule.getCanShowCardStatusesUseCase. The constructor and create only store the
 * module and the four providers, so nothing is resolved until get(). get() pulls one value from
 * each provider and sends them through the static method, which a caller holding the four values
 * can also call directly. This class keeps no instance, so every get() runs the module method
 * again.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage;
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GetCanShowCardStatusesUseCase from the module, given TravelNoticesCardDisplayStateMemoryStorage, RequirePrimaryInstitutionUseCase, FetchAdvancedCardRulesUseCase, DispatcherProvider.
 */
public final class TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory implements Factory<GetCanShowCardStatusesUseCase> {
  /**
   * Receiver of every module call; a null module is not caught here and only fails as a
   * NullPointerException when get() is first called.
   */
  private final TravelNoticesModule module;

  /**
   * Each provider is read once per get() call, so whether repeated get() calls share these
   * dependencies depends on the providers themselves.
   */
  private final Provider<TravelNoticesCardDisplayStateMemoryStorage> travelNoticesCardDisplayStateMemoryStorageProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Only assigns fields, so building this object never touches the module or the providers.
   */
  public TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory(TravelNoticesModule module, Provider<TravelNoticesCardDisplayStateMemoryStorage> travelNoticesCardDisplayStateMemoryStorageProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.travelNoticesCardDisplayStateMemoryStorageProvider = travelNoticesCardDisplayStateMemoryStorageProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.fetchAdvancedCardRulesUseCaseProvider = fetchAdvancedCardRulesUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetCanShowCardStatusesUseCase get() {
    // Java evaluates the arguments left to right: the storage is fetched first and the dispatcher
    // provider last, and if any provider throws, the module method is never reached.
    return getCanShowCardStatusesUseCase(module, travelNoticesCardDisplayStateMemoryStorageProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), fetchAdvancedCardRulesUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Same as the constructor; it gives callers a static entry point that takes the module and all
   * four providers in the same order.
   */
  public static TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory create(TravelNoticesModule module, Provider<TravelNoticesCardDisplayStateMemoryStorage> travelNoticesCardDisplayStateMemoryStorageProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new TravelNoticesModule_GetCanShowCardStatusesUseCaseFactory(module, travelNoticesCardDisplayStateMemoryStorageProvider, requirePrimaryInstitutionUseCaseProvider, fetchAdvancedCardRulesUseCaseProvider, dispatcherProviderProvider);
  }

  public static GetCanShowCardStatusesUseCase getCanShowCardStatusesUseCase(TravelNoticesModule instance, TravelNoticesCardDisplayStateMemoryStorage travelNoticesCardDisplayStateMemoryStorage, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, FetchAdvancedCardRulesUseCase fetchAdvancedCardRulesUseCase, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.getCanShowCardStatusesUseCase(travelNoticesCardDisplayStateMemoryStorage, requirePrimaryInstitutionUseCase, fetchAdvancedCardRulesUseCase, dispatcherProvider));
  }
}
