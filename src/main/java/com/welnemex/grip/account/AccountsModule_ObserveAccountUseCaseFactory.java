/*
 * Supplies ObserveAccountUseCase to Dagger. get takes the AccountLocalDataSource from its provider
 * and hands it to AccountsModule.observeAccountUseCase through the static observeAccountUseCase.
 * The module method does the building; this class only wires it and rejects a null result.
 */
package com.welnemex.grip.account;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsModule_ObserveAccountUseCaseFactory implements Factory<ObserveAccountUseCase> {
  private final AccountsModule module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  public AccountsModule_ObserveAccountUseCaseFactory(AccountsModule module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
  }

  @Override
  public ObserveAccountUseCase get() {
    // Nothing is cached here; each call goes to the module method again.
    return observeAccountUseCase(module, accountLocalDataSourceProvider.get());
  }

  public static AccountsModule_ObserveAccountUseCaseFactory create(AccountsModule module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider) {
    return new AccountsModule_ObserveAccountUseCaseFactory(module, accountLocalDataSourceProvider);
  }

  public static ObserveAccountUseCase observeAccountUseCase(AccountsModule instance, AccountLocalDataSource accountLocalDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.observeAccountUseCase(accountLocalDataSource));
  }
}
