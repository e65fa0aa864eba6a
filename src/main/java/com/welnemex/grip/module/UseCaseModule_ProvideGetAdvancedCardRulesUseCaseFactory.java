/*
 * Creates GetAdvancedCardRulesUseCase for Dagger from an AdvancedCardRulesRepository and a
 * SchedulerProvider, through UseCaseModule.provideGetAdvancedCardRulesUseCase with a non-null
 * check. It reads the same repository type that the fetch advanced-card-rules factory takes.
 */
package com.welnemex.grip.module;

import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.usecase.GetAdvancedCardRulesUseCase;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory implements Factory<GetAdvancedCardRulesUseCase> {
  private final UseCaseModule module;

  private final Provider<AdvancedCardRulesRepository> repositoryProvider;

  /**
   * The advanced-card-rules repository factory also takes a SchedulerProvider, separately from
   * this one, through its own provider.
   */
  private final Provider<SchedulerProvider> schedulersProvider;

  public UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory(UseCaseModule module, Provider<AdvancedCardRulesRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetAdvancedCardRulesUseCase get() {
    // The repository is resolved before the schedulers, and neither is kept after the call.
    return provideGetAdvancedCardRulesUseCase(module, repositoryProvider.get(), schedulersProvider.get());
  }

  public static UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory create(UseCaseModule module, Provider<AdvancedCardRulesRepository> repositoryProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new UseCaseModule_ProvideGetAdvancedCardRulesUseCaseFactory(module, repositoryProvider, schedulersProvider);
  }

  public static GetAdvancedCardRulesUseCase provideGetAdvancedCardRulesUseCase(UseCaseModule instance, AdvancedCardRulesRepository repository, SchedulerProvider schedulers) {
    // A null return from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAdvancedCardRulesUseCase(repository, schedulers));
  }
}
