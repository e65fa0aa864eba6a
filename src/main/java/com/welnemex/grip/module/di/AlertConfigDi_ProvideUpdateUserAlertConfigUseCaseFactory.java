/*
 * Builds an UpdateUserAlertConfigUseCase from a UserAlertRepository and a
 * RequireCurrentUserUseCase via the AlertConfigDi module's provideUpdateUserAlertConfigUseCase
 * method. The constructor and create only store the module and the two providers. The get method
 * resolves the repository first and the current-user use case second, then passes them through the
 * static helper. That helper can also be called with ready instances and turns a null module
 * result into an exception.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory implements Factory<UpdateUserAlertConfigUseCase> {
  private final AlertConfigDi module;

  private final Provider<UserAlertRepository> userAlertRepositoryProvider;

  /**
   * Read on each get, after the repository provider.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory(AlertConfigDi module, Provider<UserAlertRepository> userAlertRepositoryProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.userAlertRepositoryProvider = userAlertRepositoryProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public UpdateUserAlertConfigUseCase get() {
    // Left-to-right evaluation resolves the repository before the current-user use case. If either
    // provider throws, the module method is not called.
    return provideUpdateUserAlertConfigUseCase(module, userAlertRepositoryProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory create(AlertConfigDi module, Provider<UserAlertRepository> userAlertRepositoryProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory(module, userAlertRepositoryProvider, requireCurrentUserUseCaseProvider);
  }

  public static UpdateUserAlertConfigUseCase provideUpdateUserAlertConfigUseCase(AlertConfigDi instance, UserAlertRepository userAlertRepository, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateUserAlertConfigUseCase(userAlertRepository, requireCurrentUserUseCase));
  }
}
