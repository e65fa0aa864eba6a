/*
 * Fills the injectable fields of an already-constructed ScheduledTransferDataProvider from nine
 * Dagger providers. The constructor, or create, only stores the providers. Later, injectMembers
 * asks each provider for one value and passes it to the matching static inject method, which
 * assigns the field on the instance. The static inject methods can also be called on their own to
 * set a single field without touching the others.
 */
package com.welnemex.grip.transfer.scheduled;

import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.grip.account.AccountUtil;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionExternalSettingsDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it sets fields on an instance that something else has
 * already built, rather than constructing one.
 */
public final class ScheduledTransferDataProvider_MembersInjector implements MembersInjector<ScheduledTransferDataProvider> {
  /**
   * Each field holds a provider, not a value, so nothing is resolved until injectMembers runs, and
   * every call resolves again; whether repeated calls get the same object depends on how each
   * provider is scoped.
   */
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private final Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;

  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  private final Provider<AlertDao> alertDaoProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsProvider;

  private final Provider<InstitutionExternalSettingsDataProvider> externalSettingsProvider;

  private final Provider<ValidTransferAccountDataProvider> validTransferAccountDataProvider;

  /**
   * Only stores the providers and calls none of them, so building this injector never creates a
   * dependency; there are no null checks, so a null provider fails later inside injectMembers.
   */
  public ScheduledTransferDataProvider_MembersInjector(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider, Provider<AlertDao> alertDaoProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsProvider,
      Provider<InstitutionExternalSettingsDataProvider> externalSettingsProvider,
      Provider<ValidTransferAccountDataProvider> validTransferAccountDataProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
    this.getInstitutionsUseCaseProvider = getInstitutionsUseCaseProvider;
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
    this.alertDaoProvider = alertDaoProvider;
    this.accountUtilProvider = accountUtilProvider;
    this.balanceSettingsProvider = balanceSettingsProvider;
    this.externalSettingsProvider = externalSettingsProvider;
    this.validTransferAccountDataProvider = validTransferAccountDataProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor in the same order; because all nine
   * parameters have distinct types, a swapped argument does not compile.
   */
  public static MembersInjector<ScheduledTransferDataProvider> create(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<AlertDao> alertDaoProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsProvider,
      Provider<InstitutionExternalSettingsDataProvider> externalSettingsProvider,
      Provider<ValidTransferAccountDataProvider> validTransferAccountDataProvider) {
    return new ScheduledTransferDataProvider_MembersInjector(requirePrimaryInstitutionUseCaseProvider, getAccountsUseCaseProvider, getInstitutionsUseCaseProvider, transferLocalDataSourceProvider, alertDaoProvider, accountUtilProvider, balanceSettingsProvider, externalSettingsProvider, validTransferAccountDataProvider);
  }

  /**
   * Resolves and assigns one dependency at a time in this order; if a provider's get throws, the
   * fields assigned before it keep their new values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(ScheduledTransferDataProvider instance) {
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
    injectGetAccountsUseCase(instance, getAccountsUseCaseProvider.get());
    injectGetInstitutionsUseCase(instance, getInstitutionsUseCaseProvider.get());
    injectTransferLocalDataSource(instance, transferLocalDataSourceProvider.get());
    injectAlertDao(instance, alertDaoProvider.get());
    injectAccountUtil(instance, accountUtilProvider.get());
    injectBalanceSettingsProvider(instance, balanceSettingsProvider.get());
    injectExternalSettingsProvider(instance, externalSettingsProvider.get());
    injectValidTransferAccountDataProvider(instance, validTransferAccountDataProvider.get());
  }

  /**
   * Writes straight to the instance's field, so that field must be reachable from this package,
   * meaning it cannot be private; a null argument is stored as is.
   */
  public static void injectRequirePrimaryInstitutionUseCase(
      ScheduledTransferDataProvider instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }

  public static void injectGetAccountsUseCase(ScheduledTransferDataProvider instance,
      GetAccountsUseCase getAccountsUseCase) {
    instance.getAccountsUseCase = getAccountsUseCase;
  }

  public static void injectGetInstitutionsUseCase(ScheduledTransferDataProvider instance,
      GetInstitutionsUseCase getInstitutionsUseCase) {
    instance.getInstitutionsUseCase = getInstitutionsUseCase;
  }

  public static void injectTransferLocalDataSource(ScheduledTransferDataProvider instance,
      TransferLocalDataSource transferLocalDataSource) {
    instance.transferLocalDataSource = transferLocalDataSource;
  }

  /**
   * Same direct assignment as the other inject methods; it neither replaces a previously set value
   * conditionally nor checks it.
   */
  public static void injectAlertDao(ScheduledTransferDataProvider instance, AlertDao alertDao) {
    instance.alertDao = alertDao;
  }

  public static void injectAccountUtil(ScheduledTransferDataProvider instance,
      AccountUtil accountUtil) {
    instance.accountUtil = accountUtil;
  }

  public static void injectBalanceSettingsProvider(ScheduledTransferDataProvider instance,
      InstitutionBalanceSettingsDataProvider balanceSettingsProvider) {
    instance.balanceSettingsProvider = balanceSettingsProvider;
  }

  public static void injectExternalSettingsProvider(ScheduledTransferDataProvider instance,
      InstitutionExternalSettingsDataProvider externalSettingsProvider) {
    instance.externalSettingsProvider = externalSettingsProvider;
  }

  /**
   * Assigned last in injectMembers, so code that reacts to injection cannot rely on this field
   * before the others are set.
   */
  public static void injectValidTransferAccountDataProvider(ScheduledTransferDataProvider instance,
      ValidTransferAccountDataProvider validTransferAccountDataProvider) {
    instance.validTransferAccountDataProvider = validTransferAccountDataProvider;
  }
}
