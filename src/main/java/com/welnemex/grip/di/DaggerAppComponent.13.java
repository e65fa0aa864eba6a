package com.welnemex.grip.di;
import android.content.Context;
import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase;
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase;
import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_DashboardCardDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_PayeeDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAlertDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideCardDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideMessageDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePaymentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTagDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransactionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransactionImageDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory;
import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.database.payment.FuturePaymentTable;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.payee.PayeeApiService;
import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.payee.persistence.PayeeLocalDataSource;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.payment.persistence.PaymentLocalDataSource;
import com.welnemex.android.paymentcard.network.PaymentCardNetworkService;
import com.welnemex.android.paymentcard.persistence.PaymentCardDao;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import com.welnemex.android.sync.usecase.SyncStarter;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;
import com.welnemex.grip.GripLibApplication;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibMiscModule_AppVersionProviderFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideFirebasePerformanceFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideSyncTimingCoordinatorFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideDeviceProvider$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideOnTasksCancelledListener$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvideOnTasksCompletedListener$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.GripLibModule_ProvidePushNotificationInfoProvider$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.ManagerModule_DocumentDisclosureManagerFactory;
import com.welnemex.grip.module.ManagerModule_ProvideDeveloperOptionsManagerFactory;
import com.welnemex.grip.module.ManagerModule_ProvideEulaManagerFactory;
import com.welnemex.grip.module.ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDashboardApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDeviceApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDocumentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideExternalTransferAccountsApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideHttpClientFactory;
import com.welnemex.grip.module.OperationModule_ProvideMessageApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePayeeApiFactory;
import com.welnemex.grip.module.OperationModule_ProvidePaymentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideSyncApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTaskManagerFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserAgreementApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideUserApiFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_BillPayFetchUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncAlertsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncMessagesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPayeesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncPaymentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncUserPreferencesUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_AccountEntitlementsLocalDataSourceFactory;
import com.welnemex.grip.module.di.AccountDi_AlertNetworkServiceFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetEnabledDisplayAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_IsUserOverAccountThresholdUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.CardManagementDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DashboardDi_ProvideDashboardCardLocalDataSourceFactory;
import com.welnemex.grip.module.di.DashboardDi_SyncDashboardUseCaseFactory;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.FsccDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_ConversationAbilitiesLocalDataSourceFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.MessageDi_ProvideAlertLocalDataSourceFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageLocalDataSourceFactory;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PayeeDi_PayeeLocalDataSourceFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeRetrofitServiceFactory;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentCardDi_PaymentCardNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.PaymentDi_PaymentLocalDataSourceFactory;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_SyncAccountsTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_TagLocalDataSourceFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionLocalDataSourceFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionNetworkServiceFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSyncModelFactory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_GetCurrentUserUseCaseFactory;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_CheckAppVersionFactory;
import com.welnemex.grip.sync.SyncModule_FetchFactory;
import com.welnemex.grip.sync.SyncModule_SyncAccountEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncAlertsFactory;
import com.welnemex.grip.sync.SyncModule_SyncCardsFactory;
import com.welnemex.grip.sync.SyncModule_SyncConversationsAbilitiesFactory;
import com.welnemex.grip.sync.SyncModule_SyncDashboardFactory;
import com.welnemex.grip.sync.SyncModule_SyncDepositsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDeviceAndRegistrationFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentAccountSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentDisclosureAcceptanceFactory;
import com.welnemex.grip.sync.SyncModule_SyncDocumentsDisclosureFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionDocumentSettingsFactory;
import com.welnemex.grip.sync.SyncModule_SyncInstitutionFactory;
import com.welnemex.grip.sync.SyncModule_SyncMessagesFactory;
import com.welnemex.grip.sync.SyncModule_SyncPayeesFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsConfigurationFactory;
import com.welnemex.grip.sync.SyncModule_SyncPaymentsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransactionsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncTransfersFactory;
import com.welnemex.grip.sync.SyncModule_SyncUserFactory;
import com.welnemex.grip.sync.SyncModule_SyncUserPreferencesFactory;
import com.welnemex.grip.sync.SyncModule_UpdatedSinceLocalDataSourceFactory;
import com.welnemex.grip.transfer.TransferModule;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import java.time.Clock;
import java.util.UUID;

import javax.inject.Provider;

import okhttp3.CookieJar;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * A self reference under a fixed name, so code holding the app component reaches its providers
   * as appComponent.x.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Session-scoped graph. Every provider wrapped in DoubleCheck yields one instance per
   * UserSessionComponentImpl, and a new session builds new ones. Providers not wrapped in
   * DoubleCheck build a fresh object on every get().
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Provider fields are assigned after construction, which is why they aren't final. They stay
     * null until assigned, and any factory that captured one while it was null fails on first
     * get().
     */
    private Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider;

    private Provider<AccountEntitlementsTable> accountEntitlementsTableProvider;

    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AccountToCardTable> accountToCardTableProvider;

    private Provider<AlertNetworkService> alertNetworkServiceProvider;

    private Provider<AlertTable> alertTableProvider;

    private Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider;

    private Provider<AppVersionProvider> appVersionProvider;

    private Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider;

    private Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider;

    /**
     * The field holds a Provider<BuildLevelInstitutionProvider>. It must be assigned before the
     * app version and institution syncs capture it.
     */
    private Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;

    /**
     * Assigned a DelegateFactory rather than a concrete factory, so consumers can be wired before
     * the real executor provider is known.
     */
    private Provider<BusTaskExecutor> busTaskExecutorProvider;

    private Provider<CardTable> cardTableProvider;

    /**
     * Despite the field name, this supplies AppUpdateCheck.
     */
    private Provider<AppUpdateCheck> checkAppVersionProvider;

    private Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider;

    private Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider;

    private Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider;

    private Provider<DashboardCardDao> dashboardCardDaoProvider;

    private Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

    /**
     * Despite the field name, this supplies SyncStarter.
     */
    private Provider<SyncStarter> fetchProvider;

    private Provider<FuturePaymentTable> futurePaymentTableProvider;

    private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

    /**
     * Fed into the sync timing coordinator together with Firebase performance.
     */
    private Provider<GripLibApplication> getApplication$application_productionComenityReleaseProvider;

    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<GetEnabledDisplayAccountsUseCase> getEnabledDisplayAccountsUseCaseProvider;

    private Provider<GetRemoteConversationsUseCase> getRemoteConversationsUseCaseProvider;

    private Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider;

    private Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

    private Provider<IsUserOverAccountThresholdUseCase> isUserOverAccountThresholdUseCaseProvider;

    private Provider<MessageTable> messageTableProvider;

    private Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

    private Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

    private Provider<PayeeDao> payeeDaoProvider;

    private Provider<PayeeLocalDataSource> payeeLocalDataSourceProvider;

    private Provider<PayeeApiService> payeeRetrofitServiceProvider;

    private Provider<PayeeTable> payeeTableProvider;

    private Provider<PaymentCardNetworkService> paymentCardNetworkServiceProvider;

    private Provider<PaymentLocalDataSource> paymentLocalDataSourceProvider;

    private Provider<PaymentTable> paymentTableProvider;

    private Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider;

    private Provider<AccountEntitlementsDao> provideAccountEntitlementsDaoProvider;

    private Provider<AlertDao> provideAlertDaoProvider;

    private Provider<AlertLocalDataSource> provideAlertLocalDataSourceProvider;

    /**
     * One of the interceptors stacked into provideHttpClientProvider.
     */
    private Provider<AuthenticationInterceptor> provideAuthenticationInterceptorProvider;

    private Provider<PaymentCardDao> provideCardDaoProvider;

    /**
     * Also stacked into provideHttpClientProvider, so it sits on the transaction, alert and
     * payment card clients.
     */
    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    /**
     * Used by the payments sync, which takes a Clock rather than the current time provider.
     */
    private Provider<Clock> provideClockProvider;

    /**
     * Passed, with the local user id, to every memoized manager built in this method.
     */
    private Provider<Context> provideContext$application_productionComenityReleaseProvider;

    private Provider<ConversationsAbilitiesDao> provideConversationsAbilitiesDaoProvider;

    /**
     * The cookie jar for the provideHttpClientProvider client path only.
     */
    private Provider<CookieJar> provideCookieJarProvider;

    /**
     * The time source handed to the alert, message, card, user preferences and device registration
     * providers.
     */
    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<DashboardApi> provideDashboardApiProvider;

    private Provider<DashboardCardLocalDataSource> provideDashboardCardLocalDataSourceProvider;

    /**
     * Every DAO factory in this method takes this manager, so it must be assigned before the first
     * DAO line.
     */
    private Provider<AndroidDatabaseManager> provideDatabaseManagerProvider;

    private Provider<DepositAccountLocalDataSource> provideDepositAccountLocalDataSourceProvider;

    private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;

    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

    /**
     * Wires the session graph's sync, DAO and network providers. It reads providers it doesn't
     * assign, such as provideOkHttpClientProvider, provideDispatcherProvider,
     * provideDatabaseManagerProvider, requireCurrentUserUseCaseProvider,
     * provideEtagRepositoryProvider and defaultApiErrorHandlerProvider. Those must already hold
     * their final values when this runs, because every factory here captures them by value.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(AccountsModule accountsModuleParam, ActivityModule activityModuleParam,
        AlertsConfigurationModule alertsConfigurationModuleParam, BillPayModule billPayModuleParam,
        CardManagementModule cardManagementModuleParam,
        ConversationsIntegrationModule conversationsIntegrationModuleParam,
        DatabaseConfigurationModule databaseConfigurationModuleParam,
        DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        DecoratorModule decoratorModuleParam, FragmentModule fragmentModuleParam,
        GripLibModule gripLibModuleParam, GripLibMiscModule gripLibMiscModuleParam,
        LibraryModule libraryModuleParam, ManagerModule managerModuleParam, SyncModule syncModuleParam,
        SyncLayerModule syncLayerModuleParam, UseCaseModule useCaseModuleParam,
        InstitutionModule institutionModuleParam, InstitutionLocationsModule institutionLocationsModuleParam,
        LoginModule loginModuleParam, OperationModule operationModuleParam,
        PasswordModule passwordModuleParam, MessageModule messageModuleParam,
        NavigationModule navigationModuleParam, AccountDi accountDiParam, AchDi achDiParam,
        AlertConfigDi alertConfigDiParam, AuthDi authDiParam, CardManagementDi cardManagementDiParam,
        CoilDi coilDiParam, DashboardDi dashboardDiParam, DepositDi depositDiParam,
        DeveloperOptionsDi developerOptionsDiParam, DialogDi dialogDiParam, DocumentDi documentDiParam,
        EnsentaDi ensentaDiParam, ExternalTransferAccountDi externalTransferAccountDiParam,
        FsccDi fsccDiParam, HighRiskDi highRiskDiParam, InstitutionDi institutionDiParam,
        InstitutionLinkDi institutionLinkDiParam, MessageDi messageDiParam,
        OrganizationDi organizationDiParam, PayeeDi payeeDiParam, PaymentDi paymentDiParam,
        PaymentCardDi paymentCardDiParam, RecoveryDi recoveryDiParam, SettingsDi settingsDiParam,
        TransactionDi transactionDiParam, TwoFactorDi twoFactorDiParam, UserDi userDiParam,
        ZelleDi zelleDiParam, SecurityModule securityModuleParam, ServiceModule serviceModuleParam,
        SettingsModule settingsModuleParam, SmallBusinessModule smallBusinessModuleParam,
        StartupModule startupModuleParam, TransferModule transferModuleParam,
        UtilModule utilModuleParam, UUID uuid) {
      // Order matters throughout this method. Each create() call copies the provider reference it
      // is given at that moment, so a field must be assigned before any line that passes it in.
      // Otherwise the factory keeps null and fails on its first get(). Here
      // provideFirebasePerformanceProvider must be set before the sync timing coordinator on the
      // next line reads it.
      this.provideFirebasePerformanceProvider = DoubleCheck.provider(GripLibMiscModule_ProvideFirebasePerformanceFactory.create(gripLibMiscModuleParam, provideShouldCollectAnalyticsProvider));
      this.provideSyncTimingCoordinatorProvider = DoubleCheck.provider(GripLibMiscModule_ProvideSyncTimingCoordinatorFactory.create(gripLibMiscModuleParam, getApplication$application_productionComenityReleaseProvider, provideFirebasePerformanceProvider));
      // The API factories built from provideOkHttpClientProvider and provideDispatcherProvider
      // (dashboard, sync, user, payee, message, payment, device, document, external transfer
      // accounts) aren't memoized here. Each consumer get() goes back to the factory.
      this.provideDashboardApiProvider = OperationModule_ProvideDashboardApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // DoubleCheck memoizes the first get() with locking, so all consumers in this session share
      // one DAO. The three dashboard table providers and the database manager must be assigned
      // before this line.
      this.dashboardCardDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_DashboardCardDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, availableDashboardCardsTableProvider, dashboardCardConfigurationsTableProvider, dashboardConfigurationTableProvider));
      // This local data source is not memoized here, so each get() builds a new one. Every copy
      // still wraps the single session DashboardCardDao from the line above.
      this.provideDashboardCardLocalDataSourceProvider = DashboardDi_ProvideDashboardCardLocalDataSourceFactory.create(dashboardDiParam, dashboardCardDaoProvider);
      this.syncDashboardUseCaseProvider = DashboardDi_SyncDashboardUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, provideDashboardCardLocalDataSourceProvider, requireCurrentUserUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, defaultApiErrorHandlerProvider);
      this.syncDashboardProvider = SyncModule_SyncDashboardFactory.create(syncModuleParam, syncDashboardUseCaseProvider);
      this.provideSyncApiProvider = OperationModule_ProvideSyncApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.syncAccountsProvider = SyncModule_SyncAccountsFactory.create(syncModuleParam, provideSyncApiProvider, requireCurrentUserUseCaseProvider, accountLocalDataSourceProvider, institutionLocalDataSourceProvider, provideEtagRepositoryProvider, provideSyncTimingCoordinatorProvider, defaultApiErrorHandlerProvider);
      this.provideAccountEntitlementsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAccountEntitlementsDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, accountEntitlementsTableProvider));
      this.accountEntitlementsLocalDataSourceProvider = AccountDi_AccountEntitlementsLocalDataSourceFactory.create(accountDiParam, provideAccountEntitlementsDaoProvider);
      this.syncAccountEntitlementsProvider = SyncModule_SyncAccountEntitlementsFactory.create(syncModuleParam, provideSyncApiProvider, requireCurrentUserUseCaseProvider, accountEntitlementsLocalDataSourceProvider, provideInstitutionLinkLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.provideUserApiProvider = OperationModule_ProvideUserApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.provideUserAgreementApiProvider = OperationModule_ProvideUserAgreementApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // This is memoized, so the context and local user id are read once, at the first get(). A
      // later change to the local user id within the same session doesn't reach this cached
      // manager. The developer options, document disclosure and payments configuration managers
      // built below follow the same rule.
      this.provideEulaManagerProvider = DoubleCheck.provider(ManagerModule_ProvideEulaManagerFactory.create(managerModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      // The user manager comes from the enclosing app component rather than this session. It is
      // therefore shared by every session created from that component, while the EULA manager from
      // the line before is per session.
      this.syncUserProvider = SyncModule_SyncUserFactory.create(syncModuleParam, provideUserApiProvider, provideUserAgreementApiProvider, provideEtagRepositoryProvider, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, appComponent.provideUserManagerProvider, provideEulaManagerProvider, defaultApiErrorHandlerProvider);
      this.provideUserPreferencesDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideUserPreferencesDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, userPreferencesTableProvider, provideCurrentTimeProvider));
      this.provideUserPreferencesLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideUserPreferencesLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideUserPreferencesDaoProvider));
      this.syncUserPreferencesUseCaseProvider = UseCaseModule_SyncUserPreferencesUseCaseFactory.create(useCaseModuleParam, provideUserApiProvider, defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, provideUserPreferencesLocalDataSourceProvider, provideEtagRepositoryProvider);
      this.syncUserPreferencesProvider = SyncModule_SyncUserPreferencesFactory.create(syncModuleParam, syncUserPreferencesUseCaseProvider);
      // getAccountsUseCaseProvider must be set here before the enabled-display-accounts factory on
      // the next line captures it.
      this.getAccountsUseCaseProvider = AccountDi_GetAccountsUseCaseFactory.create(accountDiParam, accountLocalDataSourceProvider);
      this.getEnabledDisplayAccountsUseCaseProvider = AccountDi_GetEnabledDisplayAccountsUseCaseFactory.create(accountDiParam, getAccountsUseCaseProvider);
      this.provideTransactionImageDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransactionImageDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, transactionImageTableProvider));
      this.provideTransactionDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransactionDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, transactionTableProvider, provideTransactionImageDaoProvider, transactionImageTableProvider));
      this.transactionLocalDataSourceProvider = TransactionDi_TransactionLocalDataSourceFactory.create(transactionDiParam, provideTransactionDaoProvider, provideTransactionImageDaoProvider);
      this.provideTagDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTagDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, tagTableProvider));
      this.tagLocalDataSourceProvider = TransactionDi_TagLocalDataSourceFactory.create(transactionDiParam, provideTagDaoProvider);
      // A second HTTP client path, distinct from provideOkHttpClientProvider. It stacks the
      // authentication, time-based passcode and etag interceptors, the cookie jar and the Chucker
      // interceptor. The transaction, alert and payment card network services below use this
      // client. It isn't memoized in this graph, so each get() asks the factory again.
      this.provideHttpClientProvider = OperationModule_ProvideHttpClientFactory.create(operationModuleParam, provideAuthenticationInterceptorProvider, provideTimeBasedPasscodeInterceptorProvider, provideEtagInterceptorProvider, provideCookieJarProvider, provideChuckerInterceptorProvider);
      this.transactionNetworkServiceProvider = TransactionDi_TransactionNetworkServiceFactory.create(transactionDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // Has no inputs besides the module and is memoized. Every SyncAccountsTransactionsUseCase
      // built by the unscoped factory below therefore shares this one sync model for the session.
      this.transactionSyncModelProvider = DoubleCheck.provider(TransactionDi_TransactionSyncModelFactory.create(transactionDiParam));
      this.syncAccountsTransactionsUseCaseProvider = TransactionDi_SyncAccountsTransactionsUseCaseFactory.create(transactionDiParam, requireCurrentUserUseCaseProvider, transactionLocalDataSourceProvider, tagLocalDataSourceProvider, transactionNetworkServiceProvider, transactionSyncModelProvider);
      this.provideDeveloperOptionsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDeveloperOptionsManagerFactory.create(managerModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.observeAccountsUseCaseProvider = AccountDi_ObserveAccountsUseCaseFactory.create(accountDiParam, accountLocalDataSourceProvider);
      this.observeEnabledDisplayAccountsUseCaseProvider = AccountDi_ObserveEnabledDisplayAccountsUseCaseFactory.create(accountDiParam, observeAccountsUseCaseProvider);
      this.isUserOverAccountThresholdUseCaseProvider = AccountDi_IsUserOverAccountThresholdUseCaseFactory.create(accountDiParam, provideDeveloperOptionsManagerProvider, observeEnabledDisplayAccountsUseCaseProvider);
      // Transaction sync combines a one-shot enabled-accounts lookup with the observed threshold
      // check and the shared sync status model. All five inputs must already be assigned.
      this.syncTransactionsProvider = SyncModule_SyncTransactionsFactory.create(syncModuleParam, getEnabledDisplayAccountsUseCaseProvider, syncAccountsTransactionsUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, syncStatusModelProvider);
      this.alertNetworkServiceProvider = AccountDi_AlertNetworkServiceFactory.create(accountDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // The alert, message, card and user preferences DAOs each receive the current time provider
      // along with their tables.
      this.provideAlertDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAlertDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, alertTableProvider, provideCurrentTimeProvider));
      this.provideAlertLocalDataSourceProvider = MessageDi_ProvideAlertLocalDataSourceFactory.create(messageDiParam, provideAlertDaoProvider);
      this.syncAlertsUseCaseProvider = UseCaseModule_SyncAlertsUseCaseFactory.create(useCaseModuleParam, alertNetworkServiceProvider, provideAlertLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      this.syncAlertsProvider = SyncModule_SyncAlertsFactory.create(syncModuleParam, syncAlertsUseCaseProvider);
      this.providePayeeApiProvider = OperationModule_ProvidePayeeApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.payeeRetrofitServiceProvider = PayeeDi_PayeeRetrofitServiceFactory.create(payeeDiParam, providePayeeApiProvider, defaultApiErrorHandlerProvider);
      // The payee DAO is memoized and must precede the payee local data source. The payee service
      // from the line before feeds both the payees sync and the bill pay fetch use case.
      this.payeeDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_PayeeDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, payeeTableProvider));
      this.payeeLocalDataSourceProvider = PayeeDi_PayeeLocalDataSourceFactory.create(payeeDiParam, payeeDaoProvider);
      this.syncPayeesUseCaseProvider = UseCaseModule_SyncPayeesUseCaseFactory.create(useCaseModuleParam, payeeRetrofitServiceProvider, payeeLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      this.syncPayeesProvider = SyncModule_SyncPayeesFactory.create(syncModuleParam, syncPayeesUseCaseProvider);
      this.billPayFetchUseCaseProvider = UseCaseModule_BillPayFetchUseCaseFactory.create(useCaseModuleParam, payeeRetrofitServiceProvider, requireCurrentUserUseCaseProvider);
      this.provideMessageApiProvider = OperationModule_ProvideMessageApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.provideMessageDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideMessageDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, messageTableProvider, provideCurrentTimeProvider));
      this.provideMessageLocalDataSourceProvider = MessageDi_ProvideMessageLocalDataSourceFactory.create(messageDiParam, provideMessageDaoProvider);
      this.syncMessagesUseCaseProvider = UseCaseModule_SyncMessagesUseCaseFactory.create(useCaseModuleParam, provideMessageApiProvider, defaultApiErrorHandlerProvider, provideMessageLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      this.syncMessagesProvider = SyncModule_SyncMessagesFactory.create(syncModuleParam, syncMessagesUseCaseProvider, syncStatusModelProvider);
      this.providePaymentApiProvider = OperationModule_ProvidePaymentApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.providePaymentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePaymentDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, paymentTableProvider, futurePaymentTableProvider));
      this.paymentLocalDataSourceProvider = PaymentDi_PaymentLocalDataSourceFactory.create(paymentDiParam, providePaymentDaoProvider);
      // The updated-since source is built over the user DAO. It must precede the payments sync use
      // case, which also takes the Clock where the DAOs take a CurrentTimeProvider.
      this.updatedSinceLocalDataSourceProvider = SyncModule_UpdatedSinceLocalDataSourceFactory.create(syncModuleParam, provideUserDaoProvider);
      this.syncPaymentsUseCaseProvider = UseCaseModule_SyncPaymentsUseCaseFactory.create(useCaseModuleParam, providePaymentApiProvider, defaultApiErrorHandlerProvider, paymentLocalDataSourceProvider, requireCurrentUserUseCaseProvider, updatedSinceLocalDataSourceProvider, provideEtagRepositoryProvider, provideClockProvider);
      this.syncPaymentsProvider = SyncModule_SyncPaymentsFactory.create(syncModuleParam, syncPaymentsUseCaseProvider);
      // A DelegateFactory stands in for the BusTaskExecutor provider, so the sync factories below
      // can capture a reference before the real provider exists. The deposits, transfers,
      // transfer-accounts and fetch factories all hold this placeholder. Until its delegate is
      // set, get() on it throws IllegalStateException, so nothing may call get() during
      // initialization. Setting the delegate twice also throws.
      this.busTaskExecutorProvider = new DelegateFactory<>();
      this.syncDepositsProvider = SyncModule_SyncDepositsFactory.create(syncModuleParam, provideSyncApiProvider, busTaskExecutorProvider, requireCurrentUserUseCaseProvider, provideDepositLocalDataSourceProvider, provideDepositAccountLocalDataSourceProvider, provideEtagRepositoryProvider, syncStatusModelProvider, defaultApiErrorHandlerProvider);
      this.paymentCardNetworkServiceProvider = PaymentCardDi_PaymentCardNetworkServiceFactory.create(paymentCardDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.provideCardDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideCardDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, cardTableProvider, accountToCardTableProvider, provideCurrentTimeProvider));
      // Unlike most local data sources in this method, this one is memoized, so one payment card
      // source per session wraps the card DAO. The transfer and travel notice sources below follow
      // the same pattern.
      this.providePaymentCardLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePaymentCardLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideCardDaoProvider));
      this.provideTravelNoticeDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTravelNoticeDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, travelNoticeTableProvider));
      this.provideTravelNoticeLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTravelNoticeLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideTravelNoticeDaoProvider));
      this.syncCardsProvider = SyncModule_SyncCardsFactory.create(syncModuleParam, syncStatusModelProvider, requireCurrentUserUseCaseProvider, paymentCardNetworkServiceProvider, providePaymentCardLocalDataSourceProvider, provideTravelNoticeLocalDataSourceProvider);
      this.provideTransferDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, transferTableProvider));
      this.provideTransferLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferLocalDataSourceFactory.create(databaseConfigurationModuleParam, provideTransferDaoProvider));
      this.syncTransfersProvider = SyncModule_SyncTransfersFactory.create(syncModuleParam, provideSyncApiProvider, provideEtagRepositoryProvider, requireCurrentUserUseCaseProvider, provideTransferLocalDataSourceProvider, syncStatusModelProvider, busTaskExecutorProvider, defaultApiErrorHandlerProvider);
      this.syncTransferAccountsProvider = SyncModule_SyncTransferAccountsFactory.create(syncModuleParam, provideSyncApiProvider, busTaskExecutorProvider, requireCurrentUserUseCaseProvider, provideEtagRepositoryProvider, provideGripBusProvider, defaultApiErrorHandlerProvider);
      this.provideDeviceApiProvider = OperationModule_ProvideDeviceApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.provideDeviceProvider$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideDeviceProvider$application_productionComenityReleaseFactory.create(gripLibModuleParam));
      this.providePushNotificationInfoProvider$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvidePushNotificationInfoProvider$application_productionComenityReleaseFactory.create(gripLibModuleParam));
      // Device registration sync needs the memoized device provider and push notification info
      // provider from the two lines above, plus the token source and dispatcher.
      this.syncDeviceAndRegistrationUseCaseProvider = UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory.create(useCaseModuleParam, provideDeviceApiProvider, defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, provideDeviceProvider$application_productionComenityReleaseProvider, providePushNotificationInfoProvider$application_productionComenityReleaseProvider, provideCurrentTimeProvider, provideTokenLocalDataSourceProvider, provideDispatcherProvider);
      this.syncDeviceAndRegistrationProvider = SyncModule_SyncDeviceAndRegistrationFactory.create(syncModuleParam, syncDeviceAndRegistrationUseCaseProvider);
      this.provideDocumentApiProvider = OperationModule_ProvideDocumentApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      this.provideDocumentSettingsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, institutionDocumentSettingsTableProvider, perAccountDocumentSettingsTableProvider, allAccountsDocumentSettingsTableProvider));
      this.provideDocumentSettingsLocalDataSourceProvider = DocumentDi_ProvideDocumentSettingsLocalDataSourceFactory.create(documentDiParam, provideDocumentSettingsDaoProvider);
      this.syncInstitutionDocumentSettingsProvider = SyncModule_SyncInstitutionDocumentSettingsFactory.create(syncModuleParam, provideDocumentApiProvider, requireCurrentUserUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      // The document disclosure manager must be assigned before both disclosure sync factories
      // below capture it. Those two syncs share this one session instance.
      this.documentDisclosureManagerProvider = DoubleCheck.provider(ManagerModule_DocumentDisclosureManagerFactory.create(managerModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.syncDocumentsDisclosureProvider = SyncModule_SyncDocumentsDisclosureFactory.create(syncModuleParam, provideDocumentApiProvider, provideDocumentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider);
      this.syncDocumentDisclosureAcceptanceProvider = SyncModule_SyncDocumentDisclosureAcceptanceFactory.create(syncModuleParam, provideDocumentApiProvider, requireCurrentUserUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, defaultApiErrorHandlerProvider);
      this.syncDocumentAccountSettingsProvider = SyncModule_SyncDocumentAccountSettingsFactory.create(syncModuleParam, provideDocumentApiProvider, requireCurrentUserUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.providePaymentsConfigurationLocalDataSourceProvider = DoubleCheck.provider(ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory.create(managerModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.syncPaymentsConfigurationUseCaseProvider = UseCaseModule_SyncPaymentsConfigurationUseCaseFactory.create(useCaseModuleParam, providePaymentApiProvider, defaultApiErrorHandlerProvider, providePaymentsConfigurationLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      this.syncPaymentsConfigurationProvider = SyncModule_SyncPaymentsConfigurationFactory.create(syncModuleParam, syncPaymentsConfigurationUseCaseProvider);
      this.fetchProvider = SyncModule_FetchFactory.create(syncModuleParam, provideSyncApiProvider, provideGripBusProvider, requirePrimaryInstitutionUseCaseProvider, requireCurrentUserUseCaseProvider, busTaskExecutorProvider, defaultApiErrorHandlerProvider);
      // appVersionProvider is a field of type Provider<AppVersionProvider>. It is memoized and
      // must precede the app version check on the next line.
      this.appVersionProvider = DoubleCheck.provider(GripLibMiscModule_AppVersionProviderFactory.create(gripLibMiscModuleParam, versionModelProvider));
      // The app version check and the institution sync both read the institution local data source
      // and buildLevelInstitutionProvider. Those fields are not assigned in this method, so they
      // must be set before it runs.
      this.checkAppVersionProvider = SyncModule_CheckAppVersionFactory.create(syncModuleParam, provideSyncApiProvider, appVersionProvider, institutionLocalDataSourceProvider, defaultApiErrorHandlerProvider, buildLevelInstitutionProvider);
      // getCurrentUserUseCaseProvider must be set before syncInstitutionProvider captures it on
      // the next line. Other syncs use requireCurrentUserUseCaseProvider instead.
      this.getCurrentUserUseCaseProvider = UserDi_GetCurrentUserUseCaseFactory.create(userDiParam, userLocalDataSourceProvider);
      this.syncInstitutionProvider = SyncModule_SyncInstitutionFactory.create(syncModuleParam, provideSyncApiProvider, institutionLocalDataSourceProvider, getCurrentUserUseCaseProvider, provideEtagRepositoryProvider, provideEulaManagerProvider, provideDeveloperOptionsManagerProvider, defaultApiErrorHandlerProvider, buildLevelInstitutionProvider);
      this.provideOnTasksCancelledListener$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideOnTasksCancelledListener$application_productionComenityReleaseFactory.create(gripLibModuleParam));
      this.provideOnTasksCompletedListener$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideOnTasksCompletedListener$application_productionComenityReleaseFactory.create(gripLibModuleParam));
      this.provideTaskManagerProvider = DoubleCheck.provider(OperationModule_ProvideTaskManagerFactory.create(operationModuleParam, provideOnTasksCancelledListener$application_productionComenityReleaseProvider, provideOnTasksCompletedListener$application_productionComenityReleaseProvider, provideDispatcherProvider));
      this.getRemoteConversationsUseCaseProvider = ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.provideConversationsAbilitiesDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationsAbilitiesDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, conversationsAbilitiesTableProvider));
      this.conversationAbilitiesLocalDataSourceProvider = InstitutionDi_ConversationAbilitiesLocalDataSourceFactory.create(institutionDiParam, provideConversationsAbilitiesDaoProvider);
      this.syncConversationsAbilitiesProvider = SyncModule_SyncConversationsAbilitiesFactory.create(syncModuleParam, provideSyncApiProvider, conversationAbilitiesLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.provideExternalTransferAccountsApiProvider = OperationModule_ProvideExternalTransferAccountsApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
    }
  }
}
