/*
 * Supplies Dagger with each sync step the app runs and with the SyncRunner that receives them all,
 * so other code can inject a fully built runner without constructing its pieces. Each provider
 * takes collaborators that are already bound, such as SyncApi, EtagRepository, the current-user
 * use cases and DefaultApiErrorHandler, and passes them straight to a constructor; none keeps
 * state or adds logic. Dagger satisfies syncRunner's parameters by calling the other providers
 * first, so no call order has to be kept by hand. No provider carries a scope annotation, so each
 * request builds a new object.
 */
package com.welnemex.grip.sync

import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase
import com.welnemex.android.database.user.SqliteUpdatedSinceLocalDataSource
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.organization.usecase.SyncOrganizationSummaryUseCase
import com.welnemex.android.payee.usecase.BillPayFetchUseCase
import com.welnemex.android.payee.usecase.SyncPayeesUseCase
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.AppVersionProvider
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.sync.usecase.AppUpdateCheck
import com.welnemex.android.sync.usecase.SyncAccountEntitlements
import com.welnemex.android.sync.usecase.SyncAccounts
import com.welnemex.android.sync.usecase.SyncAchEntitlements
import com.welnemex.android.sync.usecase.SyncAlerts
import com.welnemex.android.sync.usecase.SyncCards
import com.welnemex.android.sync.usecase.SyncConversationsAbilities
import com.welnemex.android.sync.usecase.SyncDashboard
import com.welnemex.android.sync.usecase.SyncDeposits
import com.welnemex.android.sync.usecase.SyncDeviceAndRegistration
import com.welnemex.android.sync.usecase.SyncDocumentAccountSettings
import com.welnemex.android.sync.usecase.SyncDocumentDisclosureAcceptance
import com.welnemex.android.sync.usecase.SyncDocumentsDisclosure
import com.welnemex.android.sync.usecase.SyncExternalTransferAccounts
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.sync.usecase.SyncInstitutionDocumentSettings
import com.welnemex.android.sync.usecase.SyncMessages
import com.welnemex.android.sync.usecase.SyncOrganizationSummary
import com.welnemex.android.sync.usecase.SyncPayees
import com.welnemex.android.sync.usecase.SyncPayments
import com.welnemex.android.sync.usecase.SyncPaymentsConfiguration
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.sync.usecase.SyncStarter
import com.welnemex.android.sync.usecase.SyncTransactions
import com.welnemex.android.sync.usecase.SyncTransferAccounts
import com.welnemex.android.sync.usecase.SyncTransfers
import com.welnemex.android.sync.usecase.SyncUser
import com.welnemex.android.sync.usecase.SyncUserPreferences
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase

import dagger.Lazy
import dagger.Module
import dagger.Provides

/**
 * Has no fields, so Dagger can create the module through its no-argument constructor and call the
 * instance methods below. Binding is keyed on return types, so the method names play no part in
 * which provider serves a request.
 */
@Module
class SyncModule {

    /**
     * Binds SyncStarter under the method name fetch. Every injection point that asks for
     * SyncStarter, including the runner's syncStarter parameter, gets a fresh instance built here.
     * Besides the runner, this is one of only two providers that receive the GripBus;
     * syncTransferAccounts is the other.
     */
    @Provides
    fun fetch(
        api: SyncApi,
        bus: GripBus,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        taskExecutor: BusTaskExecutor,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncStarter = SyncStarter(
        api,
        bus,
        requirePrimaryInstitutionUseCase,
        requireCurrentUserUseCase,
        taskExecutor,
        defaultApiErrorHandler
    )

    /**
     * The return type is left to Kotlin's inference, which yields AppUpdateCheck, and Dagger binds
     * that inferred type. Changing the expression to a subtype or supertype would change the key,
     * and the runner's appUpdateCheck parameter would no longer resolve against it. It reads
     * InstitutionLocalDataSource and BuildLevelInstitutionProvider, the same two institution
     * sources SyncInstitution receives.
     */
    @Provides
    fun checkAppVersion(
        api: SyncApi,
        appVersionProvider: AppVersionProvider,
        institutionLocalDataSource: InstitutionLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        buildLevelInstitutionProvider: BuildLevelInstitutionProvider
    ) = AppUpdateCheck(
        api,
        appVersionProvider,
        institutionLocalDataSource,
        defaultApiErrorHandler,
        buildLevelInstitutionProvider
    )

    /**
     * Among the providers here, only this one and syncRunner take GetCurrentUserUseCase. Every
     * other step that needs the user takes RequireCurrentUserUseCase instead. It also gets
     * EulaManager, which it shares with syncUser, and DeveloperOptionsManager, which is passed to
     * the runner directly as well.
     */
    @Provides
    fun syncInstitution(
        api: SyncApi,
        institutionLocalDataSource: InstitutionLocalDataSource,
        getCurrentUserUseCase: GetCurrentUserUseCase,
        etagRepository: EtagRepository,
        eulaManager: EulaManager,
        developerOptionsManager: DeveloperOptionsManager,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        buildLevelInstitutionProvider: BuildLevelInstitutionProvider
    ): SyncInstitution = SyncInstitution(
        api,
        institutionLocalDataSource,
        getCurrentUserUseCase,
        etagRepository,
        eulaManager,
        developerOptionsManager,
        defaultApiErrorHandler,
        buildLevelInstitutionProvider
    )

    /**
     * This is the only provider besides syncRunner that receives SyncTimingCoordinator.
     * EtagRepository goes to this step, as it does to SyncInstitution, SyncUser, SyncDeposits,
     * SyncTransfers and SyncTransferAccounts.
     */
    @Provides
    fun syncAccounts(
        api: SyncApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        accountLocalDataSource: AccountLocalDataSource,
        institutionLocalDataSource: InstitutionLocalDataSource,
        etagRepository: EtagRepository,
        syncTimingCoordinator: SyncTimingCoordinator,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncAccounts = SyncAccounts(
        api,
        requireCurrentUserUseCase,
        accountLocalDataSource,
        institutionLocalDataSource,
        etagRepository,
        syncTimingCoordinator,
        defaultApiErrorHandler
    )

    /**
     * Pairs the account entitlements step with InstitutionLinkLocalDataSource, which no other
     * provider in this module receives.
     */
    @Provides
    fun syncAccountEntitlements(
        api: SyncApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        accountEntitlementsLocalDataSource: AccountEntitlementsLocalDataSource,
        institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncAccountEntitlements = SyncAccountEntitlements(
        api,
        requireCurrentUserUseCase,
        accountEntitlementsLocalDataSource,
        institutionLinkLocalDataSource,
        defaultApiErrorHandler
    )

    /**
     * Calls through UserApi and UserAgreementApi rather than SyncApi. It takes
     * UserLocalDataSource, UserManager and EulaManager together, the largest set of user-related
     * collaborators in the module.
     */
    @Provides
    fun syncUser(
        api: UserApi,
        userAgreementApi: UserAgreementApi,
        etagRepository: EtagRepository,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        userLocalDataSource: UserLocalDataSource,
        userManager: UserManager,
        eulaManager: EulaManager,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncUser = SyncUser(
        api,
        userAgreementApi,
        etagRepository,
        requireCurrentUserUseCase,
        userLocalDataSource,
        userManager,
        eulaManager,
        defaultApiErrorHandler
    )

    /**
     * Wraps one use case in the SyncUserPreferences type that the runner expects. This module does
     * not provide SyncUserPreferencesUseCase, so it must already be injectable for the graph to
     * compile.
     */
    @Provides
    fun syncUserPreferences(
        syncUseCase: SyncUserPreferencesUseCase
    ): SyncUserPreferences = SyncUserPreferences(
        syncUseCase
    )

    /**
     * Unlike its neighbours, this binds a storage type rather than a sync step. Any request for
     * UpdatedSinceLocalDataSource gets the SQLite-backed implementation wrapping UserDao. Because
     * the declared return type is the abstraction, this method does not serve a request for
     * SqliteUpdatedSinceLocalDataSource itself.
     */
    @Provides
    fun updatedSinceLocalDataSource(
        userDao: UserDao
    ): UpdatedSinceLocalDataSource = SqliteUpdatedSinceLocalDataSource(
        userDao
    )

    /**
     * Builds the transaction step from account-selection and account-threshold use cases rather
     * than from SyncApi. It hands the step a SyncStatusModel, as syncMessages, syncDeposits,
     * syncCards, syncTransfers and the runner also receive.
     */
    @Provides
    fun syncTransactions(
        getEnabledDisplayAccountsUseCase: GetEnabledDisplayAccountsUseCase,
        syncAccountsTransactionsUseCase: SyncAccountsTransactionsUseCase,
        isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
        syncStatusModel: SyncStatusModel
    ): SyncTransactions = SyncTransactions(
        getEnabledDisplayAccountsUseCase,
        syncAccountsTransactionsUseCase,
        isUserOverAccountThresholdUseCase,
        syncStatusModel
    )

    /**
     * Follows the single-use-case wrapper pattern used by syncPayees, syncPayments, syncDashboard
     * and several providers below. These wrappers add no arguments of their own.
     */
    @Provides
    fun syncAlerts(syncUseCase: SyncAlertsUseCase): SyncAlerts = SyncAlerts(syncUseCase)

    /**
     * Wraps SyncPayeesUseCase. The runner receives this SyncPayees and, separately, a
     * BillPayFetchUseCase that is injected directly rather than through a provider here.
     */
    @Provides
    fun syncPayees(syncPayeesUseCase: SyncPayeesUseCase): SyncPayees = SyncPayees(syncPayeesUseCase)

    /**
     * Uses a block body, but it is equivalent to the expression-bodied providers. Besides its use
     * case, the messages step receives SyncStatusModel.
     */
    @Provides
    fun syncMessages(syncMessagesUseCase: SyncMessagesUseCase, syncStatusModel: SyncStatusModel): SyncMessages {
        return SyncMessages(syncMessagesUseCase, syncStatusModel)
    }

    /**
     * Wraps SyncPaymentsUseCase. Payment configuration is handled by a separate step,
     * syncPaymentsConfiguration.
     */
    @Provides
    fun syncPayments(syncPaymentsUseCase: SyncPaymentsUseCase): SyncPayments = SyncPayments(syncPaymentsUseCase)

    /**
     * Receives both DepositLocalDataSource and DepositAccountLocalDataSource, along with
     * BusTaskExecutor, SyncStatusModel and EtagRepository. That is the widest set of collaborators
     * among the deposit, card and transfer steps.
     */
    @Provides
    fun syncDeposits(
        api: SyncApi,
        taskExecutor: BusTaskExecutor,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        depositLocalDataSource: DepositLocalDataSource,
        depositAccountLocalDataSource: DepositAccountLocalDataSource,
        etagRepository: EtagRepository,
        syncStatusModel: SyncStatusModel,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncDeposits {
        // Constructor arguments are positional, so this list must follow SyncDeposits' constructor
        // order, with api first and taskExecutor second. Reordering the provider's own parameters
        // is harmless, but reordering these arguments is not.
        return SyncDeposits(
            api,
            taskExecutor,
            requireCurrentUserUseCase,
            depositLocalDataSource,
            depositAccountLocalDataSource,
            etagRepository,
            syncStatusModel,
            defaultApiErrorHandler
        )
    }

    /**
     * Works through PaymentCardNetworkService instead of SyncApi. It also takes
     * TravelNoticeLocalDataSource, so the card step has both payment-card and travel-notice
     * storage available.
     */
    @Provides
    fun syncCards(
        syncStatusModel: SyncStatusModel,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        paymentCardNetworkService: PaymentCardNetworkService,
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        travelNoticeLocalDataSource: TravelNoticeLocalDataSource
    ): SyncCards =
        SyncCards(
            syncStatusModel,
            requireCurrentUserUseCase,
            paymentCardNetworkService,
            paymentCardLocalDataSource,
            travelNoticeLocalDataSource
        )

    /**
     * The call passes api sixth, after taskExecutor, even though it is the provider's first
     * parameter. That position matches the constructor's positional order, while Dagger ignores
     * the order of the provider's own parameters.
     */
    @Provides
    fun syncTransfers(
        api: SyncApi,
        etagRepository: EtagRepository,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        transferLocalDataSource: TransferLocalDataSource,
        syncStatusModel: SyncStatusModel,
        taskExecutor: BusTaskExecutor,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncTransfers = SyncTransfers(
        etagRepository,
        requireCurrentUserUseCase,
        transferLocalDataSource,
        syncStatusModel,
        taskExecutor,
        api,
        defaultApiErrorHandler
    )

    /**
     * One of four providers here that pass BusTaskExecutor, along with fetch, syncDeposits and
     * syncTransfers.
     */
    @Provides
    fun syncTransferAccounts(
        api: SyncApi,
        taskExecutor: BusTaskExecutor,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        etagRepository: EtagRepository,
        bus: GripBus,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncTransferAccounts = SyncTransferAccounts(
        api,
        taskExecutor,
        requireCurrentUserUseCase,
        etagRepository,
        bus,
        defaultApiErrorHandler
    )

    /**
     * Wraps SyncDeviceAndRegistrationUseCase unchanged. Everything this step needs arrives through
     * that use case.
     */
    @Provides
    fun syncDeviceAndRegistration(
        syncUseCase: SyncDeviceAndRegistrationUseCase
    ): SyncDeviceAndRegistration = SyncDeviceAndRegistration(
        syncUseCase
    )

    /**
     * The four document providers that follow all call through DocumentApi and take
     * RequireCurrentUserUseCase and DocumentSettingsLocalDataSource. This one, like
     * syncDocumentAccountSettings, needs only those plus the error handler.
     */
    @Provides
    fun syncInstitutionDocumentSettings(
        api: DocumentApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncInstitutionDocumentSettings = SyncInstitutionDocumentSettings(
        api,
        requireCurrentUserUseCase,
        documentSettingsLocalDataSource,
        defaultApiErrorHandler
    )

    /**
     * Adds DocumentDisclosureManager. Its constructor takes documentSettingsLocalDataSource before
     * requireCurrentUserUseCase, the reverse of syncDocumentDisclosureAcceptance, so the two
     * argument lists cannot be copied between them.
     */
    @Provides
    fun syncDocumentsDisclosure(
        api: DocumentApi,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        documentDisclosureManager: DocumentDisclosureManager,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncDocumentsDisclosure = SyncDocumentsDisclosure(
        api,
        documentSettingsLocalDataSource,
        documentDisclosureManager,
        requireCurrentUserUseCase,
        defaultApiErrorHandler
    )

    /**
     * The external variant delegates entirely to a use case. By contrast, SyncTransferAccounts
     * above is built from SyncApi, the bus and the executor directly.
     */
    @Provides
    fun syncExternalTransferAccounts(
        useCase: SyncExternalTransferAccountsUseCase
    ): SyncExternalTransferAccounts = SyncExternalTransferAccounts(
        useCase
    )

    /**
     * Takes the same collaborators as syncDocumentsDisclosure, but in a different constructor
     * order.
     */
    @Provides
    fun syncDocumentDisclosureAcceptance(
        api: DocumentApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        documentDisclosureManager: DocumentDisclosureManager,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncDocumentDisclosureAcceptance = SyncDocumentDisclosureAcceptance(
        api,
        requireCurrentUserUseCase,
        documentSettingsLocalDataSource,
        documentDisclosureManager,
        defaultApiErrorHandler
    )

    /**
     * Has the same inputs as syncInstitutionDocumentSettings in the same order. The two differ
     * only in the step type they build.
     */
    @Provides
    fun syncDocumentAccountSettings(
        api: DocumentApi,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncDocumentAccountSettings = SyncDocumentAccountSettings(
        api,
        requireCurrentUserUseCase,
        documentSettingsLocalDataSource,
        defaultApiErrorHandler
    )

    /**
     * Wraps SyncPaymentsConfigurationUseCase for the runner's syncPaymentsConfiguration parameter.
     */
    @Provides
    fun syncPaymentsConfiguration(
        syncPaymentsConfigurationUseCase: SyncPaymentsConfigurationUseCase
    ): SyncPaymentsConfiguration = SyncPaymentsConfiguration(
        syncPaymentsConfigurationUseCase
    )

    /**
     * Like checkAppVersion, it takes no current-user use case. Its only inputs are SyncApi,
     * ConversationAbilitiesLocalDataSource and the error handler.
     */
    @Provides
    fun syncConversationsAbilities(
        api: SyncApi,
        conversationAbilitiesLocalDataSource: ConversationAbilitiesLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): SyncConversationsAbilities = SyncConversationsAbilities(
        api,
        conversationAbilitiesLocalDataSource,
        defaultApiErrorHandler
    )

    /**
     * Wraps SyncDashboardUseCase. The resulting SyncDashboard is the first step argument the
     * runner receives.
     */
    @Provides
    fun syncDashboard(syncDashboardUseCase: SyncDashboardUseCase): SyncDashboard =
        SyncDashboard(syncDashboardUseCase)

    /**
     * Wraps SyncAchEntitlementsUseCase. This step is separate from SyncAccountEntitlements, which
     * is built from SyncApi above.
     */
    @Provides
    fun syncAchEntitlements(syncAchEntitlementsUseCase: SyncAchEntitlementsUseCase): SyncAchEntitlements =
        SyncAchEntitlements(syncAchEntitlementsUseCase)

    /**
     * Injection does not depend on the name synOrganizationSummary. SyncOrganizationSummary is
     * bound by its return type, so renaming the method changes nothing for consumers.
     */
    @Provides
    fun synOrganizationSummary(syncOrganizationSummaryUseCase: SyncOrganizationSummaryUseCase): SyncOrganizationSummary =
        SyncOrganizationSummary(syncOrganizationSummaryUseCase)

    /**
     * Collects every step above, plus directly injected collaborators such as BillPayFetchUseCase,
     * InstitutionLocalDataSource, TaskManager and DispatcherProvider, into one SyncRunner.
     * dagger.Lazy.get() builds GetRemoteConversationsUseCase on its first call and returns that
     * same instance on later calls. Wrapping it in a lambda hands the runner a plain function
     * instead of a Dagger type. To add a step, write a provider, add a parameter here and place
     * the argument at the matching constructor position.
     */
    @Provides
    fun syncRunner(
        dispatchers: DispatcherProvider,
        syncDashboard: SyncDashboard,
        syncAccounts: SyncAccounts,
        syncAccountEntitlements: SyncAccountEntitlements,
        syncUser: SyncUser,
        syncUserPreferences: SyncUserPreferences,
        syncTransactions: SyncTransactions,
        syncAlerts: SyncAlerts,
        syncPayees: SyncPayees,
        billPayFetchUseCase: BillPayFetchUseCase,
        syncMessages: SyncMessages,
        syncPayments: SyncPayments,
        syncDeposits: SyncDeposits,
        syncCards: SyncCards,
        syncTransfers: SyncTransfers,
        syncTransferAccounts: SyncTransferAccounts,
        syncDeviceAndRegistration: SyncDeviceAndRegistration,
        syncInstitutionDocumentSettings: SyncInstitutionDocumentSettings,
        syncDocumentDisclosure: SyncDocumentsDisclosure,
        syncDocumentDisclosureAcceptance: SyncDocumentDisclosureAcceptance,
        syncDocumentAccountSettings: SyncDocumentAccountSettings,
        syncPaymentsConfiguration: SyncPaymentsConfiguration,
        institutionLocalDataSource: InstitutionLocalDataSource,
        syncStarter: SyncStarter,
        syncStatusModel: SyncStatusModel,
        appUpdateCheck: AppUpdateCheck,
        syncInstitution: SyncInstitution,
        syncTimingCoordinator: SyncTimingCoordinator,
        bus: GripBus,
        getCurrentUserUseCase: GetCurrentUserUseCase,
        taskManager: TaskManager,
        getConversationsUseCase: Lazy<GetRemoteConversationsUseCase>,
        syncConversationsAbilities: SyncConversationsAbilities,
        syncExternalTransferAccounts: SyncExternalTransferAccounts,
        syncAchEntitlements: SyncAchEntitlements,
        syncOrganizationSummary: SyncOrganizationSummary,
        developerOptionsManager: DeveloperOptionsManager
    ): SyncRunner = SyncRunner(
        dispatchers,
        syncDashboard,
        syncAccounts,
        syncAccountEntitlements,
        syncUser,
        syncUserPreferences,
        syncTransactions,
        syncAlerts,
        syncPayees,
        billPayFetchUseCase,
        syncMessages,
        syncPayments,
        syncDeposits,
        syncCards,
        syncTransfers,
        syncTransferAccounts,
        syncDeviceAndRegistration,
        syncInstitutionDocumentSettings,
        syncDocumentDisclosure,
        syncDocumentDisclosureAcceptance,
        syncDocumentAccountSettings,
        syncPaymentsConfiguration,
        institutionLocalDataSource,
        syncStarter,
        syncStatusModel,
        appUpdateCheck,
        syncInstitution,
        syncTimingCoordinator,
        bus,
        getCurrentUserUseCase,
        taskManager,
        // resolves the conversations use case lazily, only when the runner asks for it
        { getConversationsUseCase.get() },
        syncConversationsAbilities,
        syncExternalTransferAccounts,
        syncAchEntitlements,
        syncOrganizationSummary,
        developerOptionsManager
    )
}
