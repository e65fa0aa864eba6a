/*
 * Provides an ActiveAchBatchRecipientsViewModelFactory assembled by AchDi from an entitlements
 * observer, a DispatcherProvider and a recipient pager factory. get() resolves the providers in
 * that order and delegates to the static method. The static method calls the module and rejects
 * null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsViewModelFactory;
import com.welnemex.android.ach.usecase.ActiveAchBatchRecipientPagerFactory;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_ActiveAchBatchRecipientsViewModelFactoryFactory implements Factory<ActiveAchBatchRecipientsViewModelFactory> {
  private final AchDi module;

  private final Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Supplies the pager factory handed to the module as recipientPagerFactory. It is the last
   * argument in every call chain here.
   */
  private final Provider<ActiveAchBatchRecipientPagerFactory> recipientPagerFactoryProvider;

  public AchDi_ActiveAchBatchRecipientsViewModelFactoryFactory(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ActiveAchBatchRecipientPagerFactory> recipientPagerFactoryProvider) {
    // Stores the module and the three providers without checks; nothing is fetched yet.
    this.module = module;
    this.observeAchEntitlementsUseCaseProvider = observeAchEntitlementsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.recipientPagerFactoryProvider = recipientPagerFactoryProvider;
  }

  @Override
  public ActiveAchBatchRecipientsViewModelFactory get() {
    // The dispatchers come before the pager factory here, unlike the field order in the details
    // factory. Each get() asks all three providers again, from left to right.
    return activeAchBatchRecipientsViewModelFactory(module, observeAchEntitlementsUseCaseProvider.get(), dispatchersProvider.get(), recipientPagerFactoryProvider.get());
  }

  public static AchDi_ActiveAchBatchRecipientsViewModelFactoryFactory create(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ActiveAchBatchRecipientPagerFactory> recipientPagerFactoryProvider) {
    return new AchDi_ActiveAchBatchRecipientsViewModelFactoryFactory(module, observeAchEntitlementsUseCaseProvider, dispatchersProvider, recipientPagerFactoryProvider);
  }

  /**
   * Lets callers with resolved instances build the view-model factory directly. The arguments keep
   * the module's order: entitlements, dispatchers, pager factory.
   */
  public static ActiveAchBatchRecipientsViewModelFactory activeAchBatchRecipientsViewModelFactory(
      AchDi module, ObserveAchEntitlementsUseCase observeAchEntitlementsUseCase,
      DispatcherProvider dispatchers,
      ActiveAchBatchRecipientPagerFactory recipientPagerFactory) {
    // A null return from the module becomes a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(module.activeAchBatchRecipientsViewModelFactory(observeAchEntitlementsUseCase, dispatchers, recipientPagerFactory));
  }
}
