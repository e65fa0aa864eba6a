/*
 * Supplies AccountRewardsViewModel.Factory by fetching a GetAccountRewardsUseCase from its
 * provider and passing it to AccountDi.accountRewardsViewModelFactory. A null result is rejected.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel;
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_AccountRewardsViewModelFactoryFactory implements Factory<AccountRewardsViewModel.Factory> {
  private final AccountDi module;

  private final Provider<GetAccountRewardsUseCase> getAccountRewardsUseCaseProvider;

  public AccountDi_AccountRewardsViewModelFactoryFactory(AccountDi module, Provider<GetAccountRewardsUseCase> getAccountRewardsUseCaseProvider) {
    this.module = module;
    this.getAccountRewardsUseCaseProvider = getAccountRewardsUseCaseProvider;
  }

  @Override
  public AccountRewardsViewModel.Factory get() {
    // The use case is fetched anew on every call, because this class keeps nothing between calls.
    return accountRewardsViewModelFactory(module, getAccountRewardsUseCaseProvider.get());
  }

  public static AccountDi_AccountRewardsViewModelFactoryFactory create(AccountDi module, Provider<GetAccountRewardsUseCase> getAccountRewardsUseCaseProvider) {
    return new AccountDi_AccountRewardsViewModelFactoryFactory(module, getAccountRewardsUseCaseProvider);
  }

  public static AccountRewardsViewModel.Factory accountRewardsViewModelFactory(AccountDi instance, GetAccountRewardsUseCase getAccountRewardsUseCase) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than letting null through.
    return Preconditions.checkNotNullFromProvides(instance.accountRewardsViewModelFactory(getAccountRewardsUseCase));
  }
}
