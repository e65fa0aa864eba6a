/*
 * Supplies an IsUserOverAccountThresholdUseCase that the AccountDi module builds from a
 * DeveloperOptionsManager and an ObserveEnabledDisplayAccountsUseCase. The constructor and create
 * store both providers. get() resolves them, the manager first, and passes them through the static
 * helper, which throws a NullPointerException if the module returns null. Nothing is cached, so
 * any sharing of instances comes from the providers or the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_IsUserOverAccountThresholdUseCaseFactory implements Factory<IsUserOverAccountThresholdUseCase> {
  private final AccountDi module;

  /**
   * Provider for the developer options manager; it is resolved only when get() runs.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  public AccountDi_IsUserOverAccountThresholdUseCaseFactory(AccountDi module, Provider<DeveloperOptionsManager> developerOptionsManagerProvider, Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider) {
    this.module = module;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
  }

  @Override
  public IsUserOverAccountThresholdUseCase get() {
    // Both dependencies are fetched anew on each call; a provider that throws stops the call
    // before the module runs.
    return isUserOverAccountThresholdUseCase(module, developerOptionsManagerProvider.get(), observeEnabledDisplayAccountsUseCaseProvider.get());
  }

  public static AccountDi_IsUserOverAccountThresholdUseCaseFactory create(AccountDi module, Provider<DeveloperOptionsManager> developerOptionsManagerProvider, Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider) {
    return new AccountDi_IsUserOverAccountThresholdUseCaseFactory(module, developerOptionsManagerProvider, observeEnabledDisplayAccountsUseCaseProvider);
  }

  /**
   * Static path for already-resolved dependencies; the argument order matches the module method's
   * parameters.
   */
  public static IsUserOverAccountThresholdUseCase isUserOverAccountThresholdUseCase(AccountDi instance, DeveloperOptionsManager developerOptionsManager, ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.isUserOverAccountThresholdUseCase(developerOptionsManager, observeEnabledDisplayAccountsUseCase));
  }
}
