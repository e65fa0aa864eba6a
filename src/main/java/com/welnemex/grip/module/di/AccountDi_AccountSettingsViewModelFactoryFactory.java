/*
 * Supplies AccountSettingsViewModelFactory from six dependencies: GetAccountSettingsUseCase,
 * GetAccountSettingsManageAlertsViewStateUseCase, GetInstitutionLinkUrlUseCase,
 * GetInstitutionLinkUrlForAccountUseCase, UpdateAccountUseCase and DispatcherProvider. Each comes
 * from its own Provider at get() time and is passed in that order to
 * AccountDi.accountSettingsViewModelFactory. The two institution-link URL use cases are separate
 * types and travel as separate arguments. A null result throws.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase;
import com.welnemex.android.account.usecase.UpdateAccountUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDi_AccountSettingsViewModelFactoryFactory implements Factory<AccountSettingsViewModelFactory> {
  private final AccountDi module;

  private final Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider;

  private final Provider<GetAccountSettingsManageAlertsViewStateUseCase> getAccountSettingsManageAlertsViewStateUseCaseProvider;

  /**
   * This provider and the next one supply two distinct link-URL use case types, and both are
   * passed through to the module.
   */
  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<GetInstitutionLinkUrlForAccountUseCase> getInstitutionLinkUrlForAccountUseCaseProvider;

  private final Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only the module and the six providers are stored here, and no dependency is resolved until
   * get() is called.
   */
  public AccountDi_AccountSettingsViewModelFactoryFactory(AccountDi module, Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider, Provider<GetAccountSettingsManageAlertsViewStateUseCase> getAccountSettingsManageAlertsViewStateUseCaseProvider, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider, Provider<GetInstitutionLinkUrlForAccountUseCase> getInstitutionLinkUrlForAccountUseCaseProvider, Provider<UpdateAccountUseCase> updateAccountUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getAccountSettingsUseCaseProvider = getAccountSettingsUseCaseProvider;
    this.getAccountSettingsManageAlertsViewStateUseCaseProvider = getAccountSettingsManageAlertsViewStateUseCaseProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.getInstitutionLinkUrlForAccountUseCaseProvider = getInstitutionLinkUrlForAccountUseCaseProvider;
    this.updateAccountUseCaseProvider = updateAccountUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountSettingsViewModelFactory get() {
    // The providers are asked left to right, starting with the settings use case and ending with
    // the dispatchers. If one throws, the later ones are not asked. The full set of lookups is
    // repeated on every call.
    return accountSettingsViewModelFactory(module, getAccountSettingsUseCaseProvider.get(), getAccountSettingsManageAlertsViewStateUseCaseProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), getInstitutionLinkUrlForAccountUseCaseProvider.get(), updateAccountUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AccountDi_AccountSettingsViewModelFactoryFactory create(AccountDi module, Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider, Provider<GetAccountSettingsManageAlertsViewStateUseCase> getAccountSettingsManageAlertsViewStateUseCaseProvider, Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider, Provider<GetInstitutionLinkUrlForAccountUseCase> getInstitutionLinkUrlForAccountUseCaseProvider, Provider<UpdateAccountUseCase> updateAccountUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    // This builds a factory holding the given module and providers, with the same argument order
    // as the constructor.
    return new AccountDi_AccountSettingsViewModelFactoryFactory(module, getAccountSettingsUseCaseProvider, getAccountSettingsManageAlertsViewStateUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkUrlForAccountUseCaseProvider, updateAccountUseCaseProvider, dispatchersProvider);
  }

  public static AccountSettingsViewModelFactory accountSettingsViewModelFactory(AccountDi instance, GetAccountSettingsUseCase getAccountSettingsUseCase, GetAccountSettingsManageAlertsViewStateUseCase getAccountSettingsManageAlertsViewStateUseCase, GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase, GetInstitutionLinkUrlForAccountUseCase getInstitutionLinkUrlForAccountUseCase, UpdateAccountUseCase updateAccountUseCase, DispatcherProvider dispatchers) {
    // The six instances go to the module by position. If the module returns null, a
    // NullPointerException is thrown instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.accountSettingsViewModelFactory(getAccountSettingsUseCase, getAccountSettingsManageAlertsViewStateUseCase, getInstitutionLinkUrlUseCase, getInstitutionLinkUrlForAccountUseCase, updateAccountUseCase, dispatchers));
  }
}
