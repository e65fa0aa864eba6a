/*
 * Supplies AccountReorderViewModel.Factory from an ObservingAccountListModelStateUseCase, an
 * AccountListReorderUseCase and a DispatcherProvider. All three are fetched from their providers
 * when get() runs and handed to AccountDi.accountReorderViewModelFactory, and a null result
 * throws. The field names accountListUseCase and reorderAccountsUseCase differ from their type
 * names, and the values reach the module by position.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel;
import com.welnemex.android.account.usecase.AccountListReorderUseCase;
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_AccountReorderViewModelFactoryFactory implements Factory<AccountReorderViewModel.Factory> {
  private final AccountDi module;

  private final Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider;

  /**
   * This is the same AccountListReorderUseCase type that
   * AccountDi_AccountListReorderUseCaseFactory produces, held here as a Provider so that it is
   * built only on demand.
   */
  private final Provider<AccountListReorderUseCase> reorderAccountsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AccountDi_AccountReorderViewModelFactoryFactory(AccountDi module, Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider, Provider<AccountListReorderUseCase> reorderAccountsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.accountListUseCaseProvider = accountListUseCaseProvider;
    this.reorderAccountsUseCaseProvider = reorderAccountsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountReorderViewModel.Factory get() {
    // The providers are asked in order: account list use case, reorder use case, dispatchers. If
    // one throws, the ones after it are skipped. Each call repeats the lookups.
    return accountReorderViewModelFactory(module, accountListUseCaseProvider.get(), reorderAccountsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_AccountReorderViewModelFactoryFactory create(AccountDi module, Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider, Provider<AccountListReorderUseCase> reorderAccountsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountDi_AccountReorderViewModelFactoryFactory(module, accountListUseCaseProvider, reorderAccountsUseCaseProvider, dispatchersProvider);
  }

  public static AccountReorderViewModel.Factory accountReorderViewModelFactory(AccountDi instance, ObservingAccountListModelStateUseCase accountListUseCase, AccountListReorderUseCase reorderAccountsUseCase, DispatcherProvider dispatchers) {
    // A null result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.accountReorderViewModelFactory(accountListUseCase, reorderAccountsUseCase, dispatchers));
  }
}
