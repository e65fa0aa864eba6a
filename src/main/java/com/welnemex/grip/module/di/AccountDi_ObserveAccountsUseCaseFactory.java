/*
 * Produces an ObserveAccountsUseCase for Dagger by passing an AccountLocalDataSource to
 * AccountDi.observeAccountsUseCase. The constructor only stores references, so nothing is resolved
 * until get(), which routes through the static method that direct callers can also use.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_ObserveAccountsUseCaseFactory implements Factory<ObserveAccountsUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountDi_ObserveAccountsUseCaseFactory(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public ObserveAccountsUseCase get() {
    // Each call pulls the provider again and reruns the module method, and no result is kept here
    // between calls.
    return observeAccountsUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountDi_ObserveAccountsUseCaseFactory create(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountDi_ObserveAccountsUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  public static ObserveAccountsUseCase observeAccountsUseCase(AccountDi instance, AccountLocalDataSource accountLocalDataSource) {
    // A null from the module method throws NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.observeAccountsUseCase(accountLocalDataSource));
  }
}
