/*
 * Builds SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory for a Dagger graph by handing the
 * work to SettingsDi. When get() is called it resolves its one use-case dependency and passes it,
 * together with the stored module, to the static helper. The helper calls the module method and
 * rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory implements Factory<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> {
  /**
   * The module is stored once, so every get() call goes through this same SettingsDi instance
   * rather than a new one.
   */
  private final SettingsDi module;

  /**
   * The provider is kept unresolved until get() runs, so building this factory does not yet build
   * the enrollment use case.
   */
  private final Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider;

  public SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory(SettingsDi module, Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider) {
    this.module = module;
    this.enrollAuthyUseCaseProvider = enrollAuthyUseCaseProvider;
  }

  @Override
  public SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory get() {
    return settingsTwoFactorAuthyDeliveryMethodsViewModelFactory(module, enrollAuthyUseCaseProvider.get());
  }

  public static SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory create(SettingsDi module, Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider) {
    return new SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory(module, enrollAuthyUseCaseProvider);
  }

  /**
   * Callers that already hold the use case can use this without an instance.
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
   * returns null, so callers never see a null.
   */
  public static SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory settingsTwoFactorAuthyDeliveryMethodsViewModelFactory(SettingsDi instance, TwoFactorEnrollmentAuthyUseCase enrollAuthyUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorAuthyDeliveryMethodsViewModelFactory(enrollAuthyUseCase));
  }
}
