/*
 * Builds CardManagementListViewModel.Factory instances by resolving four providers and passing
 * their values to CardManagementDi.cardManagementListViewModelFactory. Construction only stores
 * references. Each get() call resolves all four providers again and calls the module again,
 * because this class keeps no result between calls. A null returned by the module becomes a
 * NullPointerException instead of reaching the caller.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.presentation.CardManagementListViewModel;
import com.welnemex.android.paymentcard.usecase.ObserveAccountCardsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardManagementDi_CardManagementListViewModelFactoryFactory implements Factory<CardManagementListViewModel.Factory> {
  /**
   * Module instance whose method builds the list view-model factory.
   */
  private final CardManagementDi module;

  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private final Provider<ObserveAccountCardsUseCase> observeAccountCardsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the module and four providers; nothing is resolved until get().
   */
  public CardManagementDi_CardManagementListViewModelFactoryFactory(CardManagementDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObserveAccountCardsUseCase> observeAccountCardsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
    this.observeAccountCardsUseCaseProvider = observeAccountCardsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardManagementListViewModel.Factory get() {
    // Arguments are evaluated left to right: account, account cards, primary institution, then
    // dispatchers. A provider that throws stops the rest and the module call.
    return cardManagementListViewModelFactory(module, observeAccountUseCaseProvider.get(), observeAccountCardsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to the constructor with the same five arguments in order.
   */
  public static CardManagementDi_CardManagementListViewModelFactoryFactory create(
      CardManagementDi module,
      Provider<ObserveAccountUseCase> observeAccountUseCaseProvider,
      Provider<ObserveAccountCardsUseCase> observeAccountCardsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new CardManagementDi_CardManagementListViewModelFactoryFactory(module, observeAccountUseCaseProvider, observeAccountCardsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  /**
   * Can be called directly with resolved values. The short parameter names map by position onto
   * the module method's arguments, and a null result throws NullPointerException.
   */
  public static CardManagementListViewModel.Factory cardManagementListViewModelFactory(
      CardManagementDi instance, ObserveAccountUseCase oauc, ObserveAccountCardsUseCase oacuc,
      ObservePrimaryInstitutionUseCase opiuc, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.cardManagementListViewModelFactory(oauc, oacuc, opiuc, dispatchers));
  }
}
