/*
 * Builds CardManagementDetailsViewModel.Factory instances by delegating to
 * CardManagementDi.cardManagementDetailsViewModelFactory. The constructor, or the static create,
 * stores the module and seven providers without calling any of them. Each get() then resolves all
 * seven providers and passes the values to the static helper, which calls the module and rejects a
 * null result. This class keeps no result between calls, so every get() asks the module again;
 * whether the module or the providers reuse objects is decided outside this class.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase;
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardManagementDi_CardManagementDetailsViewModelFactoryFactory implements Factory<CardManagementDetailsViewModel.Factory> {
  /**
   * Module whose provider method builds the result; get() invokes it on every request.
   */
  private final CardManagementDi module;

  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<ObserveCardUseCase> observeCardUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<UpdateCardStatusUseCase> updateCardStatusUseCaseProvider;

  private final Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider;

  private final Provider<AdvancedCardRulesRepository> repositoryProvider;

  /**
   * Last argument to the module method, and the last provider resolved in get().
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores references, so no dependency is created until get() runs.
   */
  public CardManagementDi_CardManagementDetailsViewModelFactoryFactory(CardManagementDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObserveCardUseCase> observeCardUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<UpdateCardStatusUseCase> updateCardStatusUseCaseProvider,
      Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider,
      Provider<AdvancedCardRulesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.observeCardUseCaseProvider = observeCardUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.updateCardStatusUseCaseProvider = updateCardStatusUseCaseProvider;
    this.fetchAdvancedCardRulesUseCaseProvider = fetchAdvancedCardRulesUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardManagementDetailsViewModel.Factory get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If,
    // for example, the repository provider throws, the dispatcher provider is never asked and the
    // module method is never reached.
    return cardManagementDetailsViewModelFactory(module, observeAccountUseCaseProvider.get(), observeCardUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), updateCardStatusUseCaseProvider.get(), fetchAdvancedCardRulesUseCaseProvider.get(), repositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Same effect as calling the constructor with the same eight arguments in the same order.
   */
  public static CardManagementDi_CardManagementDetailsViewModelFactoryFactory create(
      CardManagementDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObserveCardUseCase> observeCardUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<UpdateCardStatusUseCase> updateCardStatusUseCaseProvider,
      Provider<FetchAdvancedCardRulesUseCase> fetchAdvancedCardRulesUseCaseProvider,
      Provider<AdvancedCardRulesRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new CardManagementDi_CardManagementDetailsViewModelFactoryFactory(module, observeAccountUseCaseProvider, observeCardUseCaseProvider, observePrimaryInstitutionUseCaseProvider, updateCardStatusUseCaseProvider, fetchAdvancedCardRulesUseCaseProvider, repositoryProvider, dispatchersProvider);
  }

  /**
   * Static, so the module method can be reached with values already resolved and no providers
   * involved. checkNotNullFromProvides throws NullPointerException if the module returns null, so
   * get() never hands out null. The short parameter names map by position onto the module method's
   * arguments.
   */
  public static CardManagementDetailsViewModel.Factory cardManagementDetailsViewModelFactory(
      CardManagementDi instance, ObserveAccountUseCase oauc, ObserveCardUseCase ocuc,
      ObservePrimaryInstitutionUseCase opiuc, UpdateCardStatusUseCase ucsuc,
      FetchAdvancedCardRulesUseCase facruc, AdvancedCardRulesRepository repository,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.cardManagementDetailsViewModelFactory(oauc, ocuc, opiuc, ucsuc, facruc, repository, dispatchers));
  }
}
