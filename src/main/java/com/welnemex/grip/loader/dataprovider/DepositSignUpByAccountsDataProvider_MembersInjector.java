/*
 * Fills the two @Inject fields of DepositSignUpByAccountsDataProvider, whose init block asks
 * GripApplication.injectableComponent to inject it. The injector holds one Provider per field.
 * injectMembers asks each provider for a value and passes it to a static setter that writes the
 * field directly, so both lateinit fields are set before provideData can read them.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.account.usecase.GetAccountsByIdUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DepositSignUpByAccountsDataProvider_MembersInjector implements MembersInjector<DepositSignUpByAccountsDataProvider> {
  /**
   * Asked once per injectMembers call; whether it hands out a shared or a new use case depends on
   * its binding, not on this class.
   */
  private final Provider<GetAccountsByIdUseCase> getAccountsByIdUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  public DepositSignUpByAccountsDataProvider_MembersInjector(Provider<GetAccountsByIdUseCase> getAccountsByIdUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    this.getAccountsByIdUseCaseProvider = getAccountsByIdUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
  }

  /**
   * Static entry point that builds the same injector; it only stores the two providers.
   */
  public static MembersInjector<DepositSignUpByAccountsDataProvider> create(Provider<GetAccountsByIdUseCase> getAccountsByIdUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider) {
    return new DepositSignUpByAccountsDataProvider_MembersInjector(getAccountsByIdUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
  }

  @Override
  public void injectMembers(DepositSignUpByAccountsDataProvider instance) {
    // The account use case is set first, then the institution one; if a provider throws, any field
    // not yet set stays uninitialized and a later read of it throws.
    injectGetAccountsByIdUseCase(instance, getAccountsByIdUseCaseProvider.get());
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
  }

  /**
   * Static and writing the field directly, so an instance can also be filled with a use case
   * chosen by the caller, without a provider.
   */
  public static void injectGetAccountsByIdUseCase(DepositSignUpByAccountsDataProvider instance, GetAccountsByIdUseCase getAccountsByIdUseCase) {
    instance.getAccountsByIdUseCase = getAccountsByIdUseCase;
  }

  public static void injectRequirePrimaryInstitutionUseCase(DepositSignUpByAccountsDataProvider instance, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }
}
