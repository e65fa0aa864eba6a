/*
 * Supplies a GetAccountNameUseCase by passing an AccountLocalDataSource, fetched from its provider
 * on each get(), to the AccountDi module. The static helper does the module call and throws a
 * NullPointerException when the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountNameUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_GetAccountNameUseCaseFactory implements Factory<GetAccountNameUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountDi_GetAccountNameUseCaseFactory(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public GetAccountNameUseCase get() {
    // The data source is resolved per call; this class keeps no instance between calls.
    return getAccountNameUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountDi_GetAccountNameUseCaseFactory create(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountDi_GetAccountNameUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  /**
   * Callable without a factory instance when the data source is already at hand.
   */
  public static GetAccountNameUseCase getAccountNameUseCase(AccountDi instance, AccountLocalDataSource accountLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getAccountNameUseCase(accountLocalDataSource));
  }
}
