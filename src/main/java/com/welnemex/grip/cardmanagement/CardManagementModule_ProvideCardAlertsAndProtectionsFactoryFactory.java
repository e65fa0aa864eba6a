/*
 * Supplies a CardAlertsAndProtectionsViewModel.Factory by passing the use case that reads alerts
 * and protections, the advanced rules reader, the rules updater and the dispatcher provider to the
 * module method. An instance keeps the module and four providers. get pulls one value from each
 * provider and calls the static provide method, which also works on its own with ready values. The
 * module's result is null-checked before it is returned.
 */
package com.welnemex.grip.cardmanagement;

import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.GetCardAlertsAndProtectionsUseCase;
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.cardmanagement.alertsandprotections.CardAlertsAndProtectionsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory implements Factory<CardAlertsAndProtectionsViewModel.Factory> {
  private final CardManagementModule module;

  private final Provider<GetCardAlertsAndProtectionsUseCase> getCardAlertsAndProtectionsUseCaseProvider;

  private final Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider;

  private final Provider<UpdateCardRulesUseCase> updateCardRulesUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The constructor only stores the providers, so building this factory resolves none of the use
   * cases; they are created only when get runs.
   */
  public CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory(CardManagementModule module, Provider<GetCardAlertsAndProtectionsUseCase> getCardAlertsAndProtectionsUseCaseProvider, Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider, Provider<UpdateCardRulesUseCase> updateCardRulesUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getCardAlertsAndProtectionsUseCaseProvider = getCardAlertsAndProtectionsUseCaseProvider;
    this.getAdvancedCardRulesUseCaseProvider = getAdvancedCardRulesUseCaseProvider;
    this.updateCardRulesUseCaseProvider = updateCardRulesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardAlertsAndProtectionsViewModel.Factory get() {
    // Each get resolves all four providers anew and hands them straight on, so the returned
    // factory holds whatever instances those providers give at that moment.
    return provideCardAlertsAndProtectionsFactory(module, getCardAlertsAndProtectionsUseCaseProvider.get(), getAdvancedCardRulesUseCaseProvider.get(), updateCardRulesUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * A static entry point that behaves just like the constructor.
   */
  public static CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory create(CardManagementModule module, Provider<GetCardAlertsAndProtectionsUseCase> getCardAlertsAndProtectionsUseCaseProvider, Provider<GetAdvancedCardRulesUseCase> getAdvancedCardRulesUseCaseProvider, Provider<UpdateCardRulesUseCase> updateCardRulesUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CardManagementModule_ProvideCardAlertsAndProtectionsFactoryFactory(module, getCardAlertsAndProtectionsUseCaseProvider, getAdvancedCardRulesUseCaseProvider, updateCardRulesUseCaseProvider, dispatchersProvider);
  }

  public static CardAlertsAndProtectionsViewModel.Factory provideCardAlertsAndProtectionsFactory(CardManagementModule instance, GetCardAlertsAndProtectionsUseCase getCardAlertsAndProtectionsUseCase, GetAdvancedCardRulesUseCase getAdvancedCardRulesUseCase, UpdateCardRulesUseCase updateCardRulesUseCase, DispatcherProvider dispatchers) {
    // A null from the module method raises NullPointerException here instead of passing null on
    // into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCardAlertsAndProtectionsFactory(getCardAlertsAndProtectionsUseCase, getAdvancedCardRulesUseCase, updateCardRulesUseCase, dispatchers));
  }
}
