/*
 * Supplies a GetAccountSettingsManageAlertsViewStateUseCase that the AccountDi module assembles
 * from three use cases: one that reads an account, one that requires a primary institution and one
 * that fetches all alerts for an account. The first and last are the same types produced by the
 * GetAccountUseCase and GetAllAlertsForAccountUseCase factories in this package. The constructor
 * and create only store the providers. get() resolves all three and sends them through the static
 * helper, which throws a NullPointerException if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory implements Factory<GetAccountSettingsManageAlertsViewStateUseCase> {
  private final AccountDi module;

  /**
   * Provider for the account-reading use case; it is resolved only when get() runs.
   */
  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  /**
   * Provider for the alert-listing use case, the third argument passed to the module.
   */
  private final Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider;

  public AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory(AccountDi module, Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getAllAlertsForAccountUseCaseProvider = getAllAlertsForAccountUseCaseProvider;
  }

  @Override
  public GetAccountSettingsManageAlertsViewStateUseCase get() {
    // Providers are resolved in parameter order on every call; a failure in any one aborts the
    // call before the module runs.
    return getAccountSettingsManageAlertsViewStateUseCase(module, getAccountUseCaseProvider.get(), requirePrimaryInstitutionUseCaseProvider.get(), getAllAlertsForAccountUseCaseProvider.get());
  }

  public static AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory create(AccountDi module, Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider, Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider) {
    return new AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory(module, getAccountUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getAllAlertsForAccountUseCaseProvider);
  }

  /**
   * Static path that bypasses the providers; the argument order must match the module method's
   * three parameters.
   */
  public static GetAccountSettingsManageAlertsViewStateUseCase getAccountSettingsManageAlertsViewStateUseCase(AccountDi instance, GetAccountUseCase getAccountUseCase, RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase, GetAllAlertsForAccountUseCase getAllAlertsForAccountUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.getAccountSettingsManageAlertsViewStateUseCase(getAccountUseCase, requirePrimaryInstitutionUseCase, getAllAlertsForAccountUseCase));
  }
}
