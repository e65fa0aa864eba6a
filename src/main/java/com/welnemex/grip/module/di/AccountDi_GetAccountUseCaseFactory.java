/*
 * Supplies a GetAccountUseCase by giving an AccountLocalDataSource, fetched on each get(), to the
 * AccountDi module. The static helper wraps the module call and throws a NullPointerException if
 * it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_GetAccountUseCaseFactory implements Factory<GetAccountUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountDi_GetAccountUseCaseFactory(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public GetAccountUseCase get() {
    // Resolves the data source anew each time; this class holds no built use case.
    return getAccountUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountDi_GetAccountUseCaseFactory create(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountDi_GetAccountUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  /**
   * Lets callers with a ready data source build the use case without a factory instance.
   */
  public static GetAccountUseCase getAccountUseCase(AccountDi instance, AccountLocalDataSource accountLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getAccountUseCase(accountLocalDataSource));
  }
}
