/*
 * Creates an ActiveAchBatchDetailsViewModelFactory through AchDi, feeding it an entitlements
 * observer, a recipient-count use case and a DispatcherProvider. Each get() resolves these three
 * providers and passes them to the static activeAchBatchDetailsViewModelFactory. That method calls
 * the module and refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewModelFactory;
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_ActiveAchBatchDetailsViewModelFactoryFactory implements Factory<ActiveAchBatchDetailsViewModelFactory> {
  /**
   * Module consulted on every get(); no result is kept in this factory.
   */
  private final AchDi module;

  private final Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider;

  private final Provider<GetActiveBatchRecipientCountUseCase> getActiveBatchRecipientCountUseCaseProvider;

  /**
   * Despite the plural name, this holds a single Provider of DispatcherProvider. Its value reaches
   * the module as the dispatchers argument.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public AchDi_ActiveAchBatchDetailsViewModelFactoryFactory(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<GetActiveBatchRecipientCountUseCase> getActiveBatchRecipientCountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeAchEntitlementsUseCaseProvider = observeAchEntitlementsUseCaseProvider;
    this.getActiveBatchRecipientCountUseCaseProvider = getActiveBatchRecipientCountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * A new module call happens per invocation. Whether the returned view-model factory is shared is
   * decided by the module and providers, not here.
   */
  @Override
  public ActiveAchBatchDetailsViewModelFactory get() {
    // Resolution runs left to right, so the entitlements use case is fetched before the recipient
    // count use case and the dispatchers. A throwing provider prevents the rest from being asked.
    return activeAchBatchDetailsViewModelFactory(module, observeAchEntitlementsUseCaseProvider.get(), getActiveBatchRecipientCountUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AchDi_ActiveAchBatchDetailsViewModelFactoryFactory create(AchDi module,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<GetActiveBatchRecipientCountUseCase> getActiveBatchRecipientCountUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AchDi_ActiveAchBatchDetailsViewModelFactoryFactory(module, observeAchEntitlementsUseCaseProvider, getActiveBatchRecipientCountUseCaseProvider, dispatchersProvider);
  }

  public static ActiveAchBatchDetailsViewModelFactory activeAchBatchDetailsViewModelFactory(
      AchDi module, ObserveAchEntitlementsUseCase observeAchEntitlementsUseCase,
      GetActiveBatchRecipientCountUseCase getActiveBatchRecipientCountUseCase,
      DispatcherProvider dispatchers) {
    // Wraps the module result in checkNotNullFromProvides, which throws NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(module.activeAchBatchDetailsViewModelFactory(observeAchEntitlementsUseCase, getActiveBatchRecipientCountUseCase, dispatchers));
  }
}
