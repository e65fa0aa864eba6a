/*
 * Builds a GetHistoricalBatchRecipientCountUseCase by handing an AchNetworkService and a
 * RequireCurrentUserUseCase to AchDi.getHistoricalAchBatchRecipientsUseCase. Providers are
 * captured at construction and read only in get(), which forwards the values to the static method.
 * That method throws if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.GetHistoricalBatchRecipientCountUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetHistoricalBatchRecipientCountUseCase from AchDi.
 */
public final class AchDi_GetHistoricalAchBatchRecipientsUseCaseFactory implements Factory<GetHistoricalBatchRecipientCountUseCase> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * References are kept as given, so a null provider fails later, at the first get().
   */
  public AchDi_GetHistoricalAchBatchRecipientsUseCaseFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public GetHistoricalBatchRecipientCountUseCase get() {
    // Values are obtained network service first, then current user; if the first provider throws,
    // the second is never asked and no use case is created. Every call repeats this.
    return getHistoricalAchBatchRecipientsUseCase(module, achNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_GetHistoricalAchBatchRecipientsUseCaseFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_GetHistoricalAchBatchRecipientsUseCaseFactory(module, achNetworkServiceProvider, requireCurrentUserUseCaseProvider);
  }

  public static GetHistoricalBatchRecipientCountUseCase getHistoricalAchBatchRecipientsUseCase(AchDi instance,
      AchNetworkService achNetworkService,
      RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // Same call path as get() but without providers, for code that already holds both
    // dependencies.
    return Preconditions.checkNotNullFromProvides(instance.getHistoricalAchBatchRecipientsUseCase(achNetworkService, requireCurrentUserUseCase));
  }
}
