/*
 * Supplies an InitiateAchBatchViewModelFactory on demand by handing construction to an AchDi
 * module method. The constructor or create stores the module and six providers. Each get() call
 * asks every provider for a value and passes the values to the static
 * initiateAchBatchViewModelFactory, which calls the module and rejects a null result. Nothing is
 * cached here, so whether repeated get() calls share one object depends on the module and on the
 * providers supplied.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModelFactory;
import com.welnemex.android.ach.usecase.GetAchBatchEffectiveDatesUseCase;
import com.welnemex.android.ach.usecase.GetAchBatchOffsetAccountsUseCase;
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase;
import com.welnemex.android.ach.usecase.InitiateAchBatchUseCase;
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_InitiateAchBatchViewModelFactoryFactory implements Factory<InitiateAchBatchViewModelFactory> {
  /**
   * This module builds the actual result. It is not null-checked here, so a null module shows up
   * as a NullPointerException on the first get() rather than at construction.
   */
  private final AchDi module;

  private final Provider<GetActiveBatchRecipientCountUseCase> getActiveBatchRecipientCountUseCaseProvider;

  private final Provider<GetAchBatchEffectiveDatesUseCase> getAchBatchEffectiveDatesUseCaseProvider;

  private final Provider<GetAchBatchOffsetAccountsUseCase> getAchBatchOffsetAccountsUseCaseProvider;

  private final Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider;

  private final Provider<InitiateAchBatchUseCase> initiateAchBatchUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores its arguments. No provider is invoked until get(), so creating this object never
   * triggers construction of any dependency.
   */
  public AchDi_InitiateAchBatchViewModelFactoryFactory(AchDi module,
      Provider<GetActiveBatchRecipientCountUseCase> getActiveBatchRecipientCountUseCaseProvider,
      Provider<GetAchBatchEffectiveDatesUseCase> getAchBatchEffectiveDatesUseCaseProvider,
      Provider<GetAchBatchOffsetAccountsUseCase> getAchBatchOffsetAccountsUseCaseProvider,
      Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider,
      Provider<InitiateAchBatchUseCase> initiateAchBatchUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getActiveBatchRecipientCountUseCaseProvider = getActiveBatchRecipientCountUseCaseProvider;
    this.getAchBatchEffectiveDatesUseCaseProvider = getAchBatchEffectiveDatesUseCaseProvider;
    this.getAchBatchOffsetAccountsUseCaseProvider = getAchBatchOffsetAccountsUseCaseProvider;
    this.highRiskAuthorizationServiceProvider = highRiskAuthorizationServiceProvider;
    this.initiateAchBatchUseCaseProvider = initiateAchBatchUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public InitiateAchBatchViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the later ones are never called and nothing reaches the module.
    return initiateAchBatchViewModelFactory(module, getActiveBatchRecipientCountUseCaseProvider.get(), getAchBatchEffectiveDatesUseCaseProvider.get(), getAchBatchOffsetAccountsUseCaseProvider.get(), highRiskAuthorizationServiceProvider.get(), initiateAchBatchUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new, separate instance on each call and
   * adds no state of its own.
   */
  public static AchDi_InitiateAchBatchViewModelFactoryFactory create(AchDi module,
      Provider<GetActiveBatchRecipientCountUseCase> getActiveBatchRecipientCountUseCaseProvider,
      Provider<GetAchBatchEffectiveDatesUseCase> getAchBatchEffectiveDatesUseCaseProvider,
      Provider<GetAchBatchOffsetAccountsUseCase> getAchBatchOffsetAccountsUseCaseProvider,
      Provider<HighRiskAuthorizationService> highRiskAuthorizationServiceProvider,
      Provider<InitiateAchBatchUseCase> initiateAchBatchUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AchDi_InitiateAchBatchViewModelFactoryFactory(module, getActiveBatchRecipientCountUseCaseProvider, getAchBatchEffectiveDatesUseCaseProvider, getAchBatchOffsetAccountsUseCaseProvider, highRiskAuthorizationServiceProvider, initiateAchBatchUseCaseProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds the six dependency objects build the result without
   * providers. The authorizationService parameter receives the value that get() takes from
   * highRiskAuthorizationServiceProvider.
   */
  public static InitiateAchBatchViewModelFactory initiateAchBatchViewModelFactory(
      AchDi module, GetActiveBatchRecipientCountUseCase getActiveBatchRecipientCountUseCase,
      GetAchBatchEffectiveDatesUseCase getAchBatchEffectiveDatesUseCase,
      GetAchBatchOffsetAccountsUseCase getAchBatchOffsetAccountsUseCase,
      HighRiskAuthorizationService authorizationService,
      InitiateAchBatchUseCase initiateAchBatchUseCase, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // of get() gets either a non-null factory or an exception.
    return Preconditions.checkNotNullFromProvides(module.initiateAchBatchViewModelFactory(getActiveBatchRecipientCountUseCase, getAchBatchEffectiveDatesUseCase, getAchBatchOffsetAccountsUseCase, authorizationService, initiateAchBatchUseCase, dispatcherProvider));
  }
}
