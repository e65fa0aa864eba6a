/*
 * Supplies a GetAccountsUseCase by passing an AccountLocalDataSource, taken from its provider at
 * call time, to the AccountDi module. The static helper performs the module call and rejects a
 * null result with a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_GetAccountsUseCaseFactory implements Factory<GetAccountsUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountDi_GetAccountsUseCaseFactory(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public GetAccountsUseCase get() {
    // No caching here: each call resolves the data source and asks the module again.
    return getAccountsUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountDi_GetAccountsUseCaseFactory create(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountDi_GetAccountsUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  /**
   * Callable without building a factory, given an already-resolved data source.
   */
  public static GetAccountsUseCase getAccountsUseCase(AccountDi instance, AccountLocalDataSource accountLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getAccountsUseCase(accountLocalDataSource));
  }
}
