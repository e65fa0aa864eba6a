/*
 * Yields a CreateAccountAlertUseCase that the AccountDi module builds from a
 * RequireCurrentUserUseCase and an AlertNetworkService. get() resolves both providers and routes
 * them through the static helper to the module. The helper fails with a NullPointerException if
 * the module yields null. The wiring matches the delete and get-all alert factories here: the same
 * two inputs, but a different module method.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.usecase.CreateAccountAlertUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_CreateAccountAlertUseCaseFactory implements Factory<CreateAccountAlertUseCase> {
  private final AccountDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AlertNetworkService> alertNetworkServiceProvider;

  public AccountDi_CreateAccountAlertUseCaseFactory(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AlertNetworkService> alertNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.alertNetworkServiceProvider = alertNetworkServiceProvider;
  }

  @Override
  public CreateAccountAlertUseCase get() {
    // Both providers are resolved again on every call, the current-user use case first and then
    // the alert service.
    return createAccountAlertUseCase(module, requireCurrentUserUseCaseProvider.get(), alertNetworkServiceProvider.get());
  }

  public static AccountDi_CreateAccountAlertUseCaseFactory create(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AlertNetworkService> alertNetworkServiceProvider) {
    return new AccountDi_CreateAccountAlertUseCaseFactory(module, requireCurrentUserUseCaseProvider, alertNetworkServiceProvider);
  }

  /**
   * Lets a caller build the use case directly from resolved dependencies; a null module result is
   * turned into a NullPointerException.
   */
  public static CreateAccountAlertUseCase createAccountAlertUseCase(AccountDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, AlertNetworkService alertNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.createAccountAlertUseCase(requireCurrentUserUseCase, alertNetworkService));
  }
}
