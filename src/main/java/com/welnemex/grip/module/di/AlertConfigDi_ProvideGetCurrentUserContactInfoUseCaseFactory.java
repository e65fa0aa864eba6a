/*
 * Builds a GetCurrentUserContactInfoUseCase from a RequireCurrentUserUseCase through the
 * AlertConfigDi module's provideGetCurrentUserContactInfoUseCase method. No alert repository or
 * API service is involved. The get method resolves the current-user use case and passes it through
 * the static helper, which refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory implements Factory<GetCurrentUserContactInfoUseCase> {
  private final AlertConfigDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory(AlertConfigDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public GetCurrentUserContactInfoUseCase get() {
    // The current-user use case is resolved on every call, not when the factory is built.
    return provideGetCurrentUserContactInfoUseCase(module, requireCurrentUserUseCaseProvider.get());
  }

  public static AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory create(AlertConfigDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory(module, requireCurrentUserUseCaseProvider);
  }

  public static GetCurrentUserContactInfoUseCase provideGetCurrentUserContactInfoUseCase(AlertConfigDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentUserContactInfoUseCase(requireCurrentUserUseCase));
  }
}
