/*
 * Builds an UpdateAccountUseCase for Dagger from five dependencies, which
 * AccountDi.updateAccountUseCase combines: a RequireCurrentUserUseCase, an AccountLocalDataSource,
 * an AccountApi, a DefaultApiErrorHandler and a DispatcherProvider. The constructor only records
 * the module and the five providers. get() resolves every provider and passes the values, in the
 * same order, through the static method, which throws if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.UpdateAccountUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_UpdateAccountUseCaseFactory implements Factory<UpdateAccountUseCase> {
  private final AccountDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * All six parameter types differ, so a misordered call fails to compile; the providers are not
   * invoked here, so a provider that would fail is noticed only at get().
   */
  public AccountDi_UpdateAccountUseCaseFactory(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<AccountApi> accountApiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.accountApiProvider = accountApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateAccountUseCase get() {
    // Arguments resolve left to right: current user, local data source, API, error handler,
    // dispatchers. An exception from any provider skips the rest and the module method, and each
    // call repeats the full resolution.
    return updateAccountUseCase(module, requireCurrentUserUseCaseProvider.get(), accountLocalDataSourceProvider.get(), accountApiProvider.get(), errorHandlerProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_UpdateAccountUseCaseFactory create(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<AccountApi> accountApiProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new AccountDi_UpdateAccountUseCaseFactory(module, requireCurrentUserUseCaseProvider, accountLocalDataSourceProvider, accountApiProvider, errorHandlerProvider, dispatchersProvider);
  }

  public static UpdateAccountUseCase updateAccountUseCase(AccountDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, AccountLocalDataSource accountLocalDataSource, AccountApi accountApi, DefaultApiErrorHandler errorHandler, DispatcherProvider dispatchers) {
    // The static form lets a caller that already holds all five values build the use case without
    // providers; it still rejects a null return with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.updateAccountUseCase(requireCurrentUserUseCase, accountLocalDataSource, accountApi, errorHandler, dispatchers));
  }
}
