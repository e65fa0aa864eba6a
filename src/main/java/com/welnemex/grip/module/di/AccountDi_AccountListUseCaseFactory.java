/*
 * Produces an ObservingAccountListModelStateUseCase through AccountDi's accountListUseCase from
 * five dependencies. These are an accounts observer, an institutions getter, a primary-institution
 * observer, a SyncStatusModel and a DeveloperOptionsManager. The constructor and create store the
 * module and Providers untouched. get resolves all five in parameter order and hands them to the
 * static accountListUseCase, which calls the module and rejects a null result with
 * NullPointerException. Nothing is cached, so each get returns whatever the module builds on that
 * call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class is named after the module method accountListUseCase, not after the type it supplies,
 * so a search by the returned type will not find it by name.
 */
public final class AccountDi_AccountListUseCaseFactory implements Factory<ObservingAccountListModelStateUseCase> {
  private final AccountDi module;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  private final Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * Keeps the five Providers unresolved. SyncStatusModel and DeveloperOptionsManager are fetched
   * only when get runs, never at construction.
   */
  public AccountDi_AccountListUseCaseFactory(AccountDi module,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.getInstitutionsUseCaseProvider = getInstitutionsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  /**
   * Each call resolves every Provider again in the same order as the module method's parameters. A
   * failure in any Provider stops the call before the module is reached.
   */
  @Override
  public ObservingAccountListModelStateUseCase get() {
    return accountListUseCase(module, observeAccountsUseCaseProvider.get(), getInstitutionsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), syncStatusModelProvider.get(), developerOptionsManagerProvider.get());
  }

  public static AccountDi_AccountListUseCaseFactory create(AccountDi module,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new AccountDi_AccountListUseCaseFactory(module, observeAccountsUseCaseProvider, getInstitutionsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider, developerOptionsManagerProvider);
  }

  /**
   * Static form that takes already-resolved values. It delegates directly to the module, and
   * checkNotNullFromProvides throws NullPointerException if the module yields null.
   */
  public static ObservingAccountListModelStateUseCase accountListUseCase(AccountDi instance,
      ObserveAccountsUseCase observeAccountsUseCase, GetInstitutionsUseCase getInstitutionsUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      SyncStatusModel syncStatusModel, DeveloperOptionsManager developerOptionsManager) {
    return Preconditions.checkNotNullFromProvides(instance.accountListUseCase(observeAccountsUseCase, getInstitutionsUseCase, observePrimaryInstitutionUseCase, syncStatusModel, developerOptionsManager));
  }
}
