/*
 * Builds a GetUserAlertsUseCase from a UserAlertRepository and a RequireCurrentUserUseCase through
 * the AlertConfigDi module's provideGetUserAlertsUseCase method. It takes the same two inputs, in
 * the same order, as the single user alert factory. The get method resolves the repository, then
 * the current-user use case, and hands both to the static helper, which refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertConfigDi_ProvideGetUserAlertsUseCaseFactory implements Factory<GetUserAlertsUseCase> {
  private final AlertConfigDi module;

  /**
   * Supplies the repository that the module receives. It is resolved anew for every get.
   */
  private final Provider<UserAlertRepository> userAlertRepositoryProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  public AlertConfigDi_ProvideGetUserAlertsUseCaseFactory(AlertConfigDi module, Provider<UserAlertRepository> userAlertRepositoryProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    this.module = module;
    this.userAlertRepositoryProvider = userAlertRepositoryProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
  }

  @Override
  public GetUserAlertsUseCase get() {
    // Both providers are resolved on each call, repository first, and this factory keeps no use
    // case between calls.
    return provideGetUserAlertsUseCase(module, userAlertRepositoryProvider.get(), requireCurrentUserUseCaseProvider.get());
  }

  public static AlertConfigDi_ProvideGetUserAlertsUseCaseFactory create(AlertConfigDi module, Provider<UserAlertRepository> userAlertRepositoryProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider) {
    return new AlertConfigDi_ProvideGetUserAlertsUseCaseFactory(module, userAlertRepositoryProvider, requireCurrentUserUseCaseProvider);
  }

  public static GetUserAlertsUseCase provideGetUserAlertsUseCase(AlertConfigDi instance, UserAlertRepository userAlertRepository, RequireCurrentUserUseCase requireCurrentUserUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserAlertsUseCase(userAlertRepository, requireCurrentUserUseCase));
  }
}
