/*
 * Dagger factory for AccountUtil, which takes no dependencies. There is one shared factory
 * instance, and each get builds a new AccountUtil.
 */
package com.welnemex.grip.account;

import dagger.internal.Factory;

public final class AccountUtil_Factory implements Factory<AccountUtil> {
  @Override
  public AccountUtil get() {
    return newInstance();
  }

  public static AccountUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountUtil newInstance() {
    return new AccountUtil();
  }

  private static final class InstanceHolder {
    private static final AccountUtil_Factory INSTANCE = new AccountUtil_Factory();
  }
}
