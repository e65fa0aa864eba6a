/*
 * Supplies UpdateAccountAlertUseCase to Dagger by combining a RequireCurrentUserUseCase with an
 * AlertNetworkService in AccountDi.updateAccountAlertUseCase. Providers are stored at construction
 * and read only inside get(), which then delegates to the static method that enforces a non-null
 * result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.usecase.UpdateAccountAlertUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_UpdateAccountAlertUseCaseFactory implements Factory<UpdateAccountAlertUseCase> {
  private final AccountDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AlertNetworkService> alertNetworkServiceProvider;

  public AccountDi_UpdateAccountAlertUseCaseFactory(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AlertNetworkService> alertNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.alertNetworkServiceProvider = alertNetworkServiceProvider;
  }

  @Override
  public UpdateAccountAlertUseCase get() {
    // Both providers are read on each call, the current-user use case before the alert network
    // service; a provider that throws stops the call before the module method runs.
    return updateAccountAlertUseCase(module, requireCurrentUserUseCaseProvider.get(), alertNetworkServiceProvider.get());
  }

  public static AccountDi_UpdateAccountAlertUseCaseFactory create(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AlertNetworkService> alertNetworkServiceProvider) {
    return new AccountDi_UpdateAccountAlertUseCaseFactory(module, requireCurrentUserUseCaseProvider, alertNetworkServiceProvider);
  }

  public static UpdateAccountAlertUseCase updateAccountAlertUseCase(AccountDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, AlertNetworkService alertNetworkService) {
    // A null result from the module becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.updateAccountAlertUseCase(requireCurrentUserUseCase, alertNetworkService));
  }
}
