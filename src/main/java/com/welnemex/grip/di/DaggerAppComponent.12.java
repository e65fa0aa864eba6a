package com.welnemex.grip.di;
import android.content.Context;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseManagerFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseMigrationFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideKeyGeneratorFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTableListFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTableRegistryFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTokenDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserDaoFactory;
import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.account.AccountEntitlementsTable_Factory;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.account.AccountTable_Factory;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.ach.AchEntitlementsTable_Factory;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.alert.AlertTable_Factory;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.AgentTable_Factory;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.conversation.AttachmentTable_Factory;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable_Factory;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable_Factory;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.conversation.AutoReplyTable_Factory;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.conversation.ChooseNounTable_Factory;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable_Factory;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.conversation.ConversationMessagesTable_Factory;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable_Factory;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.conversation.ConversationsTable_Factory;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.conversation.DeletionTable_Factory;
import com.welnemex.android.database.conversation.NounTable;
import com.welnemex.android.database.conversation.NounTable_Factory;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable_Factory;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable_Factory;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable_Factory;
import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.deposit.DepositAccountTable_Factory;
import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.deposit.DepositTable_Factory;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable_Factory;
import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.database.document.DocumentsTable_Factory;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable_Factory;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable_Factory;
import com.welnemex.android.database.entitlements.UserEntitlementsTable_Factory;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable_Factory;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager_Factory;
import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.institution.InstitutionTable_Factory;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable_Factory;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.database.merchant.MerchantTable_Factory;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.database.message.MessageTable_Factory;
import com.welnemex.android.database.network.TokenTable_Factory;
import com.welnemex.android.database.organization.OrganizationSummaryTable;
import com.welnemex.android.database.organization.OrganizationSummaryTable_Factory;
import com.welnemex.android.database.organization.OrganizationUserTable;
import com.welnemex.android.database.organization.OrganizationUserTable_Factory;
import com.welnemex.android.database.payee.BillTable;
import com.welnemex.android.database.payee.BillTable_Factory;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.database.payee.PayeeTable_Factory;
import com.welnemex.android.database.payment.FuturePaymentTable;
import com.welnemex.android.database.payment.FuturePaymentTable_Factory;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.database.payment.PaymentTable_Factory;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.AccountToCardTable_Factory;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.database.paymentcard.CardTable_Factory;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable_Factory;
import com.welnemex.android.database.transaction.TagTable_Factory;
import com.welnemex.android.database.transaction.TransactionImageTable_Factory;
import com.welnemex.android.database.transaction.TransactionTable_Factory;
import com.welnemex.android.database.transfer.TransferTable_Factory;
import com.welnemex.android.database.transferaccount.TransferAccountTable_Factory;
import com.welnemex.android.database.travelnotice.TravelNoticeTable_Factory;
import com.welnemex.android.database.user.UserPreferencesTable_Factory;
import com.welnemex.android.database.user.UserTable_Factory;
import com.welnemex.android.deposit.persistence.DepositDao;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.persistence.DepositAccountDao;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.GripLibApplication;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institution.InstitutionModule_BuildLevelInstitutionProviderFactory;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideClockFactory;
import com.welnemex.grip.module.ActivityModule_ProvideDarkModeSettingManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibMiscModule_ProvideCurrentTimeProviderFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideGripBusFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideShouldCollectAnalyticsFactory;
import com.welnemex.grip.module.GripLibMiscModule_SyncStatusModelFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_GetApplication$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideContext$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_DefaultApiErrorHandlerFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ManagerModule_EtagModelFactory;
import com.welnemex.grip.module.ManagerModule_VersionModelFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideAccountApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideAuthenticationInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideChuckerInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideCookieJarFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideEtagInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideEtagRepositoryFactory;
import com.welnemex.grip.module.OperationModule_ProvideOkHttpClientBuilderFactory;
import com.welnemex.grip.module.OperationModule_ProvideOkHttpClientFactory;
import com.welnemex.grip.module.OperationModule_ProvideTaskApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeGeneratorFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeInterceptorFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_OneSignalPushNotificationManagerFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_AccountLocalDataSourceFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.CardManagementDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.FsccDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_InstitutionLocalDataSourceFactory;
import com.welnemex.grip.module.di.InstitutionDi_RequirePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_RequireCurrentUserUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UserLocalDataSourceFactory;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import dagger.internal.DoubleCheck;

import java.time.Clock;
import java.util.UUID;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Reference to this component under one name, so provider fields held at this level, such as the
   * user manager provider, can be reached from the session component's wiring.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Wiring for one user session. Every provider wrapped in DoubleCheck below caches its value per
   * instance of this class, so each new session component starts with its own tables, database
   * manager, HTTP client, cookie jar and etag state. Nothing cached here carries over into another
   * instance.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * The provider fields stay null until initialize assigns them. A factory that is handed a
     * field before that field is assigned keeps the null, and fails only later, when something
     * calls get on it.
     */
    private Provider<AccountEntitlementsTable> accountEntitlementsTableProvider;

    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AccountTable> accountTableProvider;

    private Provider<AccountToCardTable> accountToCardTableProvider;

    private Provider<AchEntitlementsTable> achEntitlementsTableProvider;

    private Provider<AgentTable> agentTableProvider;

    private Provider<AlertTable> alertTableProvider;

    private Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider;

    private Provider<AttachmentTable> attachmentTableProvider;

    private Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;

    private Provider<AuthenticatedFormTable> authenticatedFormTableProvider;

    private Provider<AutoReplyTable> autoReplyTableProvider;

    private Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider;

    private Provider<BillTable> billTableProvider;

    private Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

    private Provider<CardTable> cardTableProvider;

    private Provider<ChooseNounTable> chooseNounTableProvider;

    private Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;

    private Provider<ConversationMessagesTable> conversationMessagesTableProvider;

    private Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider;

    private Provider<ConversationsTable> conversationsTableProvider;

    private Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider;

    private Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;

    private Provider<DatabaseBuilderManager> databaseBuilderManagerProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeletionTable> deletionTableProvider;

    private Provider<DepositAccountTable> depositAccountTableProvider;

    private Provider<DepositTable> depositTableProvider;

    private Provider<DocumentsTable> documentsTableProvider;

    private Provider<SharedPreferencesEtagRepository> etagModelProvider;

    private Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider;

    private Provider<FuturePaymentTable> futurePaymentTableProvider;

    private Provider<GripLibApplication> getApplication$application_productionComenityReleaseProvider;

    private Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider;

    private Provider<InstitutionLinkTable> institutionLinkTableProvider;

    private Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

    private Provider<InstitutionTable> institutionTableProvider;

    private Provider<MerchantTable> merchantTableProvider;

    private Provider<MessageTable> messageTableProvider;

    private Provider<NounTable> nounTableProvider;

    private Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider;

    private Provider<OrganizationSummaryTable> organizationSummaryTableProvider;

    private Provider<OrganizationUserTable> organizationUserTableProvider;

    private Provider<PayeeTable> payeeTableProvider;

    private Provider<PaymentTable> paymentTableProvider;

    private Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider;

    private Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider;

    private Provider<AccountApi> provideAccountApiProvider;

    private Provider<AccountDao> provideAccountDaoProvider;

    private Provider<AuthenticationInterceptor> provideAuthenticationInterceptorProvider;

    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    private Provider<Clock> provideClockProvider;

    private Provider<Context> provideContext$application_productionComenityReleaseProvider;

    private Provider<CookieJar> provideCookieJarProvider;

    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<DarkModeSettingManager> provideDarkModeSettingManagerProvider;

    private Provider<AndroidDatabaseFields> provideDatabaseFieldsProvider;

    private Provider<AndroidDatabaseManager> provideDatabaseManagerProvider;

    private Provider<EncryptedDatabaseMigration> provideDatabaseMigrationProvider;

    private Provider<DatabaseMigrationStorage> provideDatabaseMigrationStorageProvider;

    private Provider<DepositAccountDao> provideDepositAccountDaoProvider;

    private Provider<DepositAccountLocalDataSource> provideDepositAccountLocalDataSourceProvider;

    private Provider<DepositDao> provideDepositDaoProvider;

    private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;

    private Provider<GripBus> provideGripBusProvider;

    /**
     * Builds the provider graph in dependency order: each provider is assigned before any factory
     * that takes it. Apart from the provider objects themselves, nothing is created here.
     * DoubleCheck wrappers create their value on the first get and return that same instance
     * afterwards, even when first calls race. Unwrapped factories build a new object on every get.
     */
    private void initialize(final AccountsModule accountsModule, final ActivityModule activityModule,
        final AlertsConfigurationModule alertsConfigurationModule,
        final BillPayModule billPayModule, final CardManagementModule cardManagementModule,
        final ConversationsIntegrationModule conversationsIntegrationModule,
        final DatabaseConfigurationModule databaseConfigurationModule,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModule,
        final DecoratorModule decoratorModule, final FragmentModule fragmentModule,
        final GripLibModule gripLibModule, final GripLibMiscModule gripLibMiscModule,
        final LibraryModule libraryModule, final ManagerModule managerModule,
        final SyncModule syncModule, final SyncLayerModule syncLayerModule,
        final UseCaseModule useCaseModule, final InstitutionModule institutionModule,
        final InstitutionLocationsModule institutionLocationsModule,
        final LoginModule loginModule, final OperationModule operationModule,
        final PasswordModule passwordModule, final MessageModule messageModule,
        final NavigationModule navigationModule, final AccountDi accountDi, final AchDi achDi,
        final AlertConfigDi alertConfigDi, final AuthDi authDi,
        final CardManagementDi cardManagementDi, final CoilDi coilDi,
        final DashboardDi dashboardDi, final DepositDi depositDi,
        final DeveloperOptionsDi developerOptionsDi, final DialogDi dialogDi,
        final DocumentDi documentDi, final EnsentaDi ensentaDi,
        final ExternalTransferAccountDi externalTransferAccountDi, final FsccDi fsccDi,
        final HighRiskDi highRiskDi, final InstitutionDi institutionDi,
        final InstitutionLinkDi institutionLinkDi, final MessageDi messageDi,
        final OrganizationDi organizationDi, final PayeeDi payeeDi, final PaymentDi paymentDi,
        final PaymentCardDi paymentCardDi, final RecoveryDi recoveryDi,
        final SettingsDi settingsDi, final TransactionDi transactionDi,
        final TwoFactorDi twoFactorDi, final UserDi userDi, final ZelleDi zelleDi,
        final SecurityModule securityModule, final ServiceModule serviceModule,
        final SettingsModule settingsModule, final SmallBusinessModule smallBusinessModule,
        final StartupModule startupModule, final TransferModule transferModule,
        final UtilModule utilModule, final UUID userSessionId) {
      this.oneSignalPushNotificationManagerProvider = DoubleCheck.provider(UtilModule_OneSignalPushNotificationManagerFactory.create(utilModule, provideContext$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideContext$application_productionComenityReleaseFactory.create(gripLibModule)), appComponent.provideUserManagerProvider));
      this.provideClockProvider = DoubleCheck.provider(ActivityModule_ProvideClockFactory.create(activityModule));
      // Not wrapped in DoubleCheck, so every get asks the module again. The cached consumers below
      // read the user id only once, when they are first created.
      this.provideLocalUserId$application_productionComenityReleaseProvider = GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.create(gripLibModule);
      // Cached, so the context and local user id it was built with stay fixed for the life of this
      // component.
      this.provideDarkModeSettingManagerProvider = DoubleCheck.provider(ActivityModule_ProvideDarkModeSettingManagerFactory.create(activityModule, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.databaseBuilderManagerProvider = DoubleCheck.provider(DatabaseBuilderManager_Factory.create());
      this.userTableProvider = DoubleCheck.provider(UserTable_Factory.create(provideSchedulerProvider = ActivityModule_ProvideSchedulerProviderFactory.create(activityModule)));
      // The institution table is the only table here that takes a second input: the build-level
      // institution provider assigned on this line.
      this.buildLevelInstitutionProvider = DoubleCheck.provider(InstitutionModule_BuildLevelInstitutionProviderFactory.create(institutionModule));
      this.institutionTableProvider = DoubleCheck.provider(InstitutionTable_Factory.create(buildLevelInstitutionProvider, provideSchedulerProvider));
      this.accountToCardTableProvider = DoubleCheck.provider(AccountToCardTable_Factory.create(provideSchedulerProvider));
      this.accountTableProvider = DoubleCheck.provider(AccountTable_Factory.create(provideSchedulerProvider));
      this.accountEntitlementsTableProvider = DoubleCheck.provider(AccountEntitlementsTable_Factory.create(provideSchedulerProvider));
      this.merchantTableProvider = DoubleCheck.provider(MerchantTable_Factory.create(provideSchedulerProvider));
      this.alertTableProvider = DoubleCheck.provider(AlertTable_Factory.create(provideSchedulerProvider));
      this.billTableProvider = DoubleCheck.provider(BillTable_Factory.create(provideSchedulerProvider));
      this.transactionTableProvider = DoubleCheck.provider(TransactionTable_Factory.create(provideSchedulerProvider));
      this.messageTableProvider = DoubleCheck.provider(MessageTable_Factory.create(provideSchedulerProvider));
      this.externalTransferAccountTableProvider = DoubleCheck.provider(ExternalTransferAccountTable_Factory.create(provideSchedulerProvider));
      this.pendingExternalTransferAccountTableProvider = DoubleCheck.provider(PendingExternalTransferAccountTable_Factory.create(provideSchedulerProvider));
      this.paymentTableProvider = DoubleCheck.provider(PaymentTable_Factory.create(provideSchedulerProvider));
      this.tagTableProvider = DoubleCheck.provider(TagTable_Factory.create(provideSchedulerProvider));
      this.transactionImageTableProvider = DoubleCheck.provider(TransactionImageTable_Factory.create(provideSchedulerProvider));
      this.depositTableProvider = DoubleCheck.provider(DepositTable_Factory.create(provideSchedulerProvider));
      this.depositAccountTableProvider = DoubleCheck.provider(DepositAccountTable_Factory.create(provideSchedulerProvider));
      this.cardTableProvider = DoubleCheck.provider(CardTable_Factory.create(provideSchedulerProvider));
      this.transferAccountTableProvider = DoubleCheck.provider(TransferAccountTable_Factory.create(provideSchedulerProvider));
      this.transferTableProvider = DoubleCheck.provider(TransferTable_Factory.create(provideSchedulerProvider));
      this.institutionDocumentSettingsTableProvider = DoubleCheck.provider(InstitutionDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.userPreferencesTableProvider = DoubleCheck.provider(UserPreferencesTable_Factory.create(provideSchedulerProvider));
      this.institutionLinkTableProvider = DoubleCheck.provider(InstitutionLinkTable_Factory.create(provideSchedulerProvider));
      this.perAccountDocumentSettingsTableProvider = DoubleCheck.provider(PerAccountDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.allAccountsDocumentSettingsTableProvider = DoubleCheck.provider(AllAccountsDocumentSettingsTable_Factory.create(provideSchedulerProvider));
      this.documentsTableProvider = DoubleCheck.provider(DocumentsTable_Factory.create(provideSchedulerProvider));
      this.tokenTableProvider = DoubleCheck.provider(TokenTable_Factory.create(provideSchedulerProvider));
      this.conversationMessagesTableProvider = DoubleCheck.provider(ConversationMessagesTable_Factory.create(provideSchedulerProvider));
      this.conversationsTableProvider = DoubleCheck.provider(ConversationsTable_Factory.create(provideSchedulerProvider));
      this.conversationAgentJoinTimesTableProvider = DoubleCheck.provider(ConversationAgentJoinTimesTable_Factory.create(provideSchedulerProvider));
      this.agentTableProvider = DoubleCheck.provider(AgentTable_Factory.create(provideSchedulerProvider));
      this.attachmentTableProvider = DoubleCheck.provider(AttachmentTable_Factory.create(provideSchedulerProvider));
      this.futurePaymentTableProvider = DoubleCheck.provider(FuturePaymentTable_Factory.create(provideSchedulerProvider));
      this.chooseNounTableProvider = DoubleCheck.provider(ChooseNounTable_Factory.create(provideSchedulerProvider));
      this.autoReplyTableProvider = DoubleCheck.provider(AutoReplyTable_Factory.create(provideSchedulerProvider));
      this.nounTableProvider = DoubleCheck.provider(NounTable_Factory.create(provideSchedulerProvider));
      this.conversationsAbilitiesTableProvider = DoubleCheck.provider(ConversationsAbilitiesTable_Factory.create(provideSchedulerProvider));
      this.travelNoticeTableProvider = DoubleCheck.provider(TravelNoticeTable_Factory.create(provideSchedulerProvider));
      this.availableDashboardCardsTableProvider = DoubleCheck.provider(AvailableDashboardCardsTable_Factory.create(provideSchedulerProvider));
      this.dashboardCardConfigurationsTableProvider = DoubleCheck.provider(DashboardCardConfigurationsTable_Factory.create(provideSchedulerProvider));
      this.dashboardConfigurationTableProvider = DoubleCheck.provider(DashboardConfigurationTable_Factory.create(provideSchedulerProvider));
      this.deletionTableProvider = DoubleCheck.provider(DeletionTable_Factory.create(provideSchedulerProvider));
      this.authenticatedFormTableProvider = DoubleCheck.provider(AuthenticatedFormTable_Factory.create(provideSchedulerProvider));
      this.authenticatedFormSubmissionTableProvider = DoubleCheck.provider(AuthenticatedFormSubmissionTable_Factory.create(provideSchedulerProvider));
      this.payeeTableProvider = DoubleCheck.provider(PayeeTable_Factory.create(provideSchedulerProvider));
      this.achEntitlementsTableProvider = DoubleCheck.provider(AchEntitlementsTable_Factory.create(provideSchedulerProvider));
      this.organizationSummaryTableProvider = DoubleCheck.provider(OrganizationSummaryTable_Factory.create(provideSchedulerProvider));
      this.userEntitlementsTableProvider = DoubleCheck.provider(UserEntitlementsTable_Factory.create(provideSchedulerProvider));
      this.organizationUserTableProvider = DoubleCheck.provider(OrganizationUserTable_Factory.create(provideSchedulerProvider));
      // The table list is built from the 49 table providers passed here. Each argument has a
      // distinct Provider type, so a swapped or missing argument fails to compile rather than
      // wiring the wrong table. The list sees only the tables passed in. It is cached, and the
      // database fields provider is built from it, so both are fixed for the session once first
      // used.
      this.provideDatabaseFieldsProvider = DoubleCheck.provider(DatabaseConfigurationFieldsModule_ProvideDatabaseFieldsFactory.create(databaseConfigurationFieldsModule, provideTableListProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTableListFactory.create(databaseConfigurationModule, userTableProvider, institutionTableProvider, accountToCardTableProvider, accountTableProvider, accountEntitlementsTableProvider, merchantTableProvider, alertTableProvider, billTableProvider, transactionTableProvider, messageTableProvider, externalTransferAccountTableProvider, pendingExternalTransferAccountTableProvider, paymentTableProvider, tagTableProvider, transactionImageTableProvider, depositTableProvider, depositAccountTableProvider, cardTableProvider, transferAccountTableProvider, transferTableProvider, institutionDocumentSettingsTableProvider, userPreferencesTableProvider, institutionLinkTableProvider, perAccountDocumentSettingsTableProvider, allAccountsDocumentSettingsTableProvider, documentsTableProvider, tokenTableProvider, conversationMessagesTableProvider, conversationsTableProvider, conversationAgentJoinTimesTableProvider, agentTableProvider, attachmentTableProvider, futurePaymentTableProvider, chooseNounTableProvider, autoReplyTableProvider, nounTableProvider, conversationsAbilitiesTableProvider, travelNoticeTableProvider, availableDashboardCardsTableProvider, dashboardCardConfigurationsTableProvider, dashboardConfigurationTableProvider, deletionTableProvider, authenticatedFormTableProvider, authenticatedFormSubmissionTableProvider, payeeTableProvider, achEntitlementsTableProvider, organizationSummaryTableProvider, userEntitlementsTableProvider, organizationUserTableProvider))));
      // The table registry takes no inputs beyond the module.
      this.provideTableRegistryProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTableRegistryFactory.create(databaseConfigurationModule));
      this.provideDatabaseMigrationStorageProvider = DatabaseConfigurationModule_ProvideDatabaseMigrationStorageFactory.create(databaseConfigurationModule, provideLocalUserId$application_productionComenityReleaseProvider);
      this.provideKeyGeneratorProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideKeyGeneratorFactory.create(databaseConfigurationModule));
      // Unscoped: every get builds a new migration from the cached fields and key generator. The
      // database manager is cached, so in practice it takes one migration, at its first creation.
      this.provideDatabaseMigrationProvider = DatabaseConfigurationModule_ProvideDatabaseMigrationFactory.create(databaseConfigurationModule, provideDatabaseFieldsProvider, provideDatabaseMigrationStorageProvider, provideKeyGeneratorProvider);
      this.userLocalDataSourceProvider = DoubleCheck.provider(UserDi_UserLocalDataSourceFactory.create(userDi, provideUserDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideUserDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDatabaseManagerFactory.create(databaseConfigurationModule, databaseBuilderManagerProvider, provideDatabaseFieldsProvider, provideTableRegistryProvider, provideDatabaseMigrationProvider, provideKeyGeneratorProvider)), userTableProvider, appComponent.provideUserManagerProvider, provideLocalUserId$application_productionComenityReleaseProvider))));
      this.provideGripBusProvider = DoubleCheck.provider(GripLibMiscModule_ProvideGripBusFactory.create(gripLibMiscModule));
      // The token DAO is assigned inline before the token local data source wraps it. Both are
      // cached, so the authentication interceptor and the passcode interceptor read the same token
      // source.
      this.provideTokenLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTokenLocalDataSourceFactory.create(databaseConfigurationModule, provideTokenDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTokenDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, tokenTableProvider))));
      // Cached time source, shared by the authentication interceptor and the institution link DAO.
      this.provideCurrentTimeProvider = DoubleCheck.provider(GripLibMiscModule_ProvideCurrentTimeProviderFactory.create(gripLibMiscModule));
      // Unscoped: each builder request makes a new interceptor, but all of them share the cached
      // token source and time provider.
      this.provideAuthenticationInterceptorProvider = OperationModule_ProvideAuthenticationInterceptorFactory.create(operationModule, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider);
      // The passcode generator and the passcode interceptor on the next line are both unscoped, so
      // each get builds new ones over the same token source.
      this.provideTimeBasedPasscodeGeneratorProvider = OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.create(operationModule);
      this.provideTimeBasedPasscodeInterceptorProvider = OperationModule_ProvideTimeBasedPasscodeInterceptorFactory.create(operationModule, provideTokenLocalDataSourceProvider, provideTimeBasedPasscodeGeneratorProvider);
      // Assigned before the etag model because the etag model takes it as an input. Both are keyed
      // by the context and the local user id.
      this.versionModelProvider = DoubleCheck.provider(ManagerModule_VersionModelFactory.create(managerModule, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.etagModelProvider = DoubleCheck.provider(ManagerModule_EtagModelFactory.create(managerModule, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider, versionModelProvider));
      // Repository and interceptor are cached in that order, so the HTTP client's etag interceptor
      // sees the same per-session repository.
      this.provideEtagRepositoryProvider = DoubleCheck.provider(OperationModule_ProvideEtagRepositoryFactory.create(operationModule, etagModelProvider));
      this.provideEtagInterceptorProvider = DoubleCheck.provider(OperationModule_ProvideEtagInterceptorFactory.create(operationModule, provideEtagRepositoryProvider));
      // One cookie jar per session component. Cookies held in it end with that component.
      this.provideCookieJarProvider = DoubleCheck.provider(OperationModule_ProvideCookieJarFactory.create(operationModule));
      this.provideChuckerInterceptorProvider = DoubleCheck.provider(OperationModule_ProvideChuckerInterceptorFactory.create(operationModule, provideContext$application_productionComenityReleaseProvider));
      this.provideOkHttpClientBuilderProvider = OperationModule_ProvideOkHttpClientBuilderFactory.create(operationModule, provideAuthenticationInterceptorProvider, provideTimeBasedPasscodeInterceptorProvider, provideEtagInterceptorProvider, provideCookieJarProvider, provideChuckerInterceptorProvider);
      // Cached, so every API provider below shares this single client and its interceptors and
      // cookie jar.
      this.provideOkHttpClientProvider = DoubleCheck.provider(OperationModule_ProvideOkHttpClientFactory.create(operationModule, provideOkHttpClientBuilderProvider));
      // Unscoped dispatcher provider, shared as an input by the account API and the task API.
      this.provideDispatcherProvider = OperationModule_ProvideDispatcherProviderFactory.create(operationModule);
      this.provideAccountApiProvider = OperationModule_ProvideAccountApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      this.requireCurrentUserUseCaseProvider = UserDi_RequireCurrentUserUseCaseFactory.create(userDi, userLocalDataSourceProvider);
      // The link DAO takes the current time provider as well as the shared database manager.
      this.provideInstitutionLinkDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionLinkDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, institutionLinkTableProvider, provideCurrentTimeProvider));
      // The link local data source is assigned before the institution DAO on the next line, which
      // takes it as an input.
      this.provideInstitutionLinkLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionLinkLocalDataSourceFactory.create(databaseConfigurationModule, provideInstitutionLinkDaoProvider));
      this.provideInstitutionDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideInstitutionDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, provideInstitutionLinkLocalDataSourceProvider, institutionTableProvider));
      // The institution local data source is unscoped, so each get gives a new wrapper over the
      // same cached institution DAO. The primary-institution use case on the next line is built on
      // it.
      this.institutionLocalDataSourceProvider = InstitutionDi_InstitutionLocalDataSourceFactory.create(institutionDi, provideInstitutionDaoProvider);
      this.requirePrimaryInstitutionUseCaseProvider = InstitutionDi_RequirePrimaryInstitutionUseCaseFactory.create(institutionDi, institutionLocalDataSourceProvider);
      // Cached per session and built from the session's bus.
      this.defaultApiErrorHandlerProvider = DoubleCheck.provider(LibraryModule_DefaultApiErrorHandlerFactory.create(libraryModule, provideGripBusProvider));
      this.provideTaskApiProvider = OperationModule_ProvideTaskApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      this.provideAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAccountDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, accountTableProvider));
      this.accountLocalDataSourceProvider = AccountDi_AccountLocalDataSourceFactory.create(accountDi, provideAccountDaoProvider);
      // Deposit and deposit account each follow the same pattern: a cached DAO over the shared
      // database manager, then a cached local data source over that DAO.
      this.provideDepositDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, depositTableProvider));
      this.provideDepositLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositLocalDataSourceFactory.create(databaseConfigurationModule, provideDepositDaoProvider));
      this.provideDepositAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositAccountDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, depositAccountTableProvider));
      this.provideDepositAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDepositAccountLocalDataSourceFactory.create(databaseConfigurationModule, provideDepositAccountDaoProvider));
      // Cached. It takes the account local data source, the scheduler and the bus, all of which
      // must already be assigned.
      this.syncStatusModelProvider = DoubleCheck.provider(GripLibMiscModule_SyncStatusModelFactory.create(gripLibMiscModule, accountLocalDataSourceProvider, provideSchedulerProvider, provideGripBusProvider));
      // Unscoped application provider, used only by the analytics flag on the next line.
      this.getApplication$application_productionComenityReleaseProvider = GripLibModule_GetApplication$application_productionComenityReleaseFactory.create(gripLibModule);
      // Cached, so the value computed on the first get is kept for the life of this session
      // component and is not re-read from the application afterwards.
      this.provideShouldCollectAnalyticsProvider = DoubleCheck.provider(GripLibMiscModule_ProvideShouldCollectAnalyticsFactory.create(gripLibMiscModule, getApplication$application_productionComenityReleaseProvider));
    }

  }

}
