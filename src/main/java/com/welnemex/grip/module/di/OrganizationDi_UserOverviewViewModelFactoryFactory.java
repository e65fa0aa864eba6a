/*
 * Supplies UserOverviewViewModelFactory by combining ObserveOrganizationSummaryUseCase with a
 * DispatcherProvider and passing both to OrganizationDi. The use case is resolved eagerly, once
 * per get(), rather than passed on as a provider the way the fragment factory's inputs are.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory;
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserOverviewViewModelFactory from OrganizationDi.
 */
public final class OrganizationDi_UserOverviewViewModelFactoryFactory implements Factory<UserOverviewViewModelFactory> {
  private final OrganizationDi module;

  /**
   * Read on every get(); this class never holds a use case between calls.
   */
  private final Provider<ObserveOrganizationSummaryUseCase> observeOrganizationSummaryUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public OrganizationDi_UserOverviewViewModelFactoryFactory(OrganizationDi module,
      Provider<ObserveOrganizationSummaryUseCase> observeOrganizationSummaryUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeOrganizationSummaryUseCaseProvider = observeOrganizationSummaryUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UserOverviewViewModelFactory get() {
    // Evaluation order is the summary use case provider, then the dispatcher provider, then the
    // module call.
    return userOverviewViewModelFactory(module, observeOrganizationSummaryUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static OrganizationDi_UserOverviewViewModelFactoryFactory create(OrganizationDi module,
      Provider<ObserveOrganizationSummaryUseCase> observeOrganizationSummaryUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new OrganizationDi_UserOverviewViewModelFactoryFactory(module, observeOrganizationSummaryUseCaseProvider, dispatchersProvider);
  }

  /**
   * Can be called directly with ready dependencies, bypassing the providers.
   */
  public static UserOverviewViewModelFactory userOverviewViewModelFactory(OrganizationDi instance,
      ObserveOrganizationSummaryUseCase observeOrganizationSummaryUseCase,
      DispatcherProvider dispatchers) {
    // Throws NullPointerException rather than handing back null.
    return Preconditions.checkNotNullFromProvides(instance.userOverviewViewModelFactory(observeOrganizationSummaryUseCase, dispatchers));
  }
}
