/*
 * Exposes AccountDi's accountEntitlementsLocalDataSource so the graph can obtain an
 * AccountEntitlementsLocalDataSource from an AccountEntitlementsDao. get resolves the DAO Provider
 * on each call and passes the result to the static method. That method calls the module and throws
 * NullPointerException if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_AccountEntitlementsLocalDataSourceFactory implements Factory<AccountEntitlementsLocalDataSource> {
  private final AccountDi module;

  private final Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider;

  public AccountDi_AccountEntitlementsLocalDataSourceFactory(AccountDi module,
      Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider) {
    this.module = module;
    this.accountEntitlementsDaoProvider = accountEntitlementsDaoProvider;
  }

  /**
   * A fresh DAO lookup and a fresh module call happen on every get. Whether the DAO is shared
   * depends only on the Provider passed in.
   */
  @Override
  public AccountEntitlementsLocalDataSource get() {
    return accountEntitlementsLocalDataSource(module, accountEntitlementsDaoProvider.get());
  }

  public static AccountDi_AccountEntitlementsLocalDataSourceFactory create(AccountDi module,
      Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider) {
    return new AccountDi_AccountEntitlementsLocalDataSourceFactory(module, accountEntitlementsDaoProvider);
  }

  public static AccountEntitlementsLocalDataSource accountEntitlementsLocalDataSource(
      AccountDi instance, AccountEntitlementsDao accountEntitlementsDao) {
    return Preconditions.checkNotNullFromProvides(instance.accountEntitlementsLocalDataSource(accountEntitlementsDao));
  }
}
