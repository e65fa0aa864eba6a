/*
 * Supplies an AccountSearchDualPaneViewModelFactory from
 * AccountDi.accountSearchDualPaneViewModelFactory(), which takes no inputs, so the module is the
 * only state held.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.view.AccountSearchDualPaneViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountDi_AccountSearchDualPaneViewModelFactoryFactory implements Factory<AccountSearchDualPaneViewModelFactory> {
  private final AccountDi module;

  public AccountDi_AccountSearchDualPaneViewModelFactoryFactory(AccountDi module) {
    this.module = module;
  }

  @Override
  public AccountSearchDualPaneViewModelFactory get() {
    // Each call asks the module again, and no instance is kept here.
    return accountSearchDualPaneViewModelFactory(module);
  }

  public static AccountDi_AccountSearchDualPaneViewModelFactoryFactory create(AccountDi module) {
    return new AccountDi_AccountSearchDualPaneViewModelFactoryFactory(module);
  }

  public static AccountSearchDualPaneViewModelFactory accountSearchDualPaneViewModelFactory(AccountDi instance) {
    // A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.accountSearchDualPaneViewModelFactory());
  }
}
