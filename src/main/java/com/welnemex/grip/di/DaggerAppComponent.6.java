package com.welnemex.grip.di;

import android.content.Context;
import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource;
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.device.network.DeviceNetworkService;
import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.usecase.SyncDashboard;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideAuthenticationInterceptorFactory;
import com.welnemex.grip.module.OperationModule_ProvideDashboardApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideSyncApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeGeneratorFactory;
import com.welnemex.grip.module.OperationModule_ProvideTimeBasedPasscodeInterceptorFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_AccountLocalDataSourceFactory;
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
import com.welnemex.grip.module.di.DocumentDi_DocumentFileCacheFactory;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.FsccDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_RequirePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.SettingsDi_DeviceNetworkServiceFactory;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_RequireCurrentUserUseCaseFactory;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_SyncDashboardFactory;
import com.welnemex.grip.transfer.TransferModule;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds this instance so nested session components can reach the app-level graph through a named
   * field.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Object graph for a single user session, built with that user's localUserId. Module instances
   * arrive through the constructor, and the Provider fields are filled by the initialize methods.
   * Each private factory method below builds a new object on every call; only the Provider fields
   * can hand back a shared instance.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Parent graph passed in at construction. Session objects can depend on app-level bindings
     * through it.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Only these modules are kept after construction. Modules passed to the constructor but not
     * stored here, such as BillPayModule or ZelleDi, can be reached only inside the initialize
     * calls.
     */
    private final OperationModule operationModule;

    private final GripLibModule gripLibModule;

    private final ConversationsIntegrationModule conversationsIntegrationModule;

    private final AccountDi accountDi;

    private final DocumentDi documentDi;

    private final UtilModule utilModule;

    private final LibraryModule libraryModule;

    private final UserDi userDi;

    private final SettingsDi settingsDi;

    private final InstitutionDi institutionDi;

    private final SyncModule syncModule;

    private final DashboardDi dashboardDi;

    private final UseCaseModule useCaseModule;

    private final TransactionDi transactionDi;

    private final MessageDi messageDi;

    private final PayeeDi payeeDi;

    private final PaymentDi paymentDi;

    private final PaymentCardDi paymentCardDi;

    private final AchDi achDi;

    private final OrganizationDi organizationDi;

    private final InstitutionModule institutionModule;

    private final SecurityModule securityModule;

    private final AuthDi authDi;

    private final ActivityModule activityModule;

    private final DecoratorModule decoratorModule;

    private final PasswordModule passwordModule;

    private final StartupModule startupModule;

    private final LoginModule loginModule;

    private final ServiceModule serviceModule;

    private final SettingsModule settingsModule;

    private final TwoFactorDi twoFactorDi;

    private final NavigationModule navigationModule;

    private final InstitutionLinkDi institutionLinkDi;

    private final AccountsModule accountsModule;

    private final AlertsConfigurationModule alertsConfigurationModule;

    private final DepositDi depositDi;

    private final InstitutionLocationsModule institutionLocationsModule;

    private final FragmentModule fragmentModule;

    private final CardManagementModule cardManagementModule;

    private final TransferModule transferModule;

    /**
     * These Provider fields aren't final because they are assigned in the initialize methods, not
     * in the constructor body.
     */
    private Provider<Context> provideContext$application_productionComenityReleaseProvider;

    private Provider<AccountDao> provideAccountDaoProvider;

    private Provider<UserLocalDataSource> userLocalDataSourceProvider;

    private Provider<TokenLocalDataSource> provideTokenLocalDataSourceProvider;

    private Provider<DateUtil.CurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<DashboardCardDao> dashboardCardDaoProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    /**
     * Only localUserId is a plain value; every other parameter is a module instance. The same full
     * argument list is forwarded unchanged to each initialize step.
     */
    private UserSessionComponentImpl(DaggerAppComponent appComponentParam, AccountsModule accountsModuleParam, ActivityModule activityModuleParam, AlertsConfigurationModule alertsConfigurationModuleParam, BillPayModule billPayModuleParam, CardManagementModule cardManagementModuleParam, ConversationsIntegrationModule conversationsIntegrationModuleParam, DatabaseConfigurationModule databaseConfigurationModuleParam, DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam, DecoratorModule decoratorModuleParam, FragmentModule fragmentModuleParam, GripLibModule gripLibModuleParam, GripLibMiscModule gripLibMiscModuleParam, LibraryModule libraryModuleParam, ManagerModule managerModuleParam, SyncModule syncModuleParam, SyncLayerModule syncLayerModuleParam, UseCaseModule useCaseModuleParam, InstitutionModule institutionModuleParam, InstitutionLocationsModule institutionLocationsModuleParam, LoginModule loginModuleParam, OperationModule operationModuleParam, PasswordModule passwordModuleParam, MessageModule messageModuleParam, NavigationModule navigationModuleParam, AccountDi accountDiParam, AchDi achDiParam, AlertConfigDi alertConfigDiParam, AuthDi authDiParam, CardManagementDi cardManagementDiParam, CoilDi coilDiParam, DashboardDi dashboardDiParam, DepositDi depositDiParam, DeveloperOptionsDi developerOptionsDiParam, DialogDi dialogDiParam, DocumentDi documentDiParam, EnsentaDi ensentaDiParam, ExternalTransferAccountDi externalTransferAccountDiParam, FsccDi fsccDiParam, HighRiskDi highRiskDiParam, InstitutionDi institutionDiParam, InstitutionLinkDi institutionLinkDiParam, MessageDi messageDiParam, OrganizationDi organizationDiParam, PayeeDi payeeDiParam, PaymentDi paymentDiParam, PaymentCardDi paymentCardDiParam, RecoveryDi recoveryDiParam, SettingsDi settingsDiParam, TransactionDi transactionDiParam, TwoFactorDi twoFactorDiParam, UserDi userDiParam, ZelleDi zelleDiParam, SecurityModule securityModuleParam, ServiceModule serviceModuleParam, SettingsModule settingsModuleParam, SmallBusinessModule smallBusinessModuleParam, StartupModule startupModuleParam, TransferModule transferModuleParam, UtilModule utilModuleParam, UUID localUserId) {
      this.appComponent = appComponentParam;
      this.operationModule = operationModuleParam;
      this.gripLibModule = gripLibModuleParam;
      this.conversationsIntegrationModule = conversationsIntegrationModuleParam;
      this.accountDi = accountDiParam;
      this.documentDi = documentDiParam;
      this.utilModule = utilModuleParam;
      this.libraryModule = libraryModuleParam;
      this.userDi = userDiParam;
      this.settingsDi = settingsDiParam;
      this.institutionDi = institutionDiParam;
      this.syncModule = syncModuleParam;
      this.dashboardDi = dashboardDiParam;
      this.useCaseModule = useCaseModuleParam;
      this.transactionDi = transactionDiParam;
      this.messageDi = messageDiParam;
      this.payeeDi = payeeDiParam;
      this.paymentDi = paymentDiParam;
      this.paymentCardDi = paymentCardDiParam;
      this.achDi = achDiParam;
      this.organizationDi = organizationDiParam;
      this.institutionModule = institutionModuleParam;
      this.securityModule = securityModuleParam;
      this.authDi = authDiParam;
      this.activityModule = activityModuleParam;
      this.decoratorModule = decoratorModuleParam;
      this.passwordModule = passwordModuleParam;
      this.startupModule = startupModuleParam;
      this.loginModule = loginModuleParam;
      this.serviceModule = serviceModuleParam;
      this.settingsModule = settingsModuleParam;
      this.twoFactorDi = twoFactorDiParam;
      this.navigationModule = navigationModuleParam;
      this.institutionLinkDi = institutionLinkDiParam;
      this.accountsModule = accountsModuleParam;
      this.alertsConfigurationModule = alertsConfigurationModuleParam;
      this.depositDi = depositDiParam;
      this.institutionLocationsModule = institutionLocationsModuleParam;
      this.fragmentModule = fragmentModuleParam;
      this.cardManagementModule = cardManagementModuleParam;
      this.transferModule = transferModuleParam;

      // All module fields are assigned above before any initialize call, so whatever the
      // initialize methods read from this instance is already set. The Provider fields start out
      // null, so none of the factory methods below may run until all eight initialize calls have
      // returned.
      initialize(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize2(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize3(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize4(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize5(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize6(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize7(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
      initialize8(accountsModuleParam, activityModuleParam, alertsConfigurationModuleParam, billPayModuleParam, cardManagementModuleParam, conversationsIntegrationModuleParam, databaseConfigurationModuleParam, databaseConfigurationFieldsModuleParam, decoratorModuleParam, fragmentModuleParam, gripLibModuleParam, gripLibMiscModuleParam, libraryModuleParam, managerModuleParam, syncModuleParam, syncLayerModuleParam, useCaseModuleParam, institutionModuleParam, institutionLocationsModuleParam, loginModuleParam, operationModuleParam, passwordModuleParam, messageModuleParam, navigationModuleParam, accountDiParam, achDiParam, alertConfigDiParam, authDiParam, cardManagementDiParam, coilDiParam, dashboardDiParam, depositDiParam, developerOptionsDiParam, dialogDiParam, documentDiParam, ensentaDiParam, externalTransferAccountDiParam, fsccDiParam, highRiskDiParam, institutionDiParam, institutionLinkDiParam, messageDiParam, organizationDiParam, payeeDiParam, paymentDiParam, paymentCardDiParam, recoveryDiParam, settingsDiParam, transactionDiParam, twoFactorDiParam, userDiParam, zelleDiParam, securityModuleParam, serviceModuleParam, settingsModuleParam, smallBusinessModuleParam, startupModuleParam, transferModuleParam, utilModuleParam, localUserId);
    }

    /**
     * The user id here comes from gripLibModule, not from the localUserId passed to the
     * constructor. Any change to how the session's user is chosen has to keep these two in
     * agreement. The Context is read from its provider each time this is called.
     */
    private DocumentFileCache documentFileCache() {
      return DocumentDi_DocumentFileCacheFactory.documentFileCache(documentDi, this.provideContext$application_productionComenityReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(gripLibModule));
    }

    /**
     * Builds a new use case on each call. Only the user data source behind it comes from a
     * Provider, so any sharing depends on how that provider is scoped.
     */
    private RequireCurrentUserUseCase requireCurrentUserUseCase() {
      return UserDi_RequireCurrentUserUseCaseFactory.requireCurrentUserUseCase(userDi, userLocalDataSourceProvider.get());
    }

    /**
     * The error handler comes from a provider. The HTTP client is fetched through getHttpClient()
     * on each call rather than read from a field.
     */
    private DeviceNetworkService deviceNetworkService() {
      return SettingsDi_DeviceNetworkServiceFactory.deviceNetworkService(settingsDi, getHttpClient(), defaultApiErrorHandlerProvider.get());
    }

    /**
     * DoubleCheck.lazy turns a Provider into a Lazy. Building the interceptor therefore doesn't
     * resolve the token store or the clock. The first get() on each Lazy resolves it, and later
     * get() calls on that same Lazy return the same instance. A new Lazy is made on every call, so
     * that memo belongs to one interceptor, not to the session.
     */
    private AuthenticationInterceptor authenticationInterceptor() {
      return OperationModule_ProvideAuthenticationInterceptorFactory.provideAuthenticationInterceptor(operationModule, DoubleCheck.lazy(provideTokenLocalDataSourceProvider), DoubleCheck.lazy(provideCurrentTimeProvider));
    }

    private TimeBasedPasscodeInterceptor timeBasedPasscodeInterceptor() {
      // The token store is deferred through a Lazy, as in authenticationInterceptor(). The
      // passcode generator is instead built eagerly, on every call, straight from operationModule
      // rather than through a Provider.
      return OperationModule_ProvideTimeBasedPasscodeInterceptorFactory.provideTimeBasedPasscodeInterceptor(operationModule, DoubleCheck.lazy(provideTokenLocalDataSourceProvider), OperationModule_ProvideTimeBasedPasscodeGeneratorFactory.provideTimeBasedPasscodeGenerator(operationModule));
    }

    private DashboardApi dashboardApi() {
      // The OkHttpClient comes from the shared provider, so this API uses the same client as
      // syncApi(). The dispatcher provider is a new value from operationModule on each call.
      return OperationModule_ProvideDashboardApiFactory.provideDashboardApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private DashboardCardLocalDataSource dashboardCardLocalDataSource() {
      // A new local data source wraps the DAO on each call. Sharing of the DAO depends on how
      // dashboardCardDaoProvider is scoped.
      return DashboardDi_ProvideDashboardCardLocalDataSourceFactory.provideDashboardCardLocalDataSource(dashboardDi, dashboardCardDaoProvider.get());
    }

    private RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase() {
      // A new use case is built on every call. syncDashboardUseCase() therefore gets a fresh one
      // each time it runs.
      return InstitutionDi_RequirePrimaryInstitutionUseCaseFactory.requirePrimaryInstitutionUseCase(institutionDi, getInstitutionLocalDataSource());
    }

    private SyncDashboardUseCase syncDashboardUseCase() {
      // Every call rebuilds the whole chain: a new DashboardApi, a new local data source and two
      // new use cases. Only the OkHttpClient, the DAO, the user data source and the error handler
      // come through Provider fields. The arguments are evaluated left to right, so dashboardApi()
      // is built first.
      return DashboardDi_SyncDashboardUseCaseFactory.syncDashboardUseCase(dashboardDi, dashboardApi(), dashboardCardLocalDataSource(), requireCurrentUserUseCase(), requirePrimaryInstitutionUseCase(), defaultApiErrorHandlerProvider.get());
    }

    private SyncDashboard syncDashboard() {
      // Wraps a freshly built SyncDashboardUseCase, so each SyncDashboard gets its own API and
      // data-source instances.
      return SyncModule_SyncDashboardFactory.syncDashboard(syncModule, syncDashboardUseCase());
    }

    private SyncApi syncApi() {
      // Uses the same OkHttpClient provider and the same dispatcher factory as dashboardApi(), so
      // both APIs are configured from one operationModule.
      return OperationModule_ProvideSyncApiFactory.provideSyncApi(operationModule, provideOkHttpClientProvider.get(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    private AccountLocalDataSource accountLocalDataSource() {
      // A new data source wraps the DAO on each call. Only the AccountDao comes from a provider.
      return AccountDi_AccountLocalDataSourceFactory.accountLocalDataSource(accountDi, provideAccountDaoProvider.get());
    }
  }
}
