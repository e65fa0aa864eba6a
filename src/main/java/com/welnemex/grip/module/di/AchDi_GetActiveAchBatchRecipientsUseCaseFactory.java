/*
 * Supplies a GetActiveBatchRecipientCountUseCase through AchDi.getActiveAchBatchRecipientsUseCase,
 * which receives an AchNetworkService and a RequireCurrentUserUseCase. The constructor stores the
 * providers. get() resolves both and delegates to the static method, whose result is checked for
 * null before it is returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetActiveBatchRecipientCountUseCase from AchDi.
 */
public final class AchDi_GetActiveAchBatchRecipientsUseCaseFactory implements Factory<GetActiveBatchRecipientCountUseCase> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * The two provider types differ, so swapping them does not compile; neither is invoked until
   * get().
   */
  public AchDi_GetActiveAchBatchRecipientsUseCaseFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public GetActiveBatchRecipientCountUseCase get() {
    // The network service is resolved before the current-user use case; both are fetched again on
    // each call and nothing is cached here.
    return getActiveAchBatchRecipientsUseCase(module, achNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_GetActiveAchBatchRecipientsUseCaseFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_GetActiveAchBatchRecipientsUseCaseFactory(module, achNetworkServiceProvider, requireCurrentUserUseCaseProvider);
  }

  public static GetActiveBatchRecipientCountUseCase getActiveAchBatchRecipientsUseCase(AchDi instance,
      AchNetworkService achNetworkService,
      RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // A null from the module throws NullPointerException; the static form lets callers with both
    // values skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.getActiveAchBatchRecipientsUseCase(achNetworkService, requireCurrentUserUseCase));
  }
}
