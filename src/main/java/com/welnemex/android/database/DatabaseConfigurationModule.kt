/*
 * Builds one user's database stack from the application and the local user id given to the
 * module's constructor. The table list fixes the tables of the schema, and the TableRegistry and
 * AndroidDatabaseManager are singletons within the component. Every DAO provided here wraps that
 * one manager together with its own table or tables. Local data sources wrap DAOs, and the removal
 * use case wraps data sources, so the usual path is manager, DAO, data source. The ACH and
 * organization data sources are the exception and take the manager directly. Apart from the
 * registry, the table list and the manager, every provider is unscoped, so each injection builds a
 * new object over the same manager.
 */
package com.welnemex.android.database

import android.app.Application
import com.welnemex.android.account.persistence.AccountDao
import com.welnemex.android.account.persistence.AccountEntitlementsDao
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource
import com.welnemex.android.alert.persistence.AlertDao
import com.welnemex.android.dashboard.persistence.DashboardCardDao
import com.welnemex.android.database.account.AccountEntitlementsTable
import com.welnemex.android.database.account.AccountTable
import com.welnemex.android.database.account.SqliteAccountDao
import com.welnemex.android.database.account.SqliteAccountEntitlementsDao
import com.welnemex.android.database.ach.AchEntitlementsTable
import com.welnemex.android.database.ach.SqliteAchEntitlementsLocalDataSource
import com.welnemex.android.database.alert.AlertTable
import com.welnemex.android.database.alert.SqliteAlertDao
import com.welnemex.android.database.conversation.AgentDao
import com.welnemex.android.database.conversation.AgentTable
import com.welnemex.android.database.conversation.AttachmentDao
import com.welnemex.android.database.conversation.AttachmentTable
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable
import com.welnemex.android.database.conversation.AuthenticatedFormTable
import com.welnemex.android.database.conversation.AuthenticatedFormsDao
import com.welnemex.android.database.conversation.AutoReplyDao
import com.welnemex.android.database.conversation.AutoReplyTable
import com.welnemex.android.database.conversation.ChooseNounDao
import com.welnemex.android.database.conversation.ChooseNounTable
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable
import com.welnemex.android.database.conversation.ConversationMessagesDao
import com.welnemex.android.database.conversation.ConversationMessagesTable
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable
import com.welnemex.android.database.conversation.ConversationsDao
import com.welnemex.android.database.conversation.ConversationsTable
import com.welnemex.android.database.conversation.DeletionDao
import com.welnemex.android.database.conversation.DeletionTable
import com.welnemex.android.database.conversation.NounDao
import com.welnemex.android.database.conversation.NounTable
import com.welnemex.android.database.conversation.SqliteConversationLocalDataSource
import com.welnemex.android.database.conversation.SqliteConversationsAbilitiesDao
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable
import com.welnemex.android.database.dashboard.DashboardConfigurationTable
import com.welnemex.android.database.dashboard.SqliteDashboardCardDao
import com.welnemex.android.database.deposit.DepositAccountTable
import com.welnemex.android.database.deposit.DepositTable
import com.welnemex.android.database.deposit.SqliteDepositAccountDao
import com.welnemex.android.database.deposit.SqliteDepositAccountLocalDataSource
import com.welnemex.android.database.deposit.SqliteDepositDao
import com.welnemex.android.database.deposit.SqliteDepositLocalDataSource
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable
import com.welnemex.android.database.document.DocumentsTable
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable
import com.welnemex.android.database.document.SqliteDocumentDao
import com.welnemex.android.database.document.SqliteDocumentSettingsDao
import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator
import com.welnemex.android.database.entitlements.UserEntitlementsTable
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable
import com.welnemex.android.database.externaltransferaccount.SqliteExternalTransferAccountDao
import com.welnemex.android.database.externaltransferaccount.SqliteExternalTransferAccountLocalDataSource
import com.welnemex.android.database.framework.AndroidDatabaseFields
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager
import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.database.institution.DatabaseRemoveInstitutionAndAssociatedInformationUseCase
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institution.SqliteInstitutionDao
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource
import com.welnemex.android.database.merchant.MerchantTable
import com.welnemex.android.database.message.MessageTable
import com.welnemex.android.database.message.SqliteMessageDao
import com.welnemex.android.database.network.SqliteTokenDao
import com.welnemex.android.database.network.TokenTable
import com.welnemex.android.database.organization.OrganizationSummaryTable
import com.welnemex.android.database.organization.OrganizationUserTable
import com.welnemex.android.database.organization.SqliteOrganizationSummaryLocalDataSource
import com.welnemex.android.database.payee.BillTable
import com.welnemex.android.database.payee.PayeeTable
import com.welnemex.android.database.payee.SqlitePayeeDao
import com.welnemex.android.database.payment.FuturePaymentTable
import com.welnemex.android.database.payment.PaymentTable
import com.welnemex.android.database.payment.SqlitePaymentDao
import com.welnemex.android.database.paymentcard.AccountToCardTable
import com.welnemex.android.database.paymentcard.CardTable
import com.welnemex.android.database.paymentcard.SqlitePaymentCardDao
import com.welnemex.android.database.paymentcard.SqlitePaymentCardLocalDataSource
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable
import com.welnemex.android.database.pendingexternaltransferaccount.SqlitePendingExternalTransferAccountDao
import com.welnemex.android.database.pendingexternaltransferaccount.SqlitePendingExternalTransferAccountLocalDataSource
import com.welnemex.android.database.transaction.SqliteTagDao
import com.welnemex.android.database.transaction.SqliteTransactionDao
import com.welnemex.android.database.transaction.SqliteTransactionImageDao
import com.welnemex.android.database.transaction.TagTable
import com.welnemex.android.database.transaction.TransactionImageTable
import com.welnemex.android.database.transaction.TransactionTable
import com.welnemex.android.database.transfer.SqliteTransferDao
import com.welnemex.android.database.transfer.TransferTable
import com.welnemex.android.database.transferaccount.SqliteTransferAccountDao
import com.welnemex.android.database.transferaccount.TransferAccountTable
import com.welnemex.android.database.travelnotice.SqliteTravelNoticeDao
import com.welnemex.android.database.travelnotice.TravelNoticeTable
import com.welnemex.android.database.user.SqliteUserDao
import com.welnemex.android.database.user.SqliteUserPreferencesDao
import com.welnemex.android.database.user.SqliteUserPreferencesLocalDataSource
import com.welnemex.android.database.user.UserPreferencesTable
import com.welnemex.android.database.user.UserTable
import com.welnemex.android.deposit.persistence.DepositDao
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.persistence.DepositAccountDao
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource
import com.welnemex.android.document.persistence.DocumentDao
import com.welnemex.android.document.persistence.DocumentSettingsDao
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.institution.persistence.InstitutionDao
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.message.persistence.MessageDao
import com.welnemex.android.network.persistence.TokenDao
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource
import com.welnemex.android.payee.persistence.PayeeDao
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.paymentcard.persistence.PaymentCardDao
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.transaction.persistence.TagDao
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transfer.legacy.persistence.TransferDao
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.persistence.TransferAccountDao
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserPreferencesDao
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.utils.DateUtil
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Singleton

/**
 * Dagger module of one user's database: the manager that opens it, its DAOs and the local data
 * sources built on them. [UserSessionManager] hands it the application and the local user id.
 */
@Module
class DatabaseConfigurationModule(
    private val application: Application,
    private val localUserId: UUID
) {

    /**
     * The manager below receives this instance. As a singleton, every injection inside the
     * component gets the same registry.
     */
    @Singleton
    @Provides
    fun provideTableRegistry(): TableRegistry = TableRegistry()

    /**
     * Every table of the user's database, in the order the schema is created and upgraded.
     */
    @Singleton
    @Provides
    @JvmName("provideTableList")
    internal fun provideTableList(
        userTable: UserTable,
        institutionTable: InstitutionTable,
        accountToCardTable: AccountToCardTable,
        accountTable: AccountTable,
        accountEntitlementsTable: AccountEntitlementsTable,
        merchantTable: MerchantTable,
        alertTable: AlertTable,
        billTable: BillTable,
        transactionTable: TransactionTable,
        messageTable: MessageTable,
        externalTransferAccountTable: ExternalTransferAccountTable,
        pendingExternalTransferAccountTable: PendingExternalTransferAccountTable,
        paymentTable: PaymentTable,
        tagTable: TagTable,
        transactionImageTable: TransactionImageTable,
        depositTable: DepositTable,
        depositAccountTable: DepositAccountTable,
        cardTable: CardTable,
        transferAccountTable: TransferAccountTable,
        transferTable: TransferTable,
        institutionDocumentSettingsTable: InstitutionDocumentSettingsTable,
        userPreferencesTable: UserPreferencesTable,
        institutionLinkTable: InstitutionLinkTable,
        perAccountDocumentSettingsTable: PerAccountDocumentSettingsTable,
        allAccountsDocumentSettingsTable: AllAccountsDocumentSettingsTable,
        documentsTable: DocumentsTable,
        tokenTable: TokenTable,
        conversationMessagesTable: ConversationMessagesTable,
        conversationsTable: ConversationsTable,
        conversationAgentJoinTimesTable: ConversationAgentJoinTimesTable,
        agentTable: AgentTable,
        attachmentTable: AttachmentTable,
        futurePaymentTable: FuturePaymentTable,
        chooseNounTable: ChooseNounTable,
        autoReplyTable: AutoReplyTable,
        nounTable: NounTable,
        conversationsAbilitiesTable: ConversationsAbilitiesTable,
        travelNoticeTable: TravelNoticeTable,
        availableDashboardCardsTable: AvailableDashboardCardsTable,
        dashboardCardConfigurationsTable: DashboardCardConfigurationsTable,
        dashboardConfigurationTable: DashboardConfigurationTable,
        deletionTable: DeletionTable,
        authenticatedFormTable: AuthenticatedFormTable,
        authenticatedFormSubmissionTable: AuthenticatedFormSubmissionTable,
        payeeTable: PayeeTable,
        achEntitlementsTable: AchEntitlementsTable,
        organizationSummaryTable: OrganizationSummaryTable,
        userEntitlementsTable: UserEntitlementsTable,
        organizationUserTable: OrganizationUserTable
    ): List<DatabaseTable> = listOf(
        userTable,
        institutionTable,
        accountToCardTable,
        accountTable,
        accountEntitlementsTable,
        merchantTable,
        alertTable,
        billTable,
        transactionTable,
        messageTable,
        externalTransferAccountTable,
        pendingExternalTransferAccountTable,
        paymentTable,
        tagTable,
        transactionImageTable,
        depositTable,
        depositAccountTable,
        cardTable,
        transferAccountTable,
        transferTable,
        institutionDocumentSettingsTable,
        userPreferencesTable,
        institutionLinkTable,
        perAccountDocumentSettingsTable,
        allAccountsDocumentSettingsTable,
        documentsTable,
        tokenTable,
        conversationMessagesTable,
        conversationsTable,
        conversationAgentJoinTimesTable,
        agentTable,
        attachmentTable,
        futurePaymentTable,
        chooseNounTable,
        autoReplyTable,
        nounTable,
        conversationsAbilitiesTable,
        travelNoticeTable,
        availableDashboardCardsTable,
        dashboardCardConfigurationsTable,
        dashboardConfigurationTable,
        deletionTable,
        authenticatedFormTable,
        authenticatedFormSubmissionTable,
        payeeTable,
        achEntitlementsTable,
        organizationSummaryTable,
        userEntitlementsTable,
        organizationUserTable
    )

    /**
     * Takes the user id as an injected UUID rather than the module's localUserId field, so the
     * component needs a UUID binding to satisfy it. Being unscoped, every request creates a new
     * storage object.
     */
    @Provides
    fun provideDatabaseMigrationStorage(localUserId: UUID): DatabaseMigrationStorage =
        DatabaseMigrationStorage(application, localUserId)

    @Provides
    @JvmName("provideKeyGenerator")
    internal fun provideKeyGenerator(): DatabaseEncryptionKeyGenerator =
        DatabaseEncryptionKeyGenerator(application, localUserId)

    /**
     * Unscoped: each injection creates a new migration from the injected fields, storage and key
     * generator. The application comes from the module's field.
     */
    @Provides
    @JvmName("provideDatabaseMigration")
    internal fun provideDatabaseMigration(
        databaseFields: AndroidDatabaseFields,
        migrationStorage: DatabaseMigrationStorage,
        keyGenerator: DatabaseEncryptionKeyGenerator
    ): EncryptedDatabaseMigration = EncryptedDatabaseMigration(application, databaseFields, migrationStorage, keyGenerator)

    /**
     * The manager opens the database through [DatabaseBuilderManager]'s plain open helper, which
     * takes no key, so the SQLCipher migration and key are handed over but not run here.
     */
    @Singleton
    @Provides
    @JvmName("provideDatabaseManager")
    internal fun provideDatabaseManager(
        databaseBuilderManager: DatabaseBuilderManager,
        databaseFields: AndroidDatabaseFields,
        tableRegistry: TableRegistry,
        databaseMigration: EncryptedDatabaseMigration,
        keyGenerator: DatabaseEncryptionKeyGenerator
    ): AndroidDatabaseManager = AndroidDatabaseManager(databaseBuilderManager, databaseFields, tableRegistry)

    /**
     * Token DAO over the shared manager and the token table. The token data source further down
     * wraps whatever this returns.
     */
    @Provides
    fun provideTokenDao(databaseManager: AndroidDatabaseManager, tokenTable: TokenTable): TokenDao = SqliteTokenDao(databaseManager, tokenTable)

    /**
     * Besides the manager and its table, the link DAO takes the CurrentTimeProvider from the
     * graph. The preferences, payment card, transfer account, alert and message DAOs take it too.
     */
    @Provides
    fun provideInstitutionLinkDao(databaseManager: AndroidDatabaseManager, institutionLinkTable: InstitutionLinkTable, currentTime: DateUtil.CurrentTimeProvider): InstitutionLinkDao = SqliteInstitutionLinkDao(databaseManager, institutionLinkTable, currentTime)

    /**
     * Built on the InstitutionLinkDao binding just above. The chain is manager, then SQLite link
     * DAO, then SQLite link data source.
     */
    @Provides
    fun provideInstitutionLinkLocalDataSource(institutionLinkDao: InstitutionLinkDao): InstitutionLinkLocalDataSource = SqliteInstitutionLinkLocalDataSource(institutionLinkDao)

    /**
     * The institution DAO depends on the link data source as well as on its table. Building it
     * therefore also builds the link DAO and the link data source above.
     */
    @Provides
    fun provideInstitutionDao(databaseManager: AndroidDatabaseManager, institutionLinkLocalDataSource: InstitutionLinkLocalDataSource, institutionTable: InstitutionTable): InstitutionDao = SqliteInstitutionDao(databaseManager, institutionLinkLocalDataSource, institutionTable)

    /**
     * Account DAO over the account table only. Account entitlements have their own DAO further
     * down.
     */
    @Provides
    fun provideAccountDao(databaseManager: AndroidDatabaseManager, accountTable: AccountTable): AccountDao = SqliteAccountDao(databaseManager, accountTable)

    /**
     * A single DAO covers the three dashboard tables, passed in the order available cards, card
     * configurations, dashboard configuration. The method has no provide prefix, which does not
     * matter because Dagger binds it by its return type.
     */
    @Provides
    fun dashboardCardDao(databaseManager: AndroidDatabaseManager, availableDashboardCardsTable: AvailableDashboardCardsTable, dashboardCardConfigurationsTable: DashboardCardConfigurationsTable, dashboardConfigurationTable: DashboardConfigurationTable): DashboardCardDao = SqliteDashboardCardDao(databaseManager, availableDashboardCardsTable, dashboardCardConfigurationsTable, dashboardConfigurationTable)

    /**
     * Preferences DAO over its table and the time provider. The next provider wraps it in the
     * preferences data source.
     */
    @Provides
    fun provideUserPreferencesDao(databaseManager: AndroidDatabaseManager, userPreferencesTable: UserPreferencesTable, currentTime: DateUtil.CurrentTimeProvider): UserPreferencesDao = SqliteUserPreferencesDao(databaseManager, userPreferencesTable, currentTime)

    @Provides
    fun provideUserPreferencesLocalDataSource(userPreferencesDao: UserPreferencesDao): UserPreferencesLocalDataSource = SqliteUserPreferencesLocalDataSource(userPreferencesDao)

    /**
     * The image DAO is bound by itself and is also injected into the transaction DAO on the next
     * provider.
     */
    @Provides
    fun provideTransactionImageDao(databaseManager: AndroidDatabaseManager, transactionImageTable: TransactionImageTable): TransactionImageDao = SqliteTransactionImageDao(databaseManager, transactionImageTable)

    /**
     * The transaction DAO receives the image DAO and, separately, the image table, as well as its
     * own table.
     */
    @Provides
    fun provideTransactionDao(databaseManager: AndroidDatabaseManager, transactionTable: TransactionTable, transactionImageDao: TransactionImageDao, transactionImageTable: TransactionImageTable): TransactionDao = SqliteTransactionDao(databaseManager, transactionTable, transactionImageDao, transactionImageTable)

    @Provides
    fun provideTagDao(databaseManager: AndroidDatabaseManager, tagTable: TagTable): TagDao = SqliteTagDao(databaseManager, tagTable)

    /**
     * The payment card DAO gets both the card table and the account-to-card table, plus the time
     * provider, and is bound as PaymentCardDao.
     */
    @Provides
    fun provideCardDao(databaseManager: AndroidDatabaseManager, cardTable: CardTable, accountToCardTable: AccountToCardTable, currentTime: DateUtil.CurrentTimeProvider): PaymentCardDao = SqlitePaymentCardDao(databaseManager, cardTable, accountToCardTable, currentTime)

    /**
     * The card data source wraps the PaymentCardDao bound just above.
     */
    @Provides
    fun providePaymentCardLocalDataSource(cardDao: PaymentCardDao): PaymentCardLocalDataSource = SqlitePaymentCardLocalDataSource(cardDao)

    /**
     * Like dashboardCardDao, this provider has no provide prefix, and Dagger binds it by return
     * type all the same.
     */
    @Provides
    fun payeeDao(databaseManager: AndroidDatabaseManager, payeeTable: PayeeTable): PayeeDao = SqlitePayeeDao(databaseManager, payeeTable)

    /**
     * Payments use two tables, the payment table and the future payment table, through one DAO.
     */
    @Provides
    fun providePaymentDao(databaseManager: AndroidDatabaseManager, paymentTable: PaymentTable, futurePaymentTable: FuturePaymentTable): PaymentDao = SqlitePaymentDao(databaseManager, paymentTable, futurePaymentTable)

    @Provides
    fun provideTravelNoticeDao(databaseManager: AndroidDatabaseManager, travelNoticeTable: TravelNoticeTable): TravelNoticeDao = SqliteTravelNoticeDao(databaseManager, travelNoticeTable)

    @Provides
    fun provideTransferDao(databaseManager: AndroidDatabaseManager, transferTable: TransferTable): TransferDao = SqliteTransferDao(databaseManager, transferTable)

    /**
     * The abilities DAO type comes from the institution persistence package, while its
     * implementation and table come from the conversation database package.
     */
    @Provides
    fun provideConversationsAbilitiesDao(databaseManager: AndroidDatabaseManager, conversationsAbilitiesTable: ConversationsAbilitiesTable): ConversationsAbilitiesDao = SqliteConversationsAbilitiesDao(databaseManager, conversationsAbilitiesTable)

    /**
     * This data source has no DAO layer between it and the database. It takes the manager and the
     * ACH table directly.
     */
    @Provides
    fun achEntitlementsLocalDataSource(databaseManager: AndroidDatabaseManager, achEntitlementsTable: AchEntitlementsTable): AchEntitlementsLocalDataSource = SqliteAchEntitlementsLocalDataSource(databaseManager, achEntitlementsTable)

    /**
     * Transfer account DAO over its table, with the time provider.
     */
    @Provides
    fun provideTransferAccountDao(databaseManager: AndroidDatabaseManager, transferAccountTable: TransferAccountTable, currentTime: DateUtil.CurrentTimeProvider): TransferAccountDao = SqliteTransferAccountDao(databaseManager, transferAccountTable, currentTime)

    /**
     * Combines four local data sources (institution, account, transaction and tag) into the
     * database implementation of the removal use case. It takes no manager or table itself, so it
     * works only through those sources.
     */
    @Provides
    fun provideRemoveInstitutionAndAssociatedInformationUseCase(institutionLocalDataSource: InstitutionLocalDataSource, accountLocalDataSource: AccountLocalDataSource, transactionLocalDataSource: TransactionLocalDataSource, tagLocalDataSource: TagLocalDataSource): RemoveInstitutionAndAssociatedInformationUseCase = DatabaseRemoveInstitutionAndAssociatedInformationUseCase(institutionLocalDataSource, accountLocalDataSource, transactionLocalDataSource, tagLocalDataSource)

    /**
     * The conversations data source is built on the conversations DAO alone, not on the message,
     * agent or attachment DAOs below.
     */
    @Provides
    fun provideConversationDataSource(conversationsDao: ConversationsDao): ConversationLocalDataSource = SqliteConversationLocalDataSource(conversationsDao)

    /**
     * The argument order differs from the other DAOs: the user manager and user id come before the
     * database manager and the table. The id is the injected UUID, not the module field.
     */
    @Provides
    fun provideUserDao(databaseManager: AndroidDatabaseManager, userTable: UserTable, userManager: UserManager, localUserId: UUID): UserDao = SqliteUserDao(userManager, localUserId, databaseManager, userTable)

    /**
     * The token, travel notice, transfer and transfer account data sources are concrete classes.
     * Each is built directly over one DAO from this module.
     */
    @Provides
    fun provideTokenLocalDataSource(tokenDao: TokenDao): TokenLocalDataSource = TokenLocalDataSource(tokenDao)

    @Provides
    fun provideTravelNoticeLocalDataSource(travelNoticeDao: TravelNoticeDao): TravelNoticeLocalDataSource = TravelNoticeLocalDataSource(travelNoticeDao)

    @Provides
    fun provideTransferLocalDataSource(transferDao: TransferDao): TransferLocalDataSource = TransferLocalDataSource(transferDao)

    @Provides
    fun provideTransferAccountLocalDataSource(transferAccountDao: TransferAccountDao): TransferAccountLocalDataSource = TransferAccountLocalDataSource(transferAccountDao)

    /**
     * The conversation DAOs from here on are returned as their concrete classes, so consumers
     * inject those classes. The agent DAO reads two tables: agents and the conversation agent join
     * times.
     */
    @Provides
    @JvmName("provideAgentDao")
    internal fun provideAgentDao(databaseManager: AndroidDatabaseManager, agentTable: AgentTable, conversationAgentJoinTimesTable: ConversationAgentJoinTimesTable): AgentDao = AgentDao(databaseManager, agentTable, conversationAgentJoinTimesTable)

    @Provides
    fun provideAttachmentDao(databaseManager: AndroidDatabaseManager, attachmentTable: AttachmentTable): AttachmentDao = AttachmentDao(databaseManager, attachmentTable)

    /**
     * Forms and their submissions share one DAO over two tables.
     */
    @Provides
    fun provideAuthenticatedFormsDao(databaseManager: AndroidDatabaseManager, authenticatedFormTable: AuthenticatedFormTable, authenticatedFormSubmissionTable: AuthenticatedFormSubmissionTable): AuthenticatedFormsDao = AuthenticatedFormsDao(databaseManager, authenticatedFormTable, authenticatedFormSubmissionTable)

    @Provides
    fun provideAutoReplyDao(databaseManager: AndroidDatabaseManager, autoReplyTable: AutoReplyTable): AutoReplyDao = AutoReplyDao(databaseManager, autoReplyTable)

    @Provides
    @JvmName("provideChooseNounDao")
    internal fun provideChooseNounDao(databaseManager: AndroidDatabaseManager, chooseNounTable: ChooseNounTable): ChooseNounDao = ChooseNounDao(databaseManager, chooseNounTable)

    @Provides
    @JvmName("provideConversationMessagesDao")
    internal fun provideConversationMessagesDao(databaseManager: AndroidDatabaseManager, conversationMessagesTable: ConversationMessagesTable): ConversationMessagesDao = ConversationMessagesDao(databaseManager, conversationMessagesTable)

    @Provides
    fun provideConversationsDao(databaseManager: AndroidDatabaseManager, conversationsTable: ConversationsTable): ConversationsDao = ConversationsDao(databaseManager, conversationsTable)

    @Provides
    fun provideDeletionDao(databaseManager: AndroidDatabaseManager, deletionTable: DeletionTable): DeletionDao = DeletionDao(databaseManager, deletionTable)

    @Provides
    fun provideNounDao(databaseManager: AndroidDatabaseManager, nounTable: NounTable): NounDao = NounDao(databaseManager, nounTable)

    /**
     * The suppression silences deprecation warnings for this provider only. The entitlements DAO
     * is still bound like the others.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideAccountEntitlementsDao(databaseManager: AndroidDatabaseManager, accountEntitlementsTable: AccountEntitlementsTable): AccountEntitlementsDao = SqliteAccountEntitlementsDao(databaseManager, accountEntitlementsTable)

    /**
     * Alert DAO over its table, with the time provider.
     */
    @Provides
    fun provideAlertDao(databaseManager: AndroidDatabaseManager, alertTable: AlertTable, currentTime: DateUtil.CurrentTimeProvider): AlertDao = SqliteAlertDao(databaseManager, alertTable, currentTime)

    /**
     * Message DAO over its table, with the time provider.
     */
    @Provides
    fun provideMessageDao(databaseManager: AndroidDatabaseManager, messageTable: MessageTable, currentTime: DateUtil.CurrentTimeProvider): MessageDao = SqliteMessageDao(databaseManager, messageTable, currentTime)

    @Provides
    fun provideExternalTransferAccountDao(databaseManager: AndroidDatabaseManager, externalTransferAccountTable: ExternalTransferAccountTable): ExternalTransferAccountDao = SqliteExternalTransferAccountDao(databaseManager, externalTransferAccountTable)

    /**
     * The verified external account data source wraps the ExternalTransferAccountDao bound on the
     * previous provider.
     */
    @Provides
    fun provideExternalTransferAccountLocalDataSource(externalTransferAccountDao: ExternalTransferAccountDao): ExternalTransferAccountLocalDataSource = SqliteExternalTransferAccountLocalDataSource(externalTransferAccountDao)

    /**
     * This data source needs the pending DAO that is declared right after it. Dagger resolves
     * bindings by type, so the order of declarations does not matter.
     */
    @Provides
    fun providePendingExternalTransferAccountLocalDataSource(pendingExternalTransferAccountDao: PendingExternalTransferAccountDao): PendingExternalTransferAccountLocalDataSource = SqlitePendingExternalTransferAccountLocalDataSource(pendingExternalTransferAccountDao)

    @Provides
    @JvmName("providePendingExternalTransferAccountDao")
    internal fun providePendingExternalTransferAccountDao(databaseManager: AndroidDatabaseManager, pendingExternalTransferAccountTable: PendingExternalTransferAccountTable): PendingExternalTransferAccountDao = SqlitePendingExternalTransferAccountDao(databaseManager, pendingExternalTransferAccountTable)

    /**
     * Like the ACH source, the organization summary source takes the manager and its table
     * directly, with no DAO in between.
     */
    @Provides
    fun organizationSummaryLocalDataSource(databaseManager: AndroidDatabaseManager, organizationSummaryTable: OrganizationSummaryTable): OrganizationSummaryLocalDataSource = SqliteOrganizationSummaryLocalDataSource(databaseManager, organizationSummaryTable)

    @Provides
    fun provideDepositAccountDao(databaseManager: AndroidDatabaseManager, depositAccountTable: DepositAccountTable): DepositAccountDao = SqliteDepositAccountDao(databaseManager, depositAccountTable)

    /**
     * The deposit account data source wraps the DAO bound just above.
     */
    @Provides
    fun provideDepositAccountLocalDataSource(depositAccountDao: DepositAccountDao): DepositAccountLocalDataSource = SqliteDepositAccountLocalDataSource(depositAccountDao)

    /**
     * The document DAO uses the documents table only. The three document settings tables go
     * through the settings DAO at the end.
     */
    @Provides
    fun provideDocumentDao(databaseManager: AndroidDatabaseManager, documentsTable: DocumentsTable): DocumentDao = SqliteDocumentDao(databaseManager, documentsTable)

    @Provides
    @JvmName("provideDepositDao")
    internal fun provideDepositDao(databaseManager: AndroidDatabaseManager, depositTable: DepositTable): DepositDao =
        SqliteDepositDao(databaseManager, depositTable)

    /**
     * The deposit data source wraps the internal deposit DAO bound just above.
     */
    @Provides
    fun provideDepositLocalDataSource(depositDao: DepositDao): DepositLocalDataSource = SqliteDepositLocalDataSource(depositDao)

    /**
     * One settings DAO covers three tables, passed in the order institution settings, per-account
     * settings, all-accounts settings.
     */
    @Provides
    fun provideDocumentSettingsDao(databaseManager: AndroidDatabaseManager, institutionDocumentSettingsTable: InstitutionDocumentSettingsTable, perAccountDocumentSettingsTable: PerAccountDocumentSettingsTable, allAccountsDocumentSettingsTable: AllAccountsDocumentSettingsTable): DocumentSettingsDao = SqliteDocumentSettingsDao(databaseManager, institutionDocumentSettingsTable, perAccountDocumentSettingsTable, allAccountsDocumentSettingsTable)
}
