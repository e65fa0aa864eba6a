/*
 * Supplies the CardManagementCardMenuViewModelFactory, which DashboardDi builds from an
 * ObservePrimaryInstitutionUseCase and a DispatcherProvider. Both arrive as providers and are
 * resolved only inside get(); the module's answer is null-checked and handed back without being
 * stored.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDi_CardManagementCardMenuViewModelFactoryFactory implements Factory<CardManagementCardMenuViewModelFactory> {
  private final DashboardDi module;

  /**
   * The message card menu factory in this package depends on the same use-case type; which
   * instance each receives is up to the provider passed in.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_CardManagementCardMenuViewModelFactoryFactory(DashboardDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardManagementCardMenuViewModelFactory get() {
    // The primary-institution use case is resolved before the dispatchers; a failure in the first
    // leaves the second untouched.
    return cardManagementCardMenuViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static DashboardDi_CardManagementCardMenuViewModelFactoryFactory create(DashboardDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_CardManagementCardMenuViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static CardManagementCardMenuViewModelFactory cardManagementCardMenuViewModelFactory(DashboardDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, DispatcherProvider dispatchers) {
    // Throws NullPointerException rather than return null when the module method yields nothing.
    return Preconditions.checkNotNullFromProvides(instance.cardManagementCardMenuViewModelFactory(observePrimaryInstitutionUseCase, dispatchers));
  }
}
