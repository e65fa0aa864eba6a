/*
 * Builds a GetUserAlertUseCase from a UserAlertRepository and a RequireCurrentUserUseCase via the
 * AlertConfigDi module's provideGetUserAlertUseCase method. The repository type is the one the
 * UserAlertRepository factory yields. The get method resolves the repository first and the
 * current-user use case second, then passes both through the static helper, which rejects a null
 * result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetUserAlertUseCaseFactory implements Factory<GetUserAlertUseCase> {
  private final AlertConfigDi module;

  /**
   * Read on each get, so the repository is only requested when a use case is requested.
   */
  private final Provider<UserAlertRepository> userAlertRepositoryProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public AlertConfigDi_ProvideGetUserAlertUseCaseFactory(AlertConfigDi module, Provider<UserAlertRepository> userAlertRepositoryProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.userAlertRepositoryProvider = userAlertRepositoryProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public GetUserAlertUseCase get() {
    // Arguments are evaluated left to right, so a failure in the repository provider prevents the
    // current-user use case from being requested.
    return provideGetUserAlertUseCase(module, userAlertRepositoryProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AlertConfigDi_ProvideGetUserAlertUseCaseFactory create(AlertConfigDi module, Provider<UserAlertRepository> userAlertRepositoryProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AlertConfigDi_ProvideGetUserAlertUseCaseFactory(module, userAlertRepositoryProvider, requireCurrentUserUseCaseProvider);
  }

  public static GetUserAlertUseCase provideGetUserAlertUseCase(AlertConfigDi instance, UserAlertRepository userAlertRepository, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserAlertUseCase(userAlertRepository, requireCurrentUserUseCase));
  }
}
