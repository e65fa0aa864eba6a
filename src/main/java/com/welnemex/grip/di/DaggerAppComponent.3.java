package com.welnemex.grip.di;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import coil.ImageLoader;

import com.welnemex.android.account.network.AccountApi;
import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.usecase.GetAccountNumberUseCase;
import com.welnemex.android.account.usecase.GetAccountRewardsUseCase;
import com.welnemex.android.ach.legacy.network.AchBatchNetworkService;
import com.welnemex.android.ach.legacy.usecase.GetAchBatchUseCase;
import com.welnemex.android.ach.legacy.usecase.GetAchBatchesUseCase;
import com.welnemex.android.aggtransfer.network.AggTransferApi;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alertconfig.api.AlertConfigApi;
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory;
import com.welnemex.android.alertconfig.network.AlertConfigApiService;
import com.welnemex.android.alertconfig.repository.AccountAlertRepository;
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource;
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource;
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase;
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase;
import com.welnemex.android.auth.fraud.NuDetectManager;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import com.welnemex.android.common.ui.welnemex.BiometricUtil;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeDetector;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory;
import com.welnemex.android.dashboard.navigation.AdNavigator;
import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory;
import com.welnemex.android.database.conversation.AgentDao;
import com.welnemex.android.database.conversation.AttachmentDao;
import com.welnemex.android.database.conversation.AuthenticatedFormsDao;
import com.welnemex.android.database.conversation.AutoReplyDao;
import com.welnemex.android.database.conversation.ChooseNounDao;
import com.welnemex.android.database.conversation.ConversationMessagesDao;
import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.database.conversation.DeletionDao;
import com.welnemex.android.database.conversation.NounDao;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable;
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator;
import com.welnemex.android.deposit.persistence.DepositDao;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.network.DepositAccountApi;
import com.welnemex.android.depositaccount.persistence.DepositAccountDao;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.document.network.DocumentApi;
import com.welnemex.android.document.persistence.DocumentDao;
import com.welnemex.android.document.persistence.DocumentSettingsDao;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase;
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase;
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase;
import com.welnemex.android.enrollment.network.UserEnrollmentApi;
import com.welnemex.android.ensenta.api.EnsentaApi;
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase;
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult;
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory;
import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.BatchItemIdRepository;
import com.welnemex.android.ensenta.usecase.AddBatchItemResult;
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams;
import com.welnemex.android.ensenta.usecase.CreateBatchResult;
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams;
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase;
import com.welnemex.android.ensenta.usecase.GetAccountsResult;
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase;
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase;
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult;
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.highrisk.network.HighRiskApi;
import com.welnemex.android.institution.network.InstitutionApi;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionDao;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.message.network.MessageApi;
import com.welnemex.android.message.persistence.MessageDao;
import com.welnemex.android.message.persistence.MessageLocalDataSource;
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory;
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory;
import com.welnemex.android.message.view.WelnemexMobileConversationDetailsViewModelFactory;
import com.welnemex.android.message.view.MessageDualPaneViewModelFactory;
import com.welnemex.android.message.view.MessageFragmentFactory;
import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.payee.presentation.EditPayeeViewModel;
import com.welnemex.android.payee.usecase.ObservePayeeUseCase;
import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory;
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel;
import com.welnemex.android.payment.signin.usecase.BillPaySignInUseCase;
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetFundModelPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.PostBillPayEnrollmentUseCase;
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardDao;
import com.welnemex.android.paymentcard.usecase.FetchAdvancedCardRulesUseCase;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SingleUseCase;
import com.welnemex.android.wire.legacy.usecase.GetWiresUseCase;
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource;
import com.welnemex.grip.logging.LogFileUtil;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;

import io.ktor.client.HttpClient;

import java.time.Clock;
import java.util.UUID;

import javax.inject.Provider;

import kotlin.Unit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * UserSessionComponentImpl is a static nested class, so it holds no hidden reference to an
 * enclosing DaggerAppComponent instance. Anything it needs from the application level has to be
 * handed to it explicitly.
 */
public final class DaggerAppComponent implements AppComponent {
  /** Provider fields that supply the objects one signed-in user session needs. */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * None of these fields is final or given a value where it is declared, so each stays null
     * until it is assigned. Calling get() on one before that assignment throws a
     * NullPointerException, so every field must be assigned before the session graph is used.
     * Holding a Provider instead of the object means nothing is built until get() is called.
     * Whether repeated get() calls return one shared instance or a new one depends on how each
     * binding is scoped, so callers must not assume either.
     */
    private Provider<Boolean> provideIsTabletProvider;

    private Provider<AdNavigator> provideAdNavigatorProvider;

    private Provider<DeepLinkNavigator> provideDeepLinkNavigatorProvider;

    private Provider<LogFileUtil> provideLogFileUtilProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<MessageFragmentFactory> provideMessageFragmentFactoryProvider;

    private Provider<MessageDetailsViewModelFactory> provideMessageDetailsViewModelFactoryProvider;

    private Provider<AlertDetailsViewModelFactory> provideAlertDetailsViewModelFactoryProvider;

    private Provider<AlertConfigFragmentFactory> provideAlertConfigFragmentFactoryProvider;

    private Provider<MessageDualPaneViewModelFactory> provideMessageDualPaneViewModelFactoryProvider;

    private Provider<WelnemexMobileConversationDetailsViewModelFactory> provideWelnemexMobileConversationDetailsViewModelFactoryProvider;

    private Provider<AccountNounSearchViewModelFactory> provideAccountNounSearchViewModelFactoryProvider;

    private Provider<PluginCardActionViewModelFactory> pluginCardActionViewModelFactoryProvider;

    private Provider<EnsentaFragmentFactory> provideEnsentaFragmentFactoryProvider;

    private Provider<PaymentRoutingViewModelFactory> paymentRoutingViewModelFactoryProvider;

    private Provider<EditPayeeViewModel.Factory> provideEditPayeeViewModelFactoryProvider;

    private Provider<PaymentsUnableToEnrollViewModel.Factory> paymentsUnableToEnrollViewModelFactoryProvider;

    private Provider<GripBus> provideGripBusProvider;

    private Provider<AddSubsequentCheckUseCase> provideAddSubsequentCheckUseCaseProvider;

    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<FirebasePerformance> provideFirebasePerformanceProvider;

    private Provider<BiometricUtil> provideBiometricUtilProvider;

    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider;

    private Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider;

    private Provider<AuthenticationInterceptor> provideAuthenticationInterceptorProvider;

    private Provider<PaymentTable> paymentTableProvider;

    private Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider;

    private Provider<PostBillPayEnrollmentUseCase> postBillPayEnrollmentUseCaseProvider;

    private Provider<AccountAlertRepository> provideAccountAlertRepositoryProvider;

    private Provider<AccountApi> provideAccountApiProvider;

    private Provider<AccountDao> provideAccountDaoProvider;

    private Provider<AccountEntitlementsDao> provideAccountEntitlementsDaoProvider;

    private Provider<AchBatchNetworkService> provideAchBatchNetworkServiceProvider;

    /**
     * This field and the ones at 284, 358, 378 and 380 share the raw type SingleUseCase. An
     * injection key includes the full generic type, so they stay distinct only through their type
     * arguments. Changing or erasing an argument can make two of them collide or wire a different
     * binding.
     */
    private Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> provideAddBatchItemUseCaseProvider;

    private Provider<AdvancedCardRulesRepository> provideAdvancedCardRulesRepositoryProvider;

    private Provider<AgentDao> provideAgentDaoProvider;

    private Provider<AggTransferApi> provideAggTransferApiProvider;

    private Provider<AlertConfigApi> provideAlertConfigApiProvider;

    private Provider<AlertConfigApiService> provideAlertConfigApiServiceProvider;

    private Provider<AlertDao> provideAlertDaoProvider;

    private Provider<AlertLocalDataSource> provideAlertLocalDataSourceProvider;

    private Provider<AppThemeManager> provideAppThemeManagerProvider;

    private Provider<Application> provideApplication$application_productionComenityReleaseProvider;

    private Provider<AttachmentDao> provideAttachmentDaoProvider;

    private Provider<AuthenticatedFormsDao> provideAuthenticatedFormsDaoProvider;

    private Provider<AutoReplyDao> provideAutoReplyDaoProvider;

    private Provider<AvailableAccountAlertsDataSource> provideAvailableAccountAlertsDataSourceProvider;

    private Provider<AvailableUserAlertsDataSource> provideAvailableUserAlertsDataSourceProvider;

    /**
     * This binding is keyed only by the plain type String. A second String binding in the same
     * graph with no distinguishing qualifier could not be told apart from this one.
     */
    private Provider<String> provideBaseUrlProvider;

    private Provider<BatchItemIdRepository> provideBatchItemIdRepositoryProvider;

    private Provider<BillPaySignInUseCase> provideBillPaySignInUseCaseProvider;

    private Provider<PaymentCardDao> provideCardDaoProvider;

    private Provider<ChooseNounDao> provideChooseNounDaoProvider;

    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    private Provider<Clock> provideClockProvider;

    private Provider<ConnectivityManager> provideConnectivityManager$application_productionComenityReleaseProvider;

    private Provider<Context> provideContext$application_productionComenityReleaseProvider;

    private Provider<ConversationLocalDataSource> provideConversationDataSourceProvider;

    private Provider<ConversationMessagesDao> provideConversationMessagesDaoProvider;

    private Provider<ConversationsAbilitiesDao> provideConversationsAbilitiesDaoProvider;

    private Provider<ConversationsDao> provideConversationsDaoProvider;

    private Provider<CookieJar> provideCookieJarProvider;

    private Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> provideCreateBatchUseCaseProvider;

    private Provider<UserManager.UserEntry> provideCurrentUser$application_productionComenityReleaseProvider;

    private Provider<DarkModeDetector> provideDarkModeDetectorProvider;

    private Provider<DarkModeSettingManager> provideDarkModeSettingManagerProvider;

    private Provider<DashboardApi> provideDashboardApiProvider;

    private Provider<DashboardCardLocalDataSource> provideDashboardCardLocalDataSourceProvider;

    private Provider<AndroidDatabaseFields> provideDatabaseFieldsProvider;

    private Provider<AndroidDatabaseManager> provideDatabaseManagerProvider;

    private Provider<EncryptedDatabaseMigration> provideDatabaseMigrationProvider;

    private Provider<DatabaseMigrationStorage> provideDatabaseMigrationStorageProvider;

    private Provider<DeleteBatchItemUseCase> provideDeleteBatchItemUseCaseProvider;

    private Provider<DeletionDao> provideDeletionDaoProvider;

    private Provider<DepositAccountApi> provideDepositAccountApiProvider;

    private Provider<DepositAccountDao> provideDepositAccountDaoProvider;

    private Provider<DepositAccountLocalDataSource> provideDepositAccountLocalDataSourceProvider;

    private Provider<DepositDao> provideDepositDaoProvider;

    private Provider<DepositLocalDataSource> provideDepositLocalDataSourceProvider;

    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;

    private Provider<DeviceApi> provideDeviceApiProvider;

    private Provider<DeviceProvider> provideDeviceProvider$application_productionComenityReleaseProvider;

    private Provider<DocumentApi> provideDocumentApiProvider;

    private Provider<DocumentDao> provideDocumentDaoProvider;

    private Provider<DocumentSettingsDao> provideDocumentSettingsDaoProvider;

    private Provider<DocumentSettingsLocalDataSource> provideDocumentSettingsLocalDataSourceProvider;

    private Provider<UserEnrollmentApi> provideEnrollmentApiProvider;

    private Provider<EnsentaApi> provideEnsentaApiProvider;

    private Provider<EnsentaApiService> provideEnsentaApiServiceProvider;

    private Provider<EtagInterceptor> provideEtagInterceptorProvider;

    private Provider<EtagRepository> provideEtagRepositoryProvider;

    private Provider<EulaManager> provideEulaManagerProvider;

    private Provider<ExternalTransferAccountDao> provideExternalTransferAccountDaoProvider;

    private Provider<ExternalTransferAccountLocalDataSource> provideExternalTransferAccountLocalDataSourceProvider;

    private Provider<ExternalTransferAccountsApi> provideExternalTransferAccountsApiProvider;

    private Provider<FetchAdvancedCardRulesUseCase> provideFetchAdvancedCardRulesUseCaseProvider;

    private Provider<GetAccountAlertUseCase> provideGetAccountAlertUseCaseProvider;

    private Provider<GetAccountNumberUseCase> provideGetAccountNumberUseCaseProvider;

    private Provider<GetAccountRewardsUseCase> provideGetAccountRewardsUseCaseProvider;

    private Provider<SingleUseCase<Unit, GetAccountsResult>> provideGetAccountUseCaseProvider;

    private Provider<GetAchBatchUseCase> provideGetAchBatchUseCaseProvider;

    private Provider<GetAchBatchesUseCase> provideGetAchBatchesUseCaseProvider;

    private Provider<GetAddRecurringPaymentsConfigurationUseCase> provideGetAddRecurringPaymentsConfigurationUseCaseProvider;

    private Provider<GetAvailableAccountAlertCategoriesUseCase> provideGetAvailableAccountAlertCategoriesUseCaseProvider;

    private Provider<GetAvailableAccountAlertsForCategoryUseCase> provideGetAvailableAccountAlertsForCategoryUseCaseProvider;

    private Provider<GetBatchItemStatusUseCase> provideGetBatchItemStatusUseCaseProvider;

    private Provider<GetBatchStatusUseCase> provideGetBatchStatusUseCaseProvider;

    private Provider<GetCurrentUserContactInfoUseCase> provideGetCurrentUserContactInfoUseCaseProvider;

    private Provider<GetDateModelPaymentsConfigurationUseCase> provideGetDateModelPaymentsConfigurationUseCaseProvider;

    private Provider<SingleUseCase<Unit, GetDepositHistoryResult>> provideGetDepositHistoryUseCaseProvider;

    private Provider<SingleUseCase<Unit, GetDisplayAccountsResult>> provideGetDisplayAccountUseCaseProvider;

    private Provider<GetDocumentSettingsUseCase> provideGetDocumentSettingsProvider;

    private Provider<GetFundModelPaymentsConfigurationUseCase> provideGetFundModelPaymentsConfigurationUseCaseProvider;

    private Provider<GetInstitutionDocumentSettingsUseCase> provideGetInstitutionDocumentSettingsProvider;

    private Provider<GetManageRecurringPaymentsConfigurationUseCase> provideGetManageRecurringPaymentsConfigurationUseCaseProvider;

    private Provider<GetUserAlertUseCase> provideGetUserAlertUseCaseProvider;

    private Provider<GetUserAlertsUseCase> provideGetUserAlertsUseCaseProvider;

    private Provider<GetWiresUseCase> provideGetWiresUseCaseProvider;

    private Provider<HighRiskApi> provideHighRiskApiProvider;

    private Provider<HttpClient> provideHttpClientProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<com.welnemex.android.ach.legacy.usecase.InitiateAchBatchUseCase> provideInitiateAchBatchUseCaseProvider;

    private Provider<InstitutionApi> provideInstitutionApiProvider;

    private Provider<InstitutionDao> provideInstitutionDaoProvider;

    private Provider<InstitutionLinkDao> provideInstitutionLinkDaoProvider;

    private Provider<InstitutionLinkLocalDataSource> provideInstitutionLinkLocalDataSourceProvider;

    private Provider<DatabaseEncryptionKeyGenerator> provideKeyGeneratorProvider;

    private Provider<UUID> provideLocalUserId$application_productionComenityReleaseProvider;

    private Provider<MessageApi> provideMessageApiProvider;

    private Provider<MessageDao> provideMessageDaoProvider;

    private Provider<MessageLocalDataSource> provideMessageLocalDataSourceProvider;

    private Provider<NounDao> provideNounDaoProvider;

    private Provider<NuDetectManager> provideNuDetectManagerProvider;

    private Provider<ObserveDocumentSettingsDataUseCase> provideObserveDocumentSettingsDataUseCaseProvider;

    private Provider<ObserveInstitutionDocumentSettingsUseCase> provideObserveInstitutionDocumentSettingsUseCaseProvider;

    private Provider<ObservePayeeUseCase> provideObservePayeeUseCaseProvider;

    /**
     * OkHttpClient.Builder is mutable. If this binding hands out a shared instance, settings one
     * caller adds, such as extra interceptors, are seen by every later caller that builds from it.
     */
    private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

    /**
     * An OkHttpClient keeps its settings from the moment it was built. Later changes to a builder
     * do not reach clients already obtained from this provider.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;
  }
}
