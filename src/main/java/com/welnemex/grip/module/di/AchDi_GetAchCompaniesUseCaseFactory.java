/*
 * Provides a GetAchCompaniesUseCase by resolving an AchNetworkService and a
 * RequireCurrentUserUseCase, in that order, and passing them to the AchDi module. Construction
 * through the constructor or create only stores references; all resolution and the module call
 * happen in get(), once per call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.GetAchCompaniesUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_GetAchCompaniesUseCaseFactory implements Factory<GetAchCompaniesUseCase> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public AchDi_GetAchCompaniesUseCaseFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  /**
   * Both providers are invoked on every call, the network service first; if either throws, the
   * module's getAchCompaniesUseCase is not called.
   */
  @Override
  public GetAchCompaniesUseCase get() {
    return getAchCompaniesUseCase(module, achNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_GetAchCompaniesUseCaseFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_GetAchCompaniesUseCaseFactory(module, achNetworkServiceProvider, requireCurrentUserUseCaseProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws a NullPointerException for a
   * null result, so a non-null use case is the only value returned.
   */
  public static GetAchCompaniesUseCase getAchCompaniesUseCase(AchDi instance,
      AchNetworkService achNetworkService, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.getAchCompaniesUseCase(achNetworkService, requireCurrentUserUseCase));
  }
}
