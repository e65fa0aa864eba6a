/*
 * Supplies SettingsTwoFactorMethodsViewModel.Factory through SettingsDi. It has four dependencies:
 * the enrollments repository, a delete-enrollment use case, a delete-credential use case and an
 * update-default-enrollment use case. None of them is touched until get(). get() then resolves all
 * four and passes them to the static helper. The helper forwards them positionally to the module
 * method and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Uses the widest dependency set among the settings two-factor factories here, so its constructor,
 * create(), get() and the static helper must all list the four providers in the same order.
 */
public final class SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory implements Factory<SettingsTwoFactorMethodsViewModel.Factory> {
  private final SettingsDi module;

  /**
   * Provides the repository, which the module method takes first.
   */
  private final Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider;

  /**
   * Provides the use case for deleting an enrollment, which is passed second.
   */
  private final Provider<TwoFactorDeleteEnrollmentUseCase> deleteEnrollmentsUseCaseProvider;

  /**
   * Provides the use case for deleting a stored credential, which is passed third and is distinct
   * from the enrollment deletion above.
   */
  private final Provider<TwoFactorDeleteSymantecCredentialUseCase> deleteSymantecCredentialUseCaseProvider;

  /**
   * Provides the default-enrollment update use case, which the module method takes last.
   */
  private final Provider<UpdateDefaultEnrollmentUseCase> updateDefaultEnrollmentUseCaseProvider;

  public SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory(SettingsDi module, Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider, Provider<TwoFactorDeleteEnrollmentUseCase> deleteEnrollmentsUseCaseProvider, Provider<TwoFactorDeleteSymantecCredentialUseCase> deleteSymantecCredentialUseCaseProvider, Provider<UpdateDefaultEnrollmentUseCase> updateDefaultEnrollmentUseCaseProvider) {
    this.module = module;
    this.enrollmentsRepositoryProvider = enrollmentsRepositoryProvider;
    this.deleteEnrollmentsUseCaseProvider = deleteEnrollmentsUseCaseProvider;
    this.deleteSymantecCredentialUseCaseProvider = deleteSymantecCredentialUseCaseProvider;
    this.updateDefaultEnrollmentUseCaseProvider = updateDefaultEnrollmentUseCaseProvider;
  }

  @Override
  public SettingsTwoFactorMethodsViewModel.Factory get() {
    // All four providers are resolved on each call, in argument order. If any provider throws, the
    // later ones are not asked and the module method is never reached.
    return settingsTwoFactorMethodsViewModelFactory(module, enrollmentsRepositoryProvider.get(), deleteEnrollmentsUseCaseProvider.get(), deleteSymantecCredentialUseCaseProvider.get(), updateDefaultEnrollmentUseCaseProvider.get());
  }

  /**
   * Only stores the providers. No dependency is created until get() is called.
   */
  public static SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory create(SettingsDi module, Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider, Provider<TwoFactorDeleteEnrollmentUseCase> deleteEnrollmentsUseCaseProvider, Provider<TwoFactorDeleteSymantecCredentialUseCase> deleteSymantecCredentialUseCaseProvider, Provider<UpdateDefaultEnrollmentUseCase> updateDefaultEnrollmentUseCaseProvider) {
    return new SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory(module, enrollmentsRepositoryProvider, deleteEnrollmentsUseCaseProvider, deleteSymantecCredentialUseCaseProvider, updateDefaultEnrollmentUseCaseProvider);
  }

  public static SettingsTwoFactorMethodsViewModel.Factory settingsTwoFactorMethodsViewModelFactory(SettingsDi instance, TwoFactorEnrollmentsRepository enrollmentsRepository, TwoFactorDeleteEnrollmentUseCase deleteEnrollmentsUseCase, TwoFactorDeleteSymantecCredentialUseCase deleteSymantecCredentialUseCase, UpdateDefaultEnrollmentUseCase updateDefaultEnrollmentUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing factory fails here and not later, when a screen tries to use it.
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorMethodsViewModelFactory(enrollmentsRepository, deleteEnrollmentsUseCase, deleteSymantecCredentialUseCase, updateDefaultEnrollmentUseCase));
  }
}
