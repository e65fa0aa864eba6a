/*
 * Yields SettingsTwoFactorExternalAuthenticatorViewModel.Factory from SettingsDi using a
 * verification use case and the two-factor enrollments repository. This one takes no
 * DispatcherProvider. get() pulls both dependencies from their providers and routes them through
 * the static helper. The helper invokes the module method and rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory implements Factory<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> {
  private final SettingsDi module;

  /**
   * Provides the verification use case, which is the module method's first argument.
   */
  private final Provider<SettingsTwoFactorVerificationUseCase> verifyAuthUseCaseProvider;

  /**
   * Provides the enrollments repository, which is passed second. Whether every get() sees the same
   * repository depends on how its binding is scoped elsewhere in the graph.
   */
  private final Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider;

  public SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory(SettingsDi module, Provider<SettingsTwoFactorVerificationUseCase> verifyAuthUseCaseProvider, Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider) {
    this.module = module;
    this.verifyAuthUseCaseProvider = verifyAuthUseCaseProvider;
    this.enrollmentRepositoryProvider = enrollmentRepositoryProvider;
  }

  @Override
  public SettingsTwoFactorExternalAuthenticatorViewModel.Factory get() {
    // The verification use case is resolved before the repository because Java evaluates arguments
    // left to right. Both providers are asked again on every call.
    return settingsTwoFactorExternalAuthenticatorViewModelFactory(module, verifyAuthUseCaseProvider.get(), enrollmentRepositoryProvider.get());
  }

  /**
   * Stores the providers without resolving them, matching the constructor exactly.
   */
  public static SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory create(SettingsDi module, Provider<SettingsTwoFactorVerificationUseCase> verifyAuthUseCaseProvider, Provider<TwoFactorEnrollmentsRepository> enrollmentRepositoryProvider) {
    return new SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory(module, verifyAuthUseCaseProvider, enrollmentRepositoryProvider);
  }

  /**
   * Lets a caller that already has both dependencies build the result directly. A null from the
   * module causes checkNotNullFromProvides to throw NullPointerException.
   */
  public static SettingsTwoFactorExternalAuthenticatorViewModel.Factory settingsTwoFactorExternalAuthenticatorViewModelFactory(SettingsDi instance, SettingsTwoFactorVerificationUseCase verifyAuthUseCase, TwoFactorEnrollmentsRepository enrollmentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.settingsTwoFactorExternalAuthenticatorViewModelFactory(verifyAuthUseCase, enrollmentRepository));
  }
}
