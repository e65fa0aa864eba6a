/*
 * Produces a GetAchCompanyAvailableSecCodesUseCase from an AchNetworkService and a
 * RequireCurrentUserUseCase through the AchDi module. The constructor and create only store the
 * module and the two providers; get() resolves both providers on each call and passes the results
 * to the static helper, which invokes the module and refuses a null return.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.GetAchCompanyAvailableSecCodesUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_GetAchCompanyAvailableSecCodesUseCaseFactory implements Factory<GetAchCompanyAvailableSecCodesUseCase> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public AchDi_GetAchCompanyAvailableSecCodesUseCaseFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  /**
   * Arguments are evaluated left to right, so the network service provider runs before the
   * current-user provider, and the module is reached only after both have returned. Calling get()
   * three times calls each provider three times.
   */
  @Override
  public GetAchCompanyAvailableSecCodesUseCase get() {
    return getAchCompanyAvailableSecCodesUseCase(module, achNetworkServiceProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AchDi_GetAchCompanyAvailableSecCodesUseCaseFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AchDi_GetAchCompanyAvailableSecCodesUseCaseFactory(module, achNetworkServiceProvider, requireCurrentUserUseCaseProvider);
  }

  /**
   * Usable on its own when both dependencies are already resolved; a null from the module method
   * raises a NullPointerException instead of being returned.
   */
  public static GetAchCompanyAvailableSecCodesUseCase getAchCompanyAvailableSecCodesUseCase(
      AchDi instance, AchNetworkService achNetworkService,
      RequireCurrentUserUseCase requireCurrentUserUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.getAchCompanyAvailableSecCodesUseCase(achNetworkService, requireCurrentUserUseCase));
  }
}
