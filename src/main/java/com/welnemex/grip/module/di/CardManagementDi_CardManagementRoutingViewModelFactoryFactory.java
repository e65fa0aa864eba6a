/*
 * Builds CardManagementRoutingViewModel.Factory instances. Each get() resolves a
 * GetPrimaryInstitutionUseCase, a FetchAdvancedCardRulesUseCase and a DispatcherProvider, then
 * passes them to CardManagementDi.cardManagementRoutingViewModelFactory. No result is kept between
 * calls, and a null from the module throws.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.presentation.CardManagementRoutingViewModel;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardManagementDi_CardManagementRoutingViewModelFactoryFactory implements Factory<CardManagementRoutingViewModel.Factory> {
  private final CardManagementDi module;

  /**
   * Holds a GetPrimaryInstitutionUseCase provider; its value is the first argument passed to the
   * module method.
   */
  private final Provider<GetPrimaryInstitutionUseCase> getInstitutionUseCaseProvider;

  private final Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the module and three providers.
   */
  public CardManagementDi_CardManagementRoutingViewModelFactoryFactory(CardManagementDi module,
      Provider<GetPrimaryInstitutionUseCase> getInstitutionUseCaseProvider,
      Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getInstitutionUseCaseProvider = getInstitutionUseCaseProvider;
    this.fetchAdvancedCardRulesUseCaseProvider = fetchAdvancedCardRulesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardManagementRoutingViewModel.Factory get() {
    // Each call resolves all three providers anew, in argument order, before calling the module.
    return cardManagementRoutingViewModelFactory(module, getInstitutionUseCaseProvider.get(), fetchAdvancedCardRulesUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Same effect as the constructor with the same four arguments in order.
   */
  public static CardManagementDi_CardManagementRoutingViewModelFactoryFactory create(
      CardManagementDi module,
      Provider<GetPrimaryInstitutionUseCase> getInstitutionUseCaseProvider,
      Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new CardManagementDi_CardManagementRoutingViewModelFactoryFactory(module, getInstitutionUseCaseProvider, fetchAdvancedCardRulesUseCaseProvider, dispatchersProvider);
  }

  public static CardManagementRoutingViewModel.Factory cardManagementRoutingViewModelFactory(
      CardManagementDi instance, GetPrimaryInstitutionUseCase gpiuc,
      FetchAdvancedCardRulesUseCase facruc, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.cardManagementRoutingViewModelFactory(gpiuc, facruc, dispatchers));
  }
}
