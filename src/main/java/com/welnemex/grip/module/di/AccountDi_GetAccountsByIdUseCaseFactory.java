/*
 * Supplies a GetAccountsByIdUseCase by giving an AccountLocalDataSource, fetched from its provider
 * on each get(), to the AccountDi module. It has the same shape as the single-account factory;
 * only the module method differs. A null module result becomes a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountsByIdUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_GetAccountsByIdUseCaseFactory implements Factory<GetAccountsByIdUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountDi_GetAccountsByIdUseCaseFactory(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public GetAccountsByIdUseCase get() {
    // The data source is resolved per call, and the result is not kept.
    return getAccountsByIdUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountDi_GetAccountsByIdUseCaseFactory create(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountDi_GetAccountsByIdUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  /**
   * Static path for callers that already hold the data source.
   */
  public static GetAccountsByIdUseCase getAccountsByIdUseCase(AccountDi instance, AccountLocalDataSource accountLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getAccountsByIdUseCase(accountLocalDataSource));
  }
}
