/*
 * Wraps an AccountDao into an AccountLocalDataSource by way of AccountDi.accountLocalDataSource,
 * fetching the DAO from its provider on every get() call. The account list view-model factory and
 * the reorder use case factory here both take this type as a dependency.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_AccountLocalDataSourceFactory implements Factory<AccountLocalDataSource> {
  private final AccountDi module;

  private final Provider<AccountDao> accountDaoProvider;

  public AccountDi_AccountLocalDataSourceFactory(AccountDi module, Provider<AccountDao> accountDaoProvider) {
    this.module = module;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public AccountLocalDataSource get() {
    // A new DAO lookup and module call happen on each call, because this class holds no instance.
    return accountLocalDataSource(module, accountDaoProvider.get());
  }

  public static AccountDi_AccountLocalDataSourceFactory create(AccountDi module, Provider<AccountDao> accountDaoProvider) {
    return new AccountDi_AccountLocalDataSourceFactory(module, accountDaoProvider);
  }

  public static AccountLocalDataSource accountLocalDataSource(AccountDi instance, AccountDao accountDao) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.accountLocalDataSource(accountDao));
  }
}
