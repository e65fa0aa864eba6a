/*
 * Provides an AdvancedCardRulesRepository to Dagger by calling
 * UseCaseModule.provideAdvancedCardRulesRepository with a SchedulerProvider. The fetch and get
 * advanced-card-rules factories in this package each take a repository of this type through a
 * provider.
 */
package com.welnemex.grip.module;

import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.utils.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory implements Factory<AdvancedCardRulesRepository> {
  private final UseCaseModule module;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory(UseCaseModule module, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public AdvancedCardRulesRepository get() {
    // This factory keeps no repository, so each call returns whatever a fresh module call returns.
    return provideAdvancedCardRulesRepository(module, schedulerProviderProvider.get());
  }

  public static UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory create(UseCaseModule module, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory(module, schedulerProviderProvider);
  }

  public static AdvancedCardRulesRepository provideAdvancedCardRulesRepository(UseCaseModule instance, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvancedCardRulesRepository(schedulerProvider));
  }
}
