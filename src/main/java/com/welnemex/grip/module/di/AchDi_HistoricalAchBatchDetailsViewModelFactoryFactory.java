/*
 * Supplies a HistoricalAchBatchDetailsViewModelFactory by resolving three dependencies, an
 * entitlements observer, a recipient-count use case and a dispatcher source, and passing them to
 * the AchDi module. The constructor or create stores the module and the three providers; get()
 * resolves all three on each call, in that order, and the static helper calls the module and
 * rejects a null result. No instance is cached here.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.presentation.details.HistoricalAchBatchDetailsViewModelFactory;
import com.welnemex.android.ach.usecase.GetHistoricalBatchRecipientCountUseCase;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_HistoricalAchBatchDetailsViewModelFactoryFactory implements Factory<HistoricalAchBatchDetailsViewModelFactory> {
  private final AchDi module;

  private final Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider;

  private final Provider<GetHistoricalBatchRecipientCountUseCase> getHistoricalBatchRecipientCountUseCaseProvider;

  /**
   * A Provider whose get() yields the DispatcherProvider object itself; the one .get() call in
   * get() unwraps only this outer Provider.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores references only. Since the three provider types differ, passing them in the wrong order
   * fails to compile rather than silently miswiring dependencies.
   */
  public AchDi_HistoricalAchBatchDetailsViewModelFactoryFactory(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<GetHistoricalBatchRecipientCountUseCase> getHistoricalBatchRecipientCountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeAchEntitlementsUseCaseProvider = observeAchEntitlementsUseCaseProvider;
    this.getHistoricalBatchRecipientCountUseCaseProvider = getHistoricalBatchRecipientCountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The entitlements provider is resolved first, the recipient-count provider second and the
   * dispatchers provider last; an exception from any of them stops the chain before the module is
   * invoked.
   */
  @Override
  public HistoricalAchBatchDetailsViewModelFactory get() {
    return historicalAchBatchDetailsViewModelFactory(module, observeAchEntitlementsUseCaseProvider.get(), getHistoricalBatchRecipientCountUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AchDi_HistoricalAchBatchDetailsViewModelFactoryFactory create(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<GetHistoricalBatchRecipientCountUseCase> getHistoricalBatchRecipientCountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AchDi_HistoricalAchBatchDetailsViewModelFactoryFactory(module, observeAchEntitlementsUseCaseProvider, getHistoricalBatchRecipientCountUseCaseProvider, dispatchersProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null, so injection sites only ever see a
   * non-null view-model factory.
   */
  public static HistoricalAchBatchDetailsViewModelFactory historicalAchBatchDetailsViewModelFactory(
      AchDi instance, ObserveAchEntitlementsUseCase observeAchEntitlements,
      GetHistoricalBatchRecipientCountUseCase getHistoricalBatchRecipientCount,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.historicalAchBatchDetailsViewModelFactory(observeAchEntitlements, getHistoricalBatchRecipientCount, dispatchers));
  }
}
