/*
 * Supplies a GetEnabledDisplayAccountsUseCase that the AccountDi module builds from a
 * GetAccountsUseCase, the same type the GetAccountsUseCase factory in this package produces. get()
 * resolves that provider and passes the result through the static helper. The helper throws a
 * NullPointerException if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_GetEnabledDisplayAccountsUseCaseFactory implements Factory<GetEnabledDisplayAccountsUseCase> {
  private final AccountDi module;

  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  public AccountDi_GetEnabledDisplayAccountsUseCaseFactory(AccountDi module, Provider<GetAccountsUseCase> getAccountsUseCaseProvider) {
    this.module = module;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
  }

  @Override
  public GetEnabledDisplayAccountsUseCase get() {
    // The wrapped use case is resolved again on each call; this class keeps no instance.
    return getEnabledDisplayAccountsUseCase(module, getAccountsUseCaseProvider.get());
  }

  public static AccountDi_GetEnabledDisplayAccountsUseCaseFactory create(AccountDi module, Provider<GetAccountsUseCase> getAccountsUseCaseProvider) {
    return new AccountDi_GetEnabledDisplayAccountsUseCaseFactory(module, getAccountsUseCaseProvider);
  }

  /**
   * Lets callers build the use case from an existing GetAccountsUseCase without a factory.
   */
  public static GetEnabledDisplayAccountsUseCase getEnabledDisplayAccountsUseCase(AccountDi instance, GetAccountsUseCase getAccountsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.getEnabledDisplayAccountsUseCase(getAccountsUseCase));
  }
}
