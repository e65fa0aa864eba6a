/*
 * Sets the two dependency fields of an existing DepositSignUpAccountsProvider from Dagger
 * providers. The constructor and create only store the providers. injectMembers resolves each one
 * with get() and passes the value to a static setter that assigns the field directly.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.account.usecase.GetEnabledDepositAccountsUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositSignUpAccountsProvider_MembersInjector implements MembersInjector<DepositSignUpAccountsProvider> {
  private final Provider<GetEnabledDepositAccountsUseCase> getEnabledDepositAccountsUseCaseProvider;

  private final Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;

  public DepositSignUpAccountsProvider_MembersInjector(
      Provider<GetEnabledDepositAccountsUseCase> getEnabledDepositAccountsUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider) {
    this.getEnabledDepositAccountsUseCaseProvider = getEnabledDepositAccountsUseCaseProvider;
    this.getInstitutionsUseCaseProvider = getInstitutionsUseCaseProvider;
  }

  public static MembersInjector<DepositSignUpAccountsProvider> create(
      Provider<GetEnabledDepositAccountsUseCase> getEnabledDepositAccountsUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider) {
    return new DepositSignUpAccountsProvider_MembersInjector(
        getEnabledDepositAccountsUseCaseProvider, getInstitutionsUseCaseProvider);
  }

  @Override
  public void injectMembers(DepositSignUpAccountsProvider instance) {
    // The deposit-accounts use case is resolved and assigned before the institutions use case. An
    // exception from the first provider stops injection before the second field is touched.
    injectGetEnabledDepositAccountsUseCase(instance, getEnabledDepositAccountsUseCaseProvider.get());
    injectGetInstitutionsUseCase(instance, getInstitutionsUseCaseProvider.get());
  }

  public static void injectGetEnabledDepositAccountsUseCase(DepositSignUpAccountsProvider instance,
      GetEnabledDepositAccountsUseCase getEnabledDepositAccountsUseCase) {
    // Because these are direct field writes, the fields on DepositSignUpAccountsProvider need to
    // be visible from this package. No null check is made on the value.
    instance.getEnabledDepositAccountsUseCase = getEnabledDepositAccountsUseCase;
  }

  public static void injectGetInstitutionsUseCase(DepositSignUpAccountsProvider instance,
      GetInstitutionsUseCase getInstitutionsUseCase) {
    instance.getInstitutionsUseCase = getInstitutionsUseCase;
  }
}
