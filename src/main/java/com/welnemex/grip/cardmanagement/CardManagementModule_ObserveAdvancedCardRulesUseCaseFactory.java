/*
 * Builds an ObserveAdvancedCardRulesUseCase by handing the rules repository and scheduler provider
 * to CardManagementModule's method. get resolves both providers on every call and delegates to the
 * static method, which callers can also use with ready values and no factory instance. The
 * module's result is null-checked, so a null return fails at injection instead of later.
 */
package com.welnemex.grip.cardmanagement;

import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.usecase.ObserveAdvancedCardRulesUseCase;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory implements Factory<ObserveAdvancedCardRulesUseCase> {
  private final CardManagementModule module;

  private final Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory(CardManagementModule module, Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.advancedCardRulesRepositoryProvider = advancedCardRulesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveAdvancedCardRulesUseCase get() {
    // Both providers are asked on each call and nothing is cached here, so any sharing of
    // instances comes from the providers' own bindings.
    return observeAdvancedCardRulesUseCase(module, advancedCardRulesRepositoryProvider.get(), schedulersProvider.get());
  }

  public static CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory create(CardManagementModule module, Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new CardManagementModule_ObserveAdvancedCardRulesUseCaseFactory(module, advancedCardRulesRepositoryProvider, schedulersProvider);
  }

  public static ObserveAdvancedCardRulesUseCase observeAdvancedCardRulesUseCase(CardManagementModule instance, AdvancedCardRulesRepository advancedCardRulesRepository, SchedulerProvider schedulers) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.observeAdvancedCardRulesUseCase(advancedCardRulesRepository, schedulers));
  }
}
