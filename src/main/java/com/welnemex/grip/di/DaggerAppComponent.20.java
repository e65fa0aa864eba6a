package com.welnemex.grip.di;

import android.content.Context;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker;
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager;
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.database.conversation.AgentDao;
import com.welnemex.android.database.conversation.AttachmentDao;
import com.welnemex.android.database.conversation.AuthenticatedFormsDao;
import com.welnemex.android.database.conversation.AutoReplyDao;
import com.welnemex.android.database.conversation.ChooseNounDao;
import com.welnemex.android.database.conversation.ConversationMessagesDao;
import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.database.conversation.DeletionDao;
import com.welnemex.android.database.conversation.NounDao;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.device.usecase.DeleteCurrentDeviceUseCase;
import com.welnemex.android.document.usecase.ClearCurrentUsersDocumentsUseCase;
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionDao;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase;
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;
import com.welnemex.grip.activity.PasscodeActivity;
import com.welnemex.grip.activity.PasscodeActivity_MembersInjector;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institution.InstitutionModule_ProvideInstitutionAbilityProviderFactory;
import com.welnemex.grip.loader.DepositListLoader;
import com.welnemex.grip.loader.DepositListLoader_Factory;
import com.welnemex.grip.loader.DepositListLoader_MembersInjector;
import com.welnemex.grip.loader.DepositSignUpAccountsLoader;
import com.welnemex.grip.loader.dataprovider.AccountListProvider;
import com.welnemex.grip.loader.dataprovider.AllSignedInUserEntriesProvider;
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositDataProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider;
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider;
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider;
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider;
import com.welnemex.grip.manager.PasscodeManager;
import com.welnemex.grip.model.AccountModel;
import com.welnemex.grip.model.DatabaseUpdatedBusEventModel;
import com.welnemex.grip.model.DepositModel;
import com.welnemex.grip.model.InstitutionModel;
import com.welnemex.grip.model.TransferModel;
import com.welnemex.grip.model.UserModel;
import com.welnemex.grip.module.ActivityComponent;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_DeleteCurrentDeviceUseCaseFactory;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideDispatcherProviderFactory;
import com.welnemex.grip.module.OperationModule_ProvideHttpClientFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_PushNotificationRoutingUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_ClearCurrentUsersDocumentsUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_ConversationAbilitiesLocalDataSourceFactory;
import com.welnemex.grip.module.di.InstitutionDi_InstitutionLocalDataSourceFactory;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import com.welnemex.grip.notification.PushNotificationRoutingUseCase;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_SyncRunnerFactory;
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider;
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider;
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider;
import com.welnemex.grip.widget.decorator.FadingViewDecorator;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import dagger.internal.DoubleCheck;

import io.ktor.client.HttpClient;

import java.time.Clock;

import javax.inject.Provider;

import okhttp3.CookieJar;

/**
 * Top-level component. It holds the user session component, which keeps a reference back to this
 * object for bindings defined here.
 */
public final class DaggerAppComponent implements AppComponent {

  private final DaggerAppComponent appComponent = this;

  /**
   * User session sub-component: supplies accessors for session-scoped objects and runs the member
   * injection for the loaders and the passcode activity.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * These provider fields are not final, so each one must be assigned before any accessor that
     * reads it runs. An accessor called while its provider is still null throws
     * NullPointerException.
     */
    private Provider<AccountModel> accountModelProvider;
    private Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;
    private Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;
    private Provider<DatabaseUpdatedBusEventModel> databaseUpdatedBusEventModelProvider;
    private Provider<DepositModel> depositModelProvider;
    private Provider<GetRemoteConversationsUseCase> getRemoteConversationsUseCaseProvider;
    private Provider<InstitutionModel> institutionModelProvider;
    private Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider;
    private Provider<PayeeDao> payeeDaoProvider;
    private Provider<AgentDao> provideAgentDaoProvider;
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
    private Provider<AppThemeManager> provideAppThemeManagerProvider;
    private Provider<AttachmentDao> provideAttachmentDaoProvider;
    private Provider<AuthenticatedFormsDao> provideAuthenticatedFormsDaoProvider;
    private Provider<AutoReplyDao> provideAutoReplyDaoProvider;
    private Provider<ChooseNounDao> provideChooseNounDaoProvider;
    private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;
    private Provider<Clock> provideClockProvider;
    private Provider<Context> provideContext$application_productionComenityReleaseProvider;
    private Provider<ConversationMessagesDao> provideConversationMessagesDaoProvider;
    private Provider<ConversationsAbilitiesDao> provideConversationsAbilitiesDaoProvider;
    private Provider<ConversationsDao> provideConversationsDaoProvider;
    private Provider<CookieJar> provideCookieJarProvider;
    private Provider<DarkModeSettingManager> provideDarkModeSettingManagerProvider;
    private Provider<AndroidDatabaseManager> provideDatabaseManagerProvider;
    private Provider<DeletionDao> provideDeletionDaoProvider;
    private Provider<DeveloperOptionsManager> provideDeveloperOptionsManagerProvider;
    private Provider<EtagInterceptor> provideEtagInterceptorProvider;
    private Provider<GripBus> provideGripBusProvider;
    private Provider<InstitutionDao> provideInstitutionDaoProvider;
    private Provider<NounDao> provideNounDaoProvider;
    private Provider<SecurityPreferencesManager> provideSecurityPreferencesManagerProvider;
    private Provider<SyncTimingCoordinator> provideSyncTimingCoordinatorProvider;
    private Provider<TableRegistry> provideTableRegistryProvider;
    private Provider<TaskManager> provideTaskManagerProvider;
    private Provider<TokenLocalDataSource> provideTokenLocalDataSourceProvider;
    private Provider<SyncLayer> syncLayerProvider;
    private Provider<SyncStatusModel> syncStatusModelProvider;
    private Provider<SyncUtil> syncUtilProvider;
    private Provider<TransferModel> transferModelProvider;
    private Provider<UserLocalDataSource> userLocalDataSourceProvider;
    private Provider<UserModel> userModelProvider;
    /**
     * This reference and the parent component below are handed to child builders so that
     * activity-level objects can reach bindings from both levels.
     */
    private final UserSessionComponentImpl userSessionComponentImpl = this;
    private final DaggerAppComponent appComponent;
    private final OperationModule operationModule;
    private final GripLibModule gripLibModule;
    private final ConversationsIntegrationModule conversationsIntegrationModule;
    private final AccountDi accountDi;
    private final UtilModule utilModule;
    private final LibraryModule libraryModule;
    private final InstitutionDi institutionDi;
    private final SyncModule syncModule;
    private final InstitutionModule institutionModule;

    @Override
    public ActivityComponent.Builder activityComponentBuilder() {
      // Returns a new builder on every call. Each builder carries both the app and the session
      // component, so children built from it see this session's bindings.
      return new ActivityComponentBuilder(appComponent, userSessionComponentImpl);
    }

    @Override
    public OneSignalPushNotificationManager getOneSignalPushNotificationManager() {
      return oneSignalPushNotificationManagerProvider.get();
    }

    @Override
    public DispatcherProvider getDispatchers() {
      // Calls the module method directly on each request, and nothing here keeps the result.
      // Repeated calls get whatever that method returns each time, not a value cached by this
      // component.
      return OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule);
    }

    @Override
    public Clock getClock() {
      return provideClockProvider.get();
    }

    @Override
    public PasscodeManager getPasscodeManager() {
      // Builds a new PasscodeManager on every call, from the current context and the local user id
      // the module returns at that moment.
      return new PasscodeManager(provideContext$application_productionComenityReleaseProvider.get(), GripLibModule_ProvideLocalUserId$application_productionComenityReleaseFactory.provideLocalUserId$application_productionComenityRelease(gripLibModule));
    }

    @Override
    public DarkModeSettingManager getDarkModeSettingManager() {
      return provideDarkModeSettingManagerProvider.get();
    }

    @Override
    public GetRemoteConversationsUseCase getGetRemoteConversationsUseCase() {
      // Nothing is cached here, so each call goes straight to the module.
      return ConversationsIntegrationModule_GetRemoteConversationsUseCaseFactory.getRemoteConversationsUseCase(conversationsIntegrationModule);
    }

    @Override
    public ClearCurrentUsersAttachmentFilesUseCase getClearCurrentUsersAttachmentFilesUseCase() {
      return ConversationsIntegrationModule_ClearCurrentUsersAttachmentFilesUseCaseFactory.clearCurrentUsersAttachmentFilesUseCase(conversationsIntegrationModule);
    }

    @Override
    public ClearCurrentUsersDocumentsUseCase getClearCurrentUsersDocumentsUseCase() {
      // Combines the module with a document file cache built for this call and with the
      // dispatchers, so each call yields a separately assembled use case.
      return AccountDi_ClearCurrentUsersDocumentsUseCaseFactory.clearCurrentUsersDocumentsUseCase(accountDi, documentFileCache(), OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule));
    }

    @Override
    public PushNotificationRoutingUseCase getPushNotificationRoutingUseCase() {
      // The routing use case is rebuilt per call around the user data source the provider returns.
      return UtilModule_PushNotificationRoutingUseCaseFactory.pushNotificationRoutingUseCase(utilModule, userLocalDataSourceProvider.get());
    }

    /**
     * The model accessors below all read from their providers. Whether two calls return the same
     * object depends on how each provider was created.
     */
    @Override
    public AccountModel getAccountModel() {
      return accountModelProvider.get();
    }

    @Override
    public DepositModel getDepositModel() {
      return depositModelProvider.get();
    }

    @Override
    public InstitutionModel getInstitutionModel() {
      return institutionModelProvider.get();
    }

    @Override
    public SyncStatusModel getSyncStatusModel() {
      return syncStatusModelProvider.get();
    }

    @Override
    public TransferModel getTransferModel() {
      return transferModelProvider.get();
    }

    @Override
    public UserModel getUserModel() {
      return userModelProvider.get();
    }

    @Override
    public DatabaseUpdatedBusEventModel getDatabaseUpdatedBusEventModel() {
      return databaseUpdatedBusEventModelProvider.get();
    }

    @Override
    public GripBus getBus() {
      return provideGripBusProvider.get();
    }

    @Override
    public TableRegistry getTableRegistry() {
      return provideTableRegistryProvider.get();
    }

    @Override
    public DeleteCurrentDeviceUseCase getDeleteCurrentDeviceUseCase() {
      // The user and network-service helpers are built again for each call. No instance is shared
      // between two deletions obtained here.
      return LibraryModule_DeleteCurrentDeviceUseCaseFactory.deleteCurrentDeviceUseCase(libraryModule, requireCurrentUserUseCase(), deviceNetworkService());
    }

    @Override
    public TaskManager getTaskManager() {
      return provideTaskManagerProvider.get();
    }

    @Override
    public AndroidDatabaseManager getAndroidDatabaseManager() {
      return provideDatabaseManagerProvider.get();
    }

    @Override
    public AgentDao getAgentDao() {
      return provideAgentDaoProvider.get();
    }

    @Override
    public AttachmentDao getAttachmentDao() {
      return provideAttachmentDaoProvider.get();
    }

    @Override
    public ChooseNounDao getChooseNounDao() {
      return provideChooseNounDaoProvider.get();
    }

    @Override
    public AutoReplyDao getAutoReplyDao() {
      return provideAutoReplyDaoProvider.get();
    }

    @Override
    public ConversationAbilitiesLocalDataSource getConversationAbilitiesLocalDataSource() {
      // The module wraps the DAO from the provider. The wrapper is made anew on each call even if
      // the DAO is shared.
      return InstitutionDi_ConversationAbilitiesLocalDataSourceFactory.conversationAbilitiesLocalDataSource(institutionDi, provideConversationsAbilitiesDaoProvider.get());
    }

    @Override
    public ConversationsDao getConversationsDao() {
      return provideConversationsDaoProvider.get();
    }

    @Override
    public ConversationMessagesDao getConversationMessagesDao() {
      return provideConversationMessagesDaoProvider.get();
    }

    @Override
    public DeletionDao getDeletionDao() {
      return provideDeletionDaoProvider.get();
    }

    @Override
    public AuthenticatedFormsDao getAuthenticatedFormsDao() {
      return provideAuthenticatedFormsDaoProvider.get();
    }

    @Override
    public InstitutionLocalDataSource getInstitutionLocalDataSource() {
      // Same pattern as the abilities data source: the provider supplies the DAO and the module
      // builds a new wrapper around it per call.
      return InstitutionDi_InstitutionLocalDataSourceFactory.institutionLocalDataSource(institutionDi, provideInstitutionDaoProvider.get());
    }

    @Override
    public PayeeDao getPayeeDao() {
      return payeeDaoProvider.get();
    }

    @Override
    public NounDao getNounDao() {
      return provideNounDaoProvider.get();
    }

    @Override
    public TokenLocalDataSource getTokenLocalDataSource() {
      return provideTokenLocalDataSourceProvider.get();
    }

    @Override
    public UserLocalDataSource getUserLocalDataSource() {
      return userLocalDataSourceProvider.get();
    }

    @Override
    public HttpClient getHttpClient() {
      // Builds a new HttpClient per call. The authentication and passcode interceptors are built
      // fresh each time, while the etag interceptor, cookie jar and Chucker interceptor come from
      // their providers.
      return OperationModule_ProvideHttpClientFactory.provideHttpClient(operationModule, authenticationInterceptor(), timeBasedPasscodeInterceptor(), provideEtagInterceptorProvider.get(), provideCookieJarProvider.get(), provideChuckerInterceptorProvider.get());
    }

    @Override
    public SyncRunner getSyncRunner() {
      // Builds a new SyncRunner on every call. The arguments are passed by position, so their
      // order must match the factory's parameter list exactly; swapping two of the same type
      // compiles and silently wires the wrong step. The conversations use case is wrapped in
      // DoubleCheck.lazy, so it is not created until the runner first asks for it, and later asks
      // reuse that same instance.
      return SyncModule_SyncRunnerFactory.syncRunner(syncModule, OperationModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(operationModule), syncDashboard(), syncAccounts(), syncAccountEntitlements(), syncUser(), syncUserPreferences(), syncTransactions(), syncAlerts(), syncPayees(), billPayFetchUseCase(), syncMessages(), syncPayments(), syncDeposits(), syncCards(), syncTransfers(), syncTransferAccounts(), syncDeviceAndRegistration(), syncInstitutionDocumentSettings(), syncDocumentsDisclosure(), syncDocumentDisclosureAcceptance(), syncDocumentAccountSettings(), syncPaymentsConfiguration(), getInstitutionLocalDataSource(), syncStarter(), syncStatusModelProvider.get(), appUpdateCheck(), syncInstitution(), provideSyncTimingCoordinatorProvider.get(), provideGripBusProvider.get(), getCurrentUserUseCase(), provideTaskManagerProvider.get(), DoubleCheck.lazy(getRemoteConversationsUseCaseProvider), syncConversationsAbilities(), syncExternalTransferAccounts(), syncAchEntitlements(), syncOrganizationSummary(), provideDeveloperOptionsManagerProvider.get());
    }

    @Override
    public SyncLayer getSyncLayer() {
      return syncLayerProvider.get();
    }

    @Override
    public SyncUtil getSyncUtil() {
      return syncUtilProvider.get();
    }

    @Override
    public ConversationsSyncLayer getConversationsSyncLayer() {
      return conversationsSyncLayerProvider.get();
    }

    @Override
    public DepositListLoader getDepositListLoader() {
      // Each call creates a new loader and fills its fields before returning it, so callers never
      // see a half-injected loader.
      return injectDepositListLoader(DepositListLoader_Factory.newInstance(provideGripBusProvider.get()));
    }

    @Override
    public DepositSignUpAccountsLoader getDepositSignUpAccountsLoader() {
      // Unlike the deposit list loader, this one needs only the bus and gets no member injection.
      return new DepositSignUpAccountsLoader(provideGripBusProvider.get());
    }

    @Override
    public InstitutionAbilityProvider getInstitutionAbilityProvider() {
      // Resolves the primary institution and active user helpers on each call, so the ability
      // provider reflects them as built at that time.
      return InstitutionModule_ProvideInstitutionAbilityProviderFactory.provideInstitutionAbilityProvider(institutionModule, requirePrimaryInstitutionUseCase(), activeUserEntryProvider());
    }

    /**
     * Each inject overload is picked by the static type of the argument at the call site. A
     * subclass passed through a variable of a supertype gets only the supertype's fields filled.
     */
    @Override
    public void inject(CurrentUserDataProvider target) {
      injectCurrentUserDataProvider(target);
    }

    @Override
    public void inject(PasscodeActivity target) {
      injectPasscodeActivity(target);
    }

    @Override
    public void inject(AccountListProvider target) {
      injectAccountListProvider(target);
    }

    @Override
    public void inject(AllSignedInUserEntriesProvider target) {
      injectAllSignedInUserEntriesProvider(target);
    }

    @Override
    public void inject(TransferHoursMessageProvider target) {
      injectTransferHoursMessageProvider(target);
    }

    @Override
    public void inject(DepositDataProvider target) {
      injectDepositDataProvider(target);
    }

    @Override
    public void inject(DepositSignUpAccountsProvider target) {
      injectDepositSignUpAccountsProvider(target);
    }

    @Override
    public void inject(DepositSignUpByAccountsDataProvider target) {
      injectDepositSignUpByAccountsDataProvider(target);
    }

    @Override
    public void inject(MainInstitutionDataProvider target) {
      injectMainInstitutionDataProvider(target);
    }

    @Override
    public void inject(RemoteDepositDisclaimerProvider target) {
      injectRemoteDepositDisclaimerProvider(target);
    }

    @Override
    public void inject(ScheduledTransferListProvider target) {
      injectScheduledTransferListProvider(target);
    }

    @Override
    public void inject(ScheduledTransferDataProvider target) {
      injectScheduledTransferDataProvider(target);
    }

    @Override
    public void inject(ExternalTransferAccountsProvider target) {
      injectExternalTransferAccountsProvider(target);
    }

    /**
     * A view decorator is injected the same way as the data providers: its fields are set after
     * construction, so it must be passed here before use.
     */
    @Override
    public void inject(FadingViewDecorator target) {
      injectFadingViewDecorator(target);
    }

    /**
     * The loader is constructed with only the bus, and the three use cases are set on it
     * afterwards. They are therefore still unset inside its constructor. Only the instance that
     * passes through here has them.
     */
    private DepositListLoader injectDepositListLoader(DepositListLoader instance) {
      DepositListLoader_MembersInjector.injectReadDepositsUseCase(instance, readDepositsUseCase());
      DepositListLoader_MembersInjector.injectCreateDisplayDepositAccountUseCase(instance, createDisplayDepositAccountUseCase());
      DepositListLoader_MembersInjector.injectGetDepositAccountsByIdsUseCase(instance, getDepositAccountsByIdsUseCase());
      return instance;
    }

    /**
     * Android instantiates activities itself, so their dependencies cannot come through a
     * constructor and are set on fields here instead. This must run before the activity reads any
     * of these fields. Each view-model factory and biometric helper passed in is built fresh for
     * this one injection.
     */
    private PasscodeActivity injectPasscodeActivity(PasscodeActivity instance) {
      // The fragment factory is wrapped in DoubleCheck.lazy, so it is not created while the
      // activity is being injected. The first get() creates it and caches it for that activity,
      // and concurrent first calls still yield a single instance.
      PasscodeActivity_MembersInjector.injectFragmentFactory(instance, DoubleCheck.lazy(welnemexMobileFragmentFactoryProvider));
      PasscodeActivity_MembersInjector.injectAppThemeManager(instance, provideAppThemeManagerProvider.get());
      PasscodeActivity_MembersInjector.injectSecurityPreferencesManager(instance, provideSecurityPreferencesManagerProvider.get());
      PasscodeActivity_MembersInjector.injectSignOutViewModelFactory(instance, signOutViewModelFactory());
      PasscodeActivity_MembersInjector.injectFactory(instance, passcodeViewModelFactory());
      PasscodeActivity_MembersInjector.injectBiometricUtil(instance, biometricUtil());
      PasscodeActivity_MembersInjector.injectInAppBiometricAuthManager(instance, inAppBiometricAuthManager());
      PasscodeActivity_MembersInjector.injectAnalyticsTracker(instance, provideAnalyticsTrackerProvider.get());
      return instance;
    }
  }
}
