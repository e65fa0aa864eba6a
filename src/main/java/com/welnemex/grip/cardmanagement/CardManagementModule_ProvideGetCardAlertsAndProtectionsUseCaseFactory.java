/*
 * Builds a GetCardAlertsAndProtectionsUseCase from three parts, the current-user requirement, the
 * card observer and the advanced card rules observer, by delegating to CardManagementModule. The
 * constructor keeps only providers; get resolves all three on each call and passes them to the
 * static provide method. That method makes the module call and null-checks its result, and it can
 * be called directly with ready values.
 */
package com.welnemex.grip.cardmanagement;

import com.welnemex.android.paymentcard.usecase.GetCardAlertsAndProtectionsUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveAdvancedCardRulesUseCase;
import com.welnemex.android.paymentcard.usecase.ObserveCardUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory implements Factory<GetCardAlertsAndProtectionsUseCase> {
  private final CardManagementModule module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<ObserveCardUseCase> observeCardUseCaseProvider;

  private final Provider<ObserveAdvancedCardRulesUseCase> observeAdvancedCardRulesUseCaseProvider;

  /**
   * Holding providers rather than values defers creating the three dependencies until get is
   * called.
   */
  public CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory(CardManagementModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<ObserveCardUseCase> observeCardUseCaseProvider, Provider<ObserveAdvancedCardRulesUseCase> observeAdvancedCardRulesUseCaseProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.observeCardUseCaseProvider = observeCardUseCaseProvider;
    this.observeAdvancedCardRulesUseCaseProvider = observeAdvancedCardRulesUseCaseProvider;
  }

  @Override
  public GetCardAlertsAndProtectionsUseCase get() {
    // Every call returns a fresh result of the module method; this class keeps no cached use case.
    return provideGetCardAlertsAndProtectionsUseCase(module, requireCurrentUserUseCaseProvider.get(), observeCardUseCaseProvider.get(), observeAdvancedCardRulesUseCaseProvider.get());
  }

  public static CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory create(CardManagementModule module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<ObserveCardUseCase> observeCardUseCaseProvider, Provider<ObserveAdvancedCardRulesUseCase> observeAdvancedCardRulesUseCaseProvider) {
    // Same as calling the constructor, offered as a static entry point.
    return new CardManagementModule_ProvideGetCardAlertsAndProtectionsUseCaseFactory(module, requireCurrentUserUseCaseProvider, observeCardUseCaseProvider, observeAdvancedCardRulesUseCaseProvider);
  }

  public static GetCardAlertsAndProtectionsUseCase provideGetCardAlertsAndProtectionsUseCase(CardManagementModule instance, RequireCurrentUserUseCase requireCurrentUserUseCase, ObserveCardUseCase observeCardUseCase, ObserveAdvancedCardRulesUseCase observeAdvancedCardRulesUseCase) {
    // Throws NullPointerException if the module method returns null, so a broken binding fails
    // where the use case is provided.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCardAlertsAndProtectionsUseCase(requireCurrentUserUseCase, observeCardUseCase, observeAdvancedCardRulesUseCase));
  }
}
