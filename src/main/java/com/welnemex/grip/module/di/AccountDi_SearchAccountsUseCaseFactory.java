/*
 * Supplies a SearchAccountsUseCase built by AccountDi from an accounts observer, a primary
 * institution observer and an institutions getter. get() resolves the three providers in that
 * order and hands them to the static searchAccountsUseCase. That method calls the module and
 * throws NullPointerException instead of returning null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.account.usecase.SearchAccountsUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_SearchAccountsUseCaseFactory implements Factory<SearchAccountsUseCase> {
  private final AccountDi module;

  /**
   * Resolved lazily in get(), never at construction.
   */
  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;

  public AccountDi_SearchAccountsUseCaseFactory(AccountDi module,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider) {
    // Assigns the module and the three providers without validation; a null one fails later, when
    // get() uses it.
    this.module = module;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.getInstitutionsUseCaseProvider = getInstitutionsUseCaseProvider;
  }

  @Override
  public SearchAccountsUseCase get() {
    // Argument order here fixes resolution order: observeAccountsUseCase, then
    // observePrimaryInstitutionUseCase, then getInstitutionsUseCase. This order also matches the
    // module method's parameters.
    return searchAccountsUseCase(module, observeAccountsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), getInstitutionsUseCaseProvider.get());
  }

  public static AccountDi_SearchAccountsUseCaseFactory create(AccountDi module,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider) {
    return new AccountDi_SearchAccountsUseCaseFactory(module, observeAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, getInstitutionsUseCaseProvider);
  }

  /**
   * Usable without providers when the three use cases are already at hand; it performs the same
   * null check as get().
   */
  public static SearchAccountsUseCase searchAccountsUseCase(AccountDi module,
      ObserveAccountsUseCase observeAccountsUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      GetInstitutionsUseCase getInstitutionsUseCase) {
    return Preconditions.checkNotNullFromProvides(module.searchAccountsUseCase(observeAccountsUseCase, observePrimaryInstitutionUseCase, getInstitutionsUseCase));
  }
}
