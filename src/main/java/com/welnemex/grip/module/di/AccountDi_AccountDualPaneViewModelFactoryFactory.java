/*
 * Supplies an AccountDualPaneViewModelFactory straight from
 * AccountDi.accountDualPaneViewModelFactory(), which takes no dependencies. The module instance is
 * the only state kept.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.view.AccountDualPaneViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountDi_AccountDualPaneViewModelFactoryFactory implements Factory<AccountDualPaneViewModelFactory> {
  private final AccountDi module;

  public AccountDi_AccountDualPaneViewModelFactoryFactory(AccountDi module) {
    this.module = module;
  }

  @Override
  public AccountDualPaneViewModelFactory get() {
    return accountDualPaneViewModelFactory(module);
  }

  public static AccountDi_AccountDualPaneViewModelFactoryFactory create(AccountDi module) {
    return new AccountDi_AccountDualPaneViewModelFactoryFactory(module);
  }

  public static AccountDualPaneViewModelFactory accountDualPaneViewModelFactory(AccountDi instance) {
    // A null return from the module is turned into a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.accountDualPaneViewModelFactory());
  }
}
