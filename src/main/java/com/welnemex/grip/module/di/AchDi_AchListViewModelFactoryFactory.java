/*
 * Creates an AchListViewModelFactory from four dependencies, which AchDi.achListViewModelFactory
 * combines: an ActiveAchBatchListPagerFactory, a HistoricalAchBatchListPagerFactory, an
 * ObserveAchEntitlementsUseCase and a DispatcherProvider. Construction keeps only the providers.
 * get() resolves them and calls the static method, which refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.presentation.AchListViewModelFactory;
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory;
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AchListViewModelFactory from AchDi.
 */
public final class AchDi_AchListViewModelFactoryFactory implements Factory<AchListViewModelFactory> {
  private final AchDi module;

  /**
   * Paired with historicalPagerFactoryProvider; the two have different types, so the active and
   * historical pager factories cannot be swapped by argument position without a compile error.
   */
  private final Provider<ActiveAchBatchListPagerFactory> activePagerFactoryProvider;

  private final Provider<HistoricalAchBatchListPagerFactory> historicalPagerFactoryProvider;

  private final Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AchDi_AchListViewModelFactoryFactory(AchDi module,
      Provider<ActiveAchBatchListPagerFactory> activePagerFactoryProvider,
      Provider<HistoricalAchBatchListPagerFactory> historicalPagerFactoryProvider,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.activePagerFactoryProvider = activePagerFactoryProvider;
    this.historicalPagerFactoryProvider = historicalPagerFactoryProvider;
    this.observeAchEntitlementsUseCaseProvider = observeAchEntitlementsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AchListViewModelFactory get() {
    // Providers are read left to right, active pager factory first and dispatchers last; if any
    // one throws, the remaining ones are not read and the module method is not called. Every call
    // rebuilds the result from fresh provider values.
    return achListViewModelFactory(module, activePagerFactoryProvider.get(), historicalPagerFactoryProvider.get(), observeAchEntitlementsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AchDi_AchListViewModelFactoryFactory create(AchDi module,
      Provider<ActiveAchBatchListPagerFactory> activePagerFactoryProvider,
      Provider<HistoricalAchBatchListPagerFactory> historicalPagerFactoryProvider,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AchDi_AchListViewModelFactoryFactory(module, activePagerFactoryProvider, historicalPagerFactoryProvider, observeAchEntitlementsUseCaseProvider, dispatchersProvider);
  }

  /**
   * Usable directly by code holding all four values; the parameter order matches get() and the
   * module method, and a null return from the module throws NullPointerException.
   */
  public static AchListViewModelFactory achListViewModelFactory(AchDi instance,
      ActiveAchBatchListPagerFactory activePagerFactory,
      HistoricalAchBatchListPagerFactory historicalPagerFactory,
      ObserveAchEntitlementsUseCase observeAchEntitlementsUseCase,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.achListViewModelFactory(activePagerFactory, historicalPagerFactory, observeAchEntitlementsUseCase, dispatchers));
  }
}
