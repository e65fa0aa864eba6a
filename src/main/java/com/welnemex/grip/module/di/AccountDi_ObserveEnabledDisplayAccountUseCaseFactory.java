/*
 * Supplies ObserveEnabledDisplayAccountUseCase to Dagger by feeding an ObserveAccountUseCase into
 * AccountDi.observeEnabledDisplayAccountUseCase. create() and the constructor store the module and
 * provider untouched. get() resolves the provider on each call and delegates to the static method,
 * which adds a not-null check on the module's result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_ObserveEnabledDisplayAccountUseCaseFactory implements Factory<ObserveEnabledDisplayAccountUseCase> {
  private final AccountDi module;

  private final Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  /**
   * No argument is checked here, so a null provider surfaces only when get() first uses it.
   */
  public AccountDi_ObserveEnabledDisplayAccountUseCaseFactory(AccountDi module, Provider<ObserveAccountUseCase> observeAccountUseCaseProvider) {
    this.module = module;
    this.observeAccountUseCaseProvider = observeAccountUseCaseProvider;
  }

  @Override
  public ObserveEnabledDisplayAccountUseCase get() {
    return observeEnabledDisplayAccountUseCase(module, observeAccountUseCaseProvider.get());
  }

  public static AccountDi_ObserveEnabledDisplayAccountUseCaseFactory create(AccountDi module, Provider<ObserveAccountUseCase> observeAccountUseCaseProvider) {
    return new AccountDi_ObserveEnabledDisplayAccountUseCaseFactory(module, observeAccountUseCaseProvider);
  }

  public static ObserveEnabledDisplayAccountUseCase observeEnabledDisplayAccountUseCase(AccountDi instance, ObserveAccountUseCase observeAccountUseCase) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.observeEnabledDisplayAccountUseCase(observeAccountUseCase));
  }
}
