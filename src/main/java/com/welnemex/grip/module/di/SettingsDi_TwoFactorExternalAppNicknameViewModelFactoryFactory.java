/*
 * Provides TwoFactorExternalAppNicknameViewModel.Factory by passing an external-app enrollment use
 * case to SettingsDi. get() resolves the use case and calls the static helper, which invokes the
 * module method and throws NullPointerException on a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory implements Factory<TwoFactorExternalAppNicknameViewModel.Factory> {
  private final SettingsDi module;

  /**
   * The only dependency. It is resolved anew on each get(), so whether the use case is shared
   * depends on how it is bound elsewhere.
   */
  private final Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppUseCaseProvider;

  public SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory(SettingsDi module, Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppUseCaseProvider) {
    this.module = module;
    this.externalAppUseCaseProvider = externalAppUseCaseProvider;
  }

  @Override
  public TwoFactorExternalAppNicknameViewModel.Factory get() {
    // Calls the module method once per invocation. No result is kept between calls.
    return twoFactorExternalAppNicknameViewModelFactory(module, externalAppUseCaseProvider.get());
  }

  /**
   * Only wraps the arguments and does not touch the provider.
   */
  public static SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory create(SettingsDi module, Provider<TwoFactorEnrollmentExternalAppUseCase> externalAppUseCaseProvider) {
    return new SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory(module, externalAppUseCaseProvider);
  }

  public static TwoFactorExternalAppNicknameViewModel.Factory twoFactorExternalAppNicknameViewModelFactory(SettingsDi instance, TwoFactorEnrollmentExternalAppUseCase externalAppUseCase) {
    // checkNotNullFromProvides turns a null returned by the module method into a
    // NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorExternalAppNicknameViewModelFactory(externalAppUseCase));
  }
}
