/*
 * Creates a RenameAccountUseCase for Dagger from three dependencies, a RequireCurrentUserUseCase,
 * an AccountLocalDataSource and an AccountNetworkService, which AccountDi.renameAccountUseCase
 * combines. The constructor and create() only keep the providers. get() resolves all three and
 * hands them to the static method, which checks the module's result for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.network.AccountNetworkService;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.RenameAccountUseCase;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_RenameAccountUseCaseFactory implements Factory<RenameAccountUseCase> {
  private final AccountDi module;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<AccountNetworkService> accountNetworkServiceProvider;

  /**
   * The four parameters have distinct types, so passing providers in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public AccountDi_RenameAccountUseCaseFactory(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<AccountNetworkService> accountNetworkServiceProvider) {
    this.module = module;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.accountNetworkServiceProvider = accountNetworkServiceProvider;
  }

  @Override
  public RenameAccountUseCase get() {
    // Java evaluates the arguments left to right, so the current-user use case is resolved first
    // and the network service last; if one provider throws, the later ones are never asked and no
    // use case is built.
    return renameAccountUseCase(module, requireCurrentUserUseCaseProvider.get(), accountLocalDataSourceProvider.get(), accountNetworkServiceProvider.get());
  }

  public static AccountDi_RenameAccountUseCaseFactory create(AccountDi module, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<AccountNetworkService> accountNetworkServiceProvider) {
    return new AccountDi_RenameAccountUseCaseFactory(module, requireCurrentUserUseCaseProvider, accountLocalDataSourceProvider, accountNetworkServiceProvider);
  }

  public static RenameAccountUseCase renameAccountUseCase(AccountDi instance, RequireCurrentUserUseCase requireCurrentUserUseCase, AccountLocalDataSource accountLocalDataSource, AccountNetworkService accountNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.renameAccountUseCase(requireCurrentUserUseCase, accountLocalDataSource, accountNetworkService));
  }
}
