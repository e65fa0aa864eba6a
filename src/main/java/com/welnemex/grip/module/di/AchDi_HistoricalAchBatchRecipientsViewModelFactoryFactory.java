/*
 * Supplies a HistoricalAchBatchRecipientsViewModelFactory from an entitlements observer, a
 * dispatcher source and a recipient pager factory, passed to the AchDi module in that order. The
 * constructor and create keep the same order, which differs from the field order of the details
 * variant. get() resolves all three providers on every call and returns the module's result after
 * a null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.presentation.recipients.HistoricalAchBatchRecipientsViewModelFactory;
import com.welnemex.android.ach.usecase.HistoricalAchBatchRecipientPagerFactory;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_HistoricalAchBatchRecipientsViewModelFactoryFactory implements Factory<HistoricalAchBatchRecipientsViewModelFactory> {
  private final AchDi module;

  private final Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider;

  /**
   * A Provider of the DispatcherProvider object; get() unwraps it once and passes the resulting
   * instance to the module.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<HistoricalAchBatchRecipientPagerFactory> recipientPagerFactoryProvider;

  /**
   * Only assigns fields. The three provider types are all distinct, so a misordered call is a
   * compile error, not a runtime miswiring.
   */
  public AchDi_HistoricalAchBatchRecipientsViewModelFactoryFactory(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<HistoricalAchBatchRecipientPagerFactory> recipientPagerFactoryProvider) {
    this.module = module;
    this.observeAchEntitlementsUseCaseProvider = observeAchEntitlementsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.recipientPagerFactoryProvider = recipientPagerFactoryProvider;
  }

  /**
   * Providers are resolved eagerly, left to right: entitlements, then dispatchers, then the pager
   * factory; if one throws, later ones are not called and the module is skipped.
   */
  @Override
  public HistoricalAchBatchRecipientsViewModelFactory get() {
    return historicalAchBatchRecipientsViewModelFactory(module, observeAchEntitlementsUseCaseProvider.get(), dispatchersProvider.get(), recipientPagerFactoryProvider.get());
  }

  public static AchDi_HistoricalAchBatchRecipientsViewModelFactoryFactory create(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<HistoricalAchBatchRecipientPagerFactory> recipientPagerFactoryProvider) {
    return new AchDi_HistoricalAchBatchRecipientsViewModelFactoryFactory(module, observeAchEntitlementsUseCaseProvider, dispatchersProvider, recipientPagerFactoryProvider);
  }

  /**
   * A null from the module's historicalAchBatchRecipientsViewModelFactory becomes a
   * NullPointerException here; otherwise the result is returned unchanged.
   */
  public static HistoricalAchBatchRecipientsViewModelFactory historicalAchBatchRecipientsViewModelFactory(
      AchDi instance, ObserveAchEntitlementsUseCase observeAchEntitlements,
      DispatcherProvider dispatchers, HistoricalAchBatchRecipientPagerFactory recipientPagerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.historicalAchBatchRecipientsViewModelFactory(observeAchEntitlements, dispatchers, recipientPagerFactory));
  }
}
