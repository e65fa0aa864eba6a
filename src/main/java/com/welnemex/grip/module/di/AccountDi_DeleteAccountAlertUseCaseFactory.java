/*
 * Yields a DeleteAccountAlertUseCase that the AccountDi module builds from a
 * RequireCurrentUserUseCase and an AlertNetworkService. Like the create-alert factory, it stores
 * the module and two providers and resolves them only inside get(). The static helper lets callers
 * skip the providers and throws a NullPointerException if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.usecase.DeleteAccountAlertUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_DeleteAccountAlertUseCaseFactory implements Factory<DeleteAccountAlertUseCase> {
  private final AccountDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AlertNetworkService> alertNetworkServiceProvider;

  /**
   * Stores references only; no provider is touched until get() runs, so building this object
   * cannot fail on a missing dependency.
   */
  public AccountDi_DeleteAccountAlertUseCaseFactory(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AlertNetworkService> alertNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.alertNetworkServiceProvider = alertNetworkServiceProvider;
  }

  @Override
  public DeleteAccountAlertUseCase get() {
    // A fresh pair of dependencies is fetched per call, and no result is kept, so each get()
    // reaches the module again.
    return deleteAccountAlertUseCase(module, requireCurrentUserUseCaseProvider.get(), alertNetworkServiceProvider.get());
  }

  public static AccountDi_DeleteAccountAlertUseCaseFactory create(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AlertNetworkService> alertNetworkServiceProvider) {
    return new AccountDi_DeleteAccountAlertUseCaseFactory(module, requireCurrentUserUseCaseProvider, alertNetworkServiceProvider);
  }

  /**
   * The Preconditions wrapper makes a null from the module fail here rather than later at the use
   * case's first use.
   */
  public static DeleteAccountAlertUseCase deleteAccountAlertUseCase(AccountDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, AlertNetworkService alertNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.deleteAccountAlertUseCase(requireCurrentUserUseCase, alertNetworkService));
  }
}
