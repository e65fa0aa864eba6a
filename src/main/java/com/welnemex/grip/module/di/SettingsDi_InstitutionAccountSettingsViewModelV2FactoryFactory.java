/*
 * Produces an InstitutionSettingsViewModelFactory by resolving seven dependencies and passing
 * them, with the SettingsDi module, to the module's institutionAccountSettingsViewModelV2Factory
 * method. The constructor and create only store the module and one Provider per dependency. get()
 * then resolves every Provider in declaration order and delegates to the static
 * institutionAccountSettingsViewModelV2Factory. That method calls the module and turns a null
 * result into a NullPointerException. No result is cached, so each get() asks the module for a new
 * factory. Whether the dependencies are shared is left entirely to the Providers passed in.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase;
import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase;
import com.welnemex.android.account.usecase.SearchAccountsUseCase;
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.settings.presentation.account.InstitutionSettingsViewModelFactory;
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory, which is itself a Provider, so an instance can be handed to any code that
 * expects a Provider of InstitutionSettingsViewModelFactory.
 */
public final class SettingsDi_InstitutionAccountSettingsViewModelV2FactoryFactory implements Factory<InstitutionSettingsViewModelFactory> {
  private final SettingsDi module;

  /**
   * Its element type matches what SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory
   * produces, so that factory can be passed here as the Provider.
   */
  private final Provider<GetInstitutionAccountsSettingsUseCase> accountSettingsUseCaseProvider;

  private final Provider<UpdateRunningBalanceEnabledUseCase> updateRunningBalanceEnabledUseCaseProvider;

  private final Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider;

  private final Provider<SearchAccountsUseCase> searchAccountsUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ObserveAvailableAccountFilterOptionsUseCase> observeAvailableAccountFilterOptionsUseCaseProvider;

  /**
   * Supplies the DispatcherProvider passed last to the module method. It is read again on every
   * get(), like all the other Providers.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_InstitutionAccountSettingsViewModelV2FactoryFactory(
      SettingsDi module,
      Provider<GetInstitutionAccountsSettingsUseCase> accountSettingsUseCaseProvider,
      Provider<UpdateRunningBalanceEnabledUseCase> updateRunningBalanceEnabledUseCaseProvider,
      Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider,
      Provider<SearchAccountsUseCase> searchAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveAvailableAccountFilterOptionsUseCase> observeAvailableAccountFilterOptionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.accountSettingsUseCaseProvider = accountSettingsUseCaseProvider;
    this.updateRunningBalanceEnabledUseCaseProvider = updateRunningBalanceEnabledUseCaseProvider;
    this.institutionDeleteUseCaseProvider = institutionDeleteUseCaseProvider;
    this.searchAccountsUseCaseProvider = searchAccountsUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.observeAvailableAccountFilterOptionsUseCaseProvider = observeAvailableAccountFilterOptionsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public InstitutionSettingsViewModelFactory get() {
    // All seven Providers are resolved before the module is called, in the same order as the
    // parameter list. An exception from any one of them stops the call before the module method
    // runs and before the remaining Providers are queried.
    return institutionAccountSettingsViewModelV2Factory(module, accountSettingsUseCaseProvider.get(), updateRunningBalanceEnabledUseCaseProvider.get(), institutionDeleteUseCaseProvider.get(), searchAccountsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), observeAvailableAccountFilterOptionsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static SettingsDi_InstitutionAccountSettingsViewModelV2FactoryFactory create(
      SettingsDi module,
      Provider<GetInstitutionAccountsSettingsUseCase> accountSettingsUseCaseProvider,
      Provider<UpdateRunningBalanceEnabledUseCase> updateRunningBalanceEnabledUseCaseProvider,
      Provider<InstitutionDeleteUseCase> institutionDeleteUseCaseProvider,
      Provider<SearchAccountsUseCase> searchAccountsUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveAvailableAccountFilterOptionsUseCase> observeAvailableAccountFilterOptionsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Performs no validation beyond what the constructor does, which is none. The argument order
    // must match the constructor exactly, because five of the Provider types differ only by their
    // element type.
    return new SettingsDi_InstitutionAccountSettingsViewModelV2FactoryFactory(module, accountSettingsUseCaseProvider, updateRunningBalanceEnabledUseCaseProvider, institutionDeleteUseCaseProvider, searchAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeAvailableAccountFilterOptionsUseCaseProvider, dispatchersProvider);
  }

  /**
   * The static form lets a caller that already holds the seven instances obtain the factory
   * without building Providers. It keeps the same null check as get().
   */
  public static InstitutionSettingsViewModelFactory institutionAccountSettingsViewModelV2Factory(
      SettingsDi instance,
      GetInstitutionAccountsSettingsUseCase accountSettingsUseCase,
      UpdateRunningBalanceEnabledUseCase updateRunningBalanceEnabledUseCase,
      InstitutionDeleteUseCase institutionDeleteUseCase,
      SearchAccountsUseCase searchAccountsUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      ObserveAvailableAccountFilterOptionsUseCase observeAvailableAccountFilterOptionsUseCase,
      DispatcherProvider dispatchers) {
    // If the module method returns null, this throws NullPointerException instead of returning, so
    // every caller of get() receives a non-null factory.
    return Preconditions.checkNotNullFromProvides(instance.institutionAccountSettingsViewModelV2Factory(accountSettingsUseCase, updateRunningBalanceEnabledUseCase, institutionDeleteUseCase, searchAccountsUseCase, observePrimaryInstitutionUseCase, observeAvailableAccountFilterOptionsUseCase, dispatchers));
  }
}
