/*
 * Builds a SyncRunner for Dagger by passing thirty-seven dependencies, most of them sync use-case
 * types, to the SyncModule instance method syncRunner. Construction only stores the module and one
 * Provider per dependency. Each get() resolves them in parameter order and hands them to the
 * static syncRunner helper, which calls the module and rejects a null result. One dependency is
 * handled differently: GetRemoteConversationsUseCase is not resolved in get() but wrapped in a
 * Dagger Lazy, so it is created only when the runner first asks for it. This class keeps no result
 * between calls.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import com.welnemex.android.sync.usecase.SyncAccountEntitlements;
import com.welnemex.android.sync.usecase.SyncAccounts;
import com.welnemex.android.sync.usecase.SyncAchEntitlements;
import com.welnemex.android.sync.usecase.SyncAlerts;
import com.welnemex.android.sync.usecase.SyncCards;
import com.welnemex.android.sync.usecase.SyncConversationsAbilities;
import com.welnemex.android.sync.usecase.SyncDashboard;
import com.welnemex.android.sync.usecase.SyncDeposits;
import com.welnemex.android.sync.usecase.SyncDeviceAndRegistration;
import com.welnemex.android.sync.usecase.SyncDocumentAccountSettings;
import com.welnemex.android.sync.usecase.SyncDocumentDisclosureAcceptance;
import com.welnemex.android.sync.usecase.SyncDocumentsDisclosure;
import com.welnemex.android.sync.usecase.SyncExternalTransferAccounts;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.sync.usecase.SyncInstitutionDocumentSettings;
import com.welnemex.android.sync.usecase.SyncMessages;
import com.welnemex.android.sync.usecase.SyncOrganizationSummary;
import com.welnemex.android.sync.usecase.SyncPayees;
import com.welnemex.android.sync.usecase.SyncPayments;
import com.welnemex.android.sync.usecase.SyncPaymentsConfiguration;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.sync.usecase.SyncStarter;
import com.welnemex.android.sync.usecase.SyncTransactions;
import com.welnemex.android.sync.usecase.SyncTransferAccounts;
import com.welnemex.android.sync.usecase.SyncTransfers;
import com.welnemex.android.sync.usecase.SyncUser;
import com.welnemex.android.sync.usecase.SyncUserPreferences;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger calls get() on this Factory for each SyncRunner request. Every field is final and set
 * once in the constructor, so the factory has no state that changes after construction.
 */
public final class SyncModule_SyncRunnerFactory implements Factory<SyncRunner> {
  /**
   * The final call in syncRunner goes to this module instance; a null module fails only at get()
   * time, with a NullPointerException.
   */
  private final SyncModule module;

  /**
   * Resolved first in get(). This provider and the ones after it are passed in field order, which
   * matches the module method's parameter list position for position.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<SyncDashboard> syncDashboardProvider;

  private final Provider<SyncAccounts> syncAccountsProvider;

  private final Provider<SyncAccountEntitlements> syncAccountEntitlementsProvider;

  private final Provider<SyncUser> syncUserProvider;

  private final Provider<SyncUserPreferences> syncUserPreferencesProvider;

  private final Provider<SyncTransactions> syncTransactionsProvider;

  private final Provider<SyncAlerts> syncAlertsProvider;

  private final Provider<SyncPayees> syncPayeesProvider;

  /**
   * Unlike the Sync-prefixed providers around it, this one supplies a BillPayFetchUseCase. It is
   * still resolved eagerly and passed as the tenth dependency.
   */
  private final Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider;

  private final Provider<SyncMessages> syncMessagesProvider;

  private final Provider<SyncPayments> syncPaymentsProvider;

  private final Provider<SyncDeposits> syncDepositsProvider;

  private final Provider<SyncCards> syncCardsProvider;

  private final Provider<SyncTransfers> syncTransfersProvider;

  private final Provider<SyncTransferAccounts> syncTransferAccountsProvider;

  private final Provider<SyncDeviceAndRegistration> syncDeviceAndRegistrationProvider;

  private final Provider<SyncInstitutionDocumentSettings> syncInstitutionDocumentSettingsProvider;

  /**
   * Holds the provider for SyncDocumentsDisclosure despite the singular field name. It fills the
   * syncDocumentsDisclosure parameter, the nineteenth dependency.
   */
  private final Provider<SyncDocumentsDisclosure> syncDocumentDisclosureProvider;

  private final Provider<SyncDocumentDisclosureAcceptance> syncDocumentDisclosureAcceptanceProvider;

  private final Provider<SyncDocumentAccountSettings> syncDocumentAccountSettingsProvider;

  private final Provider<SyncPaymentsConfiguration> syncPaymentsConfigurationProvider;

  /**
   * InstitutionLocalDataSource is also a dependency of SyncInstitution in the other factory in
   * this package. Whether both receive one shared instance depends on how this provider is scoped,
   * not on this class.
   */
  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<SyncStarter> syncStarterProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<AppUpdateCheck> appUpdateCheckProvider;

  /**
   * Supplies a SyncInstitution, the type the other factory in this package builds. Like the other
   * eager dependencies, it is resolved again on every get().
   */
  private final Provider<SyncInstitution> syncInstitutionProvider;

  private final Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * This is the only provider not resolved in get(). It is wrapped with DoubleCheck.lazy instead,
   * so GetRemoteConversationsUseCase and its own dependencies are not built when the runner is
   * built.
   */
  private final Provider<GetRemoteConversationsUseCase> getConversationsUseCaseProvider;

  private final Provider<SyncConversationsAbilities> syncConversationsAbilitiesProvider;

  private final Provider<SyncExternalTransferAccounts> syncExternalTransferAccountsProvider;

  private final Provider<SyncAchEntitlements> syncAchEntitlementsProvider;

  private final Provider<SyncOrganizationSummary> syncOrganizationSummaryProvider;

  /**
   * This is the last dependency. Adding a provider anywhere means editing the field list, the
   * constructor, create, get and syncRunner at the same position, because all of them pass
   * arguments purely by position.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * Takes the module plus thirty-seven providers and only stores them. No provider is invoked
   * here, so building the factory cannot trigger dependency creation or its failures.
   */
  public SyncModule_SyncRunnerFactory(SyncModule module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<SyncDashboard> syncDashboardProvider,
      Provider<SyncAccounts> syncAccountsProvider,
      Provider<SyncAccountEntitlements> syncAccountEntitlementsProvider,
      Provider<SyncUser> syncUserProvider,
      Provider<SyncUserPreferences> syncUserPreferencesProvider,
      Provider<SyncTransactions> syncTransactionsProvider,
      Provider<SyncAlerts> syncAlertsProvider,
      Provider<SyncPayees> syncPayeesProvider,
      Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider,
      Provider<SyncMessages> syncMessagesProvider,
      Provider<SyncPayments> syncPaymentsProvider,
      Provider<SyncDeposits> syncDepositsProvider, Provider<SyncCards> syncCardsProvider,
      Provider<SyncTransfers> syncTransfersProvider,
      Provider<SyncTransferAccounts> syncTransferAccountsProvider,
      Provider<SyncDeviceAndRegistration> syncDeviceAndRegistrationProvider,
      Provider<SyncInstitutionDocumentSettings> syncInstitutionDocumentSettingsProvider,
      Provider<SyncDocumentsDisclosure> syncDocumentDisclosureProvider,
      Provider<SyncDocumentDisclosureAcceptance> syncDocumentDisclosureAcceptanceProvider,
      Provider<SyncDocumentAccountSettings> syncDocumentAccountSettingsProvider,
      Provider<SyncPaymentsConfiguration> syncPaymentsConfigurationProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStarter> syncStarterProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<AppUpdateCheck> appUpdateCheckProvider,
      Provider<SyncInstitution> syncInstitutionProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider, Provider<GripBus> busProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<GetRemoteConversationsUseCase> getConversationsUseCaseProvider,
      Provider<SyncConversationsAbilities> syncConversationsAbilitiesProvider,
      Provider<SyncExternalTransferAccounts> syncExternalTransferAccountsProvider,
      Provider<SyncAchEntitlements> syncAchEntitlementsProvider,
      Provider<SyncOrganizationSummary> syncOrganizationSummaryProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    // The assignments follow the parameter order one to one. Every provider type is distinct, so a
    // misordered argument anywhere in this chain fails to compile instead of silently miswiring.
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.syncDashboardProvider = syncDashboardProvider;
    this.syncAccountsProvider = syncAccountsProvider;
    this.syncAccountEntitlementsProvider = syncAccountEntitlementsProvider;
    this.syncUserProvider = syncUserProvider;
    this.syncUserPreferencesProvider = syncUserPreferencesProvider;
    this.syncTransactionsProvider = syncTransactionsProvider;
    this.syncAlertsProvider = syncAlertsProvider;
    this.syncPayeesProvider = syncPayeesProvider;
    this.billPayFetchUseCaseProvider = billPayFetchUseCaseProvider;
    this.syncMessagesProvider = syncMessagesProvider;
    this.syncPaymentsProvider = syncPaymentsProvider;
    this.syncDepositsProvider = syncDepositsProvider;
    this.syncCardsProvider = syncCardsProvider;
    this.syncTransfersProvider = syncTransfersProvider;
    this.syncTransferAccountsProvider = syncTransferAccountsProvider;
    this.syncDeviceAndRegistrationProvider = syncDeviceAndRegistrationProvider;
    this.syncInstitutionDocumentSettingsProvider = syncInstitutionDocumentSettingsProvider;
    this.syncDocumentDisclosureProvider = syncDocumentDisclosureProvider;
    this.syncDocumentDisclosureAcceptanceProvider = syncDocumentDisclosureAcceptanceProvider;
    this.syncDocumentAccountSettingsProvider = syncDocumentAccountSettingsProvider;
    this.syncPaymentsConfigurationProvider = syncPaymentsConfigurationProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.syncStarterProvider = syncStarterProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.appUpdateCheckProvider = appUpdateCheckProvider;
    this.syncInstitutionProvider = syncInstitutionProvider;
    this.syncTimingCoordinatorProvider = syncTimingCoordinatorProvider;
    this.busProvider = busProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.getConversationsUseCaseProvider = getConversationsUseCaseProvider;
    this.syncConversationsAbilitiesProvider = syncConversationsAbilitiesProvider;
    this.syncExternalTransferAccountsProvider = syncExternalTransferAccountsProvider;
    this.syncAchEntitlementsProvider = syncAchEntitlementsProvider;
    this.syncOrganizationSummaryProvider = syncOrganizationSummaryProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  /**
   * Each call resolves the eager providers again and invokes the module afresh. Repeated calls can
   * therefore yield distinct SyncRunner instances unless the module method returns a shared one.
   */
  @Override
  public SyncRunner get() {
    // Arguments are evaluated left to right, so the thirty-six eager providers run in order; an
    // exception from any of them stops the rest and skips the module call. DoubleCheck.lazy
    // creates a new Lazy on each get(), so the conversations use case is cached only within the
    // one SyncRunner that receives it. Its first Lazy.get() calls the provider once, later calls
    // return that same value, and locking covers concurrent first access.
    return syncRunner(module, dispatchersProvider.get(), syncDashboardProvider.get(), syncAccountsProvider.get(), syncAccountEntitlementsProvider.get(), syncUserProvider.get(), syncUserPreferencesProvider.get(), syncTransactionsProvider.get(), syncAlertsProvider.get(), syncPayeesProvider.get(), billPayFetchUseCaseProvider.get(), syncMessagesProvider.get(), syncPaymentsProvider.get(), syncDepositsProvider.get(), syncCardsProvider.get(), syncTransfersProvider.get(), syncTransferAccountsProvider.get(), syncDeviceAndRegistrationProvider.get(), syncInstitutionDocumentSettingsProvider.get(), syncDocumentDisclosureProvider.get(), syncDocumentDisclosureAcceptanceProvider.get(), syncDocumentAccountSettingsProvider.get(), syncPaymentsConfigurationProvider.get(), institutionLocalDataSourceProvider.get(), syncStarterProvider.get(), syncStatusModelProvider.get(), appUpdateCheckProvider.get(), syncInstitutionProvider.get(), syncTimingCoordinatorProvider.get(), busProvider.get(), getCurrentUserUseCaseProvider.get(), taskManagerProvider.get(), DoubleCheck.lazy(getConversationsUseCaseProvider), syncConversationsAbilitiesProvider.get(), syncExternalTransferAccountsProvider.get(), syncAchEntitlementsProvider.get(), syncOrganizationSummaryProvider.get(), developerOptionsManagerProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns a new factory on
   * each call, without resolving anything.
   */
  public static SyncModule_SyncRunnerFactory create(SyncModule module,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<SyncDashboard> syncDashboardProvider,
      Provider<SyncAccounts> syncAccountsProvider,
      Provider<SyncAccountEntitlements> syncAccountEntitlementsProvider,
      Provider<SyncUser> syncUserProvider,
      Provider<SyncUserPreferences> syncUserPreferencesProvider,
      Provider<SyncTransactions> syncTransactionsProvider,
      Provider<SyncAlerts> syncAlertsProvider, Provider<SyncPayees> syncPayeesProvider,
      Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider,
      Provider<SyncMessages> syncMessagesProvider, Provider<SyncPayments> syncPaymentsProvider,
      Provider<SyncDeposits> syncDepositsProvider, Provider<SyncCards> syncCardsProvider,
      Provider<SyncTransfers> syncTransfersProvider,
      Provider<SyncTransferAccounts> syncTransferAccountsProvider,
      Provider<SyncDeviceAndRegistration> syncDeviceAndRegistrationProvider,
      Provider<SyncInstitutionDocumentSettings> syncInstitutionDocumentSettingsProvider,
      Provider<SyncDocumentsDisclosure> syncDocumentDisclosureProvider,
      Provider<SyncDocumentDisclosureAcceptance> syncDocumentDisclosureAcceptanceProvider,
      Provider<SyncDocumentAccountSettings> syncDocumentAccountSettingsProvider,
      Provider<SyncPaymentsConfiguration> syncPaymentsConfigurationProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStarter> syncStarterProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<AppUpdateCheck> appUpdateCheckProvider,
      Provider<SyncInstitution> syncInstitutionProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider, Provider<GripBus> busProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<GetRemoteConversationsUseCase> getConversationsUseCaseProvider,
      Provider<SyncConversationsAbilities> syncConversationsAbilitiesProvider,
      Provider<SyncExternalTransferAccounts> syncExternalTransferAccountsProvider,
      Provider<SyncAchEntitlements> syncAchEntitlementsProvider,
      Provider<SyncOrganizationSummary> syncOrganizationSummaryProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    // Passes getConversationsUseCaseProvider on unchanged; the Lazy wrapping happens later, in
    // get(), not here.
    return new SyncModule_SyncRunnerFactory(module, dispatchersProvider, syncDashboardProvider, syncAccountsProvider, syncAccountEntitlementsProvider, syncUserProvider, syncUserPreferencesProvider, syncTransactionsProvider, syncAlertsProvider, syncPayeesProvider, billPayFetchUseCaseProvider, syncMessagesProvider, syncPaymentsProvider, syncDepositsProvider, syncCardsProvider, syncTransfersProvider, syncTransferAccountsProvider, syncDeviceAndRegistrationProvider, syncInstitutionDocumentSettingsProvider, syncDocumentDisclosureProvider, syncDocumentDisclosureAcceptanceProvider, syncDocumentAccountSettingsProvider, syncPaymentsConfigurationProvider, institutionLocalDataSourceProvider, syncStarterProvider, syncStatusModelProvider, appUpdateCheckProvider, syncInstitutionProvider, syncTimingCoordinatorProvider, busProvider, getCurrentUserUseCaseProvider, taskManagerProvider, getConversationsUseCaseProvider, syncConversationsAbilitiesProvider, syncExternalTransferAccountsProvider, syncAchEntitlementsProvider, syncOrganizationSummaryProvider, developerOptionsManagerProvider);
  }

  /**
   * Lets code that already holds the dependencies build a SyncRunner directly. The conversations
   * dependency must already be a Lazy here, so a caller holding a plain instance or provider has
   * to wrap it first.
   */
  public static SyncRunner syncRunner(SyncModule instance, DispatcherProvider dispatchers,
      SyncDashboard syncDashboard, SyncAccounts syncAccounts,
      SyncAccountEntitlements syncAccountEntitlements, SyncUser syncUser,
      SyncUserPreferences syncUserPreferences, SyncTransactions syncTransactions,
      SyncAlerts syncAlerts, SyncPayees syncPayees,
      BillPayFetchUseCase billPayFetchUseCase, SyncMessages syncMessages,
      SyncPayments syncPayments, SyncDeposits syncDeposits, SyncCards syncCards,
      SyncTransfers syncTransfers, SyncTransferAccounts syncTransferAccounts,
      SyncDeviceAndRegistration syncDeviceAndRegistration,
      SyncInstitutionDocumentSettings syncInstitutionDocumentSettings,
      SyncDocumentsDisclosure syncDocumentsDisclosure,
      SyncDocumentDisclosureAcceptance syncDocumentDisclosureAcceptance,
      SyncDocumentAccountSettings syncDocumentAccountSettings,
      SyncPaymentsConfiguration syncPaymentsConfiguration,
      InstitutionLocalDataSource institutionLocalDataSource, SyncStarter syncStarter,
      SyncStatusModel syncStatusModel, AppUpdateCheck appUpdateCheck,
      SyncInstitution syncInstitution, SyncTimingCoordinator syncTimingCoordinator, GripBus bus,
      GetCurrentUserUseCase getCurrentUserUseCase, TaskManager taskManager,
      Lazy<GetRemoteConversationsUseCase> getConversationsUseCaseLazy,
      SyncConversationsAbilities syncConversationsAbilities,
      SyncExternalTransferAccounts syncExternalTransferAccounts,
      SyncAchEntitlements syncAchEntitlements, SyncOrganizationSummary syncOrganizationSummary,
      DeveloperOptionsManager developerOptionsManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // either returns a non-null SyncRunner or throws. All thirty-seven dependencies reach the
    // module in the same positional order they arrived in.
    return Preconditions.checkNotNullFromProvides(instance.syncRunner(dispatchers, syncDashboard, syncAccounts, syncAccountEntitlements, syncUser, syncUserPreferences, syncTransactions, syncAlerts, syncPayees, billPayFetchUseCase, syncMessages, syncPayments, syncDeposits, syncCards, syncTransfers, syncTransferAccounts, syncDeviceAndRegistration, syncInstitutionDocumentSettings, syncDocumentsDisclosure, syncDocumentDisclosureAcceptance, syncDocumentAccountSettings, syncPaymentsConfiguration, institutionLocalDataSource, syncStarter, syncStatusModel, appUpdateCheck, syncInstitution, syncTimingCoordinator, bus, getCurrentUserUseCase, taskManager, getConversationsUseCaseLazy, syncConversationsAbilities, syncExternalTransferAccounts, syncAchEntitlements, syncOrganizationSummary, developerOptionsManager));
  }
}
