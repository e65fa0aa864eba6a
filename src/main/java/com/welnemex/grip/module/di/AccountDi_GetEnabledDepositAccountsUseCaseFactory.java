/*
 * Supplies a GetEnabledDepositAccountsUseCase that the AccountDi module builds from an
 * AccountLocalDataSource and a RequirePrimaryInstitutionUseCase. Unlike the plain account
 * factories, which take only the data source, this one also feeds in the primary institution use
 * case. The constructor and create store both providers without resolving them. get() resolves
 * them and routes them through the static helper, which throws a NullPointerException if the
 * module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_GetEnabledDepositAccountsUseCaseFactory implements Factory<GetEnabledDepositAccountsUseCase> {
  private final AccountDi module;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  /**
   * Extra input compared with the other account-list factories; it is resolved only when get()
   * runs.
   */
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public AccountDi_GetEnabledDepositAccountsUseCaseFactory(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public GetEnabledDepositAccountsUseCase get() {
    // Both providers are resolved per call, the data source first; nothing is cached between
    // calls.
    return getEnabledDepositAccountsUseCase(module, accountLocalDataSourceProvider.get(), requirePrimaryInstitutionUseCaseProvider.get());
  }

  public static AccountDi_GetEnabledDepositAccountsUseCaseFactory create(AccountDi module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new AccountDi_GetEnabledDepositAccountsUseCaseFactory(module, accountLocalDataSourceProvider, requirePrimaryInstitutionUseCaseProvider);
  }

  /**
   * Usable directly with resolved dependencies; a null from the module is turned into a
   * NullPointerException.
   */
  public static GetEnabledDepositAccountsUseCase getEnabledDepositAccountsUseCase(AccountDi instance, AccountLocalDataSource accountLocalDataSource, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.getEnabledDepositAccountsUseCase(accountLocalDataSource, requirePrimaryInstitutionUseCase));
  }
}
