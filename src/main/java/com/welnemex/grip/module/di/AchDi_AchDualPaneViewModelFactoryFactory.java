/*
 * Produces an AchDualPaneViewModelFactory by giving an ObserveAchEntitlementsUseCase and a
 * DispatcherProvider to AchDi.achDualPaneViewModelFactory. Dependencies stay unresolved until
 * get(), which reads both providers and calls the static method. That static method is also the
 * entry point for callers that already hold the two values.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.presentation.AchDualPaneViewModelFactory;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AchDualPaneViewModelFactory from AchDi.
 */
public final class AchDi_AchDualPaneViewModelFactoryFactory implements Factory<AchDualPaneViewModelFactory> {
  private final AchDi module;

  private final Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The constructor stores its arguments without checking, so a null provider or module only fails
   * once get() runs.
   */
  public AchDi_AchDualPaneViewModelFactoryFactory(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeAchEntitlementsUseCaseProvider = observeAchEntitlementsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AchDualPaneViewModelFactory get() {
    // The entitlements use case is obtained before the dispatchers, and both are fetched again on
    // every call, so this factory never reuses an earlier result.
    return achDualPaneViewModelFactory(module, observeAchEntitlementsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AchDi_AchDualPaneViewModelFactoryFactory create(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AchDi_AchDualPaneViewModelFactoryFactory(module, observeAchEntitlementsUseCaseProvider, dispatchersProvider);
  }

  public static AchDualPaneViewModelFactory achDualPaneViewModelFactory(AchDi instance,
      ObserveAchEntitlementsUseCase observeAchEntitlementsUseCase,
      DispatcherProvider dispatchers) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.achDualPaneViewModelFactory(observeAchEntitlementsUseCase, dispatchers));
  }
}
