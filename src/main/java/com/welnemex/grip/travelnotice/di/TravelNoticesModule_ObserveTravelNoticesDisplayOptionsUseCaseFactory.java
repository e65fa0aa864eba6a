/*
 * Produces an ObserveTravelNoticesDisplayOptionsUseCase by passing a primary-institution
 * requirement, an AdvancedCardRulesRepository and a GetCanShowCardStatusesUseCase to
 * TravelNoticesModule.observeTravelNoticesDisplayOptionsUseCase. The GetCanShowCardStatusesUseCase
 * dependency has the type produced by the GetCanShowCardStatusesUseCase factory in this package,
 * so building this use case can build that one too. The constructor and create only store the
 * module and three providers; get() resolves them on each call and does not cache the result.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase;
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ObserveTravelNoticesDisplayOptionsUseCase from the module, given RequirePrimaryInstitutionUseCase, AdvancedCardRulesRepository, GetCanShowCardStatusesUseCase.
 */
public final class TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory implements Factory<ObserveTravelNoticesDisplayOptionsUseCase> {
  /**
   * Receiver of the module call; it is not null-checked when stored.
   */
  private final TravelNoticesModule module;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider;

  /**
   * Read once per get() call, so if its own provider is unscoped, each display-options use case
   * can get its own can-show use case.
   */
  private final Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider;

  public TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory(TravelNoticesModule module, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider, Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider) {
    this.module = module;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.advancedCardRulesRepositoryProvider = advancedCardRulesRepositoryProvider;
    this.getCanShowCardStatusesUseCaseProvider = getCanShowCardStatusesUseCaseProvider;
  }

  @Override
  public ObserveTravelNoticesDisplayOptionsUseCase get() {
    // Arguments resolve in order: the institution requirement, then the card rules repository,
    // then the can-show use case, which may trigger that use case's own dependency resolution; a
    // throw anywhere skips the module method.
    return observeTravelNoticesDisplayOptionsUseCase(module, requirePrimaryInstitutionUseCaseProvider.get(), advancedCardRulesRepositoryProvider.get(), getCanShowCardStatusesUseCaseProvider.get());
  }

  public static TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory create(TravelNoticesModule module, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider, Provider<GetCanShowCardStatusesUseCase> getCanShowCardStatusesUseCaseProvider) {
    // Same three providers in the same order as the constructor.
    return new TravelNoticesModule_ObserveTravelNoticesDisplayOptionsUseCaseFactory(module, requirePrimaryInstitutionUseCaseProvider, advancedCardRulesRepositoryProvider, getCanShowCardStatusesUseCaseProvider);
  }

  public static ObserveTravelNoticesDisplayOptionsUseCase observeTravelNoticesDisplayOptionsUseCase(TravelNoticesModule instance, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, AdvancedCardRulesRepository advancedCardRulesRepository, GetCanShowCardStatusesUseCase getCanShowCardStatusesUseCase) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module returns null
    // instead of a use case.
    return Preconditions.checkNotNullFromProvides(instance.observeTravelNoticesDisplayOptionsUseCase(requirePrimaryInstitutionUseCase, advancedCardRulesRepository, getCanShowCardStatusesUseCase));
  }
}
