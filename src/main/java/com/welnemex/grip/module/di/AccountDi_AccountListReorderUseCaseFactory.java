/*
 * Assembles an AccountListReorderUseCase from five dependencies: RequireCurrentUserUseCase,
 * AccountApi, AccountLocalDataSource, DispatcherProvider and DefaultApiErrorHandler. Each sits
 * behind its own Provider and is fetched only when get() runs. They are then passed in that order
 * to AccountDi.accountListReorderUseCase, and a null result is rejected. The reorder view-model
 * factory further down takes a Provider of this same use case type.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.AccountListReorderUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_AccountListReorderUseCaseFactory implements Factory<AccountListReorderUseCase> {
  private final AccountDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AccountApi> accountApiProvider;

  /**
   * AccountLocalDataSource is the type that AccountDi_AccountLocalDataSourceFactory, shown further
   * down, produces from an AccountDao.
   */
  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  /**
   * Despite its name, this field holds a Provider of DispatcherProvider. The static method
   * receives its value as the parameter named dispatcher.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DefaultApiErrorHandler> errorHandlerProvider;

  /**
   * The constructor only stores the module and the providers. No dependency is resolved here, so
   * the cost and any failure of building them come at get().
   */
  public AccountDi_AccountListReorderUseCaseFactory(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AccountApi> accountApiProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.accountApiProvider = accountApiProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AccountListReorderUseCase get() {
    // Arguments are evaluated left to right, so the current-user use case is fetched first and the
    // error handler last. If one of them throws, the remaining providers are not asked. Each call
    // redoes every lookup.
    return accountListReorderUseCase(module, requireCurrentUserUseCaseProvider.get(), accountApiProvider.get(), accountLocalDataSourceProvider.get(), dispatcherProvider.get(), errorHandlerProvider.get());
  }

  public static AccountDi_AccountListReorderUseCaseFactory create(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AccountApi> accountApiProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<DefaultApiErrorHandler> errorHandlerProvider) {
    return new AccountDi_AccountListReorderUseCaseFactory(module, requireCurrentUserUseCaseProvider, accountApiProvider, accountLocalDataSourceProvider, dispatcherProvider, errorHandlerProvider);
  }

  public static AccountListReorderUseCase accountListReorderUseCase(AccountDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, AccountApi accountApi, AccountLocalDataSource accountLocalDataSource, DispatcherProvider dispatcher, DefaultApiErrorHandler errorHandler) {
    // The arguments go to the module positionally, in the same order as this method's parameters.
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.accountListReorderUseCase(requireCurrentUserUseCase, accountApi, accountLocalDataSource, dispatcher, errorHandler));
  }
}
