/*
 * Builds ObserveEnabledDisplayAccountsUseCase for Dagger from an ObserveAccountsUseCase through
 * AccountDi.observeEnabledDisplayAccountsUseCase. The constructor defers all work. get() obtains
 * the dependency from its provider and calls the static method, which rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory implements Factory<ObserveEnabledDisplayAccountsUseCase> {
  private final AccountDi module;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  public AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory(AccountDi module, Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider) {
    this.module = module;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
  }

  @Override
  public ObserveEnabledDisplayAccountsUseCase get() {
    // The dependency is fetched fresh on every call, so whether instances are shared depends on
    // how its provider is bound, not on this factory.
    return observeEnabledDisplayAccountsUseCase(module, observeAccountsUseCaseProvider.get());
  }

  public static AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory create(AccountDi module, Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider) {
    return new AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory(module, observeAccountsUseCaseProvider);
  }

  /**
   * Callable without a provider when a caller already holds the ObserveAccountsUseCase; a null
   * from the module throws NullPointerException.
   */
  public static ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase(AccountDi instance, ObserveAccountsUseCase observeAccountsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.observeEnabledDisplayAccountsUseCase(observeAccountsUseCase));
  }
}
