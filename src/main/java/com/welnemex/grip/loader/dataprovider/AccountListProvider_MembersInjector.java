/*
 * Fills four dependency fields of an already built AccountListProvider from Dagger providers. The
 * constructor and create only store one Provider per dependency. injectMembers then calls get() on
 * each provider in turn and hands the result to a matching static inject method, which writes the
 * field directly. The static methods take the instance and the value rather than using the stored
 * providers, so code that already holds the values can call them on their own.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.grip.account.AccountUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountListProvider_MembersInjector implements MembersInjector<AccountListProvider> {
  private final Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  public AccountListProvider_MembersInjector(
      Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<AccountUtil> accountUtilProvider) {
    this.getEnabledDisplayAccountsUseCaseProvider = getEnabledDisplayAccountsUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getInstitutionsUseCaseProvider = getInstitutionsUseCaseProvider;
    this.accountUtilProvider = accountUtilProvider;
  }

  /**
   * create takes the same parameters in the same order as the constructor. Like the constructor,
   * it only stores the providers and calls none of them, so nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<AccountListProvider> create(
      Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<AccountUtil> accountUtilProvider) {
    return new AccountListProvider_MembersInjector(
        getEnabledDisplayAccountsUseCaseProvider,
        requirePrimaryInstitutionUseCaseProvider,
        getInstitutionsUseCaseProvider,
        accountUtilProvider);
  }

  @Override
  public void injectMembers(AccountListProvider instance) {
    // Each get() asks its provider at injection time. If a provider throws, the lines after it do
    // not run and the remaining fields stay as they were.
    injectGetEnabledDisplayAccountsUseCase(instance, getEnabledDisplayAccountsUseCaseProvider.get());
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
    injectGetInstitutionsUseCase(instance, getInstitutionsUseCaseProvider.get());
    injectAccountUtil(instance, accountUtilProvider.get());
  }

  public static void injectGetEnabledDisplayAccountsUseCase(AccountListProvider instance,
      GetEnabledDisplayAccountsUseCase getEnabledDisplayAccountsUseCase) {
    // This is a plain field write, so the field on AccountListProvider must not be private, and a
    // null argument is stored as is with no check.
    instance.getEnabledDisplayAccountsUseCase = getEnabledDisplayAccountsUseCase;
  }

  public static void injectRequirePrimaryInstitutionUseCase(AccountListProvider instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }

  public static void injectGetInstitutionsUseCase(AccountListProvider instance,
      GetInstitutionsUseCase getInstitutionsUseCase) {
    instance.getInstitutionsUseCase = getInstitutionsUseCase;
  }

  public static void injectAccountUtil(AccountListProvider instance, AccountUtil accountUtil) {
    instance.accountUtil = accountUtil;
  }
}
