/*
 * Creates SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory from SettingsDi. It uses a
 * send-two-factor-method use case, the primary-institution observer and a DispatcherProvider.
 * Unlike the phone enrollment factory, the send use case comes first. get() resolves the providers
 * in that order and passes them through the static helper, which calls the module method and
 * checks for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentDeliveryViewModel;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryFactory implements Factory<SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory> {
  private final SettingsDi module;

  /**
   * Provides the use case that sends the chosen two-factor method. It is the module method's first
   * argument.
   */
  private final Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider;

  /**
   * Provides the primary-institution observer, which is passed second here, whereas other
   * factories in this package pass it first.
   */
  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Supplies the dispatchers passed last to the module method.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_SettingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryFactory(SettingsDi module, Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.sendTwoFactorAuthMethodUseCaseProvider = sendTwoFactorAuthMethodUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory get() {
    // Each call resolves the send use case, then the institution observer, then the dispatchers,
    // and then calls the module. Nothing is cached, so repeated get() calls repeat all four steps.
    return settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactory(module, sendTwoFactorAuthMethodUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to the constructor and resolves no provider.
   */
  public static SettingsDi_SettingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryFactory create(SettingsDi module, Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_SettingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryFactory(module, sendTwoFactorAuthMethodUseCaseProvider, observePrimaryInstitutionUseCaseProvider, dispatchersProvider);
  }

  public static SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactory(SettingsDi instance, SendTwoFactorAuthMethodUseCase sendTwoFactorAuthMethodUseCase, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, DispatcherProvider dispatchers) {
    // Fails with NullPointerException from checkNotNullFromProvides if the module returns null for
    // this binding.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactory(sendTwoFactorAuthMethodUseCase, observePrimaryInstitutionUseCase, dispatchers));
  }
}
