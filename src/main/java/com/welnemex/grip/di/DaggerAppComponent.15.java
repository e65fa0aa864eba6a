package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory;
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory;
import com.welnemex.android.account.presentation.list.AccountListViewModel;
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel;
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel;
import com.welnemex.android.account.presentation.search.AccountSearchViewModel;
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.usecase.AccountListReorderUseCase;
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.account.view.AccountDualPaneViewModelFactory;
import com.welnemex.android.account.view.AccountFragmentFactory;
import com.welnemex.android.account.view.AccountSearchDualPaneViewModelFactory;
import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase;
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory;
import com.welnemex.android.dashboard.usecase.GetDashboardAdUseCase;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDocumentDaoFactory;
import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.document.di.DocumentFragmentFactory;
import com.welnemex.android.document.network.DocumentNetworkService;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentFileCache;
import com.welnemex.android.document.persistence.DocumentLocalDataSource;
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel;
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel;
import com.welnemex.android.document.presentation.DocumentListViewModel;
import com.welnemex.android.document.presentation.DocumentRoutingViewModel;
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase;
import com.welnemex.android.document.usecase.DownloadDocumentUseCase;
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase;
import com.welnemex.android.fscc.network.FSCCPaymentNetworkService;
import com.welnemex.android.fscc.usecase.GetCreditCardDetailsUseCase;
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.institution.presentation.AddAccountLandingPageViewModel;
import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase;
import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.user.presentation.EditPreferredNameViewModel;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.account.AccountsModule_ObserveAccountUseCaseFactory;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CreateNewConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetConversationsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideAdNavigatorFactory;
import com.welnemex.grip.module.ActivityModule_ProvideAppThemeManagerFactory;
import com.welnemex.grip.module.ActivityModule_ProvideDarkModeDetectorFactory;
import com.welnemex.grip.module.ActivityModule_ProvideDeepLinkNavigatorFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_UserProfileManagerFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideBaseUrlFactory;
import com.welnemex.grip.module.OperationModule_ProvideTransactionApiFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_ObserveMessagesUseCaseFactory;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_AcceptDocumentDisclosureUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetDocumentDisclosureUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProfilePhotoInfoUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAccountNumberUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideGetAccountRewardsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_RefreshDocumentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdatePreferredNameUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_AccountBalancesInformationViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListReorderUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_AccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountReorderViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountRewardsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountSearchDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountSearchViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AccountSettingsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_AddAccountLandingPadeViewModelFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAccountSettingsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_GetAllAlertsForAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountDetailsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAccountSyncStatusesUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveAvailableAccountFilterOptionsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_ObserveEnabledDisplayAccountUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_SearchAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AccountDi_UpdateAccountUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.CardManagementDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DashboardDi_AccountMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_CardManagementCardMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_DashboardFragmentFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_DashboardViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_GetDashboardAdUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_IconResolverFactory;
import com.welnemex.grip.module.di.DashboardDi_MessageCardMenuViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveAdCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardMessagesUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDepositsCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObservePaymentCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveTransactionCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveTransfersCardViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_OrganizeDashboardViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_PluginCardActionViewModelFactoryFactory;
import com.welnemex.grip.module.di.DashboardDi_ReportMarketingClickthroughUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.DocumentDi_DocumentDisclosureViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentFileCacheFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentListViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentLocalDataSourceFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentNetworkServiceFactory;
import com.welnemex.grip.module.di.DocumentDi_DocumentRoutingViewModelFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi_DownloadDocumentUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideGetDocumentSettingsFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideGetInstitutionDocumentSettingsFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory;
import com.welnemex.grip.module.di.DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.FsccDi;
import com.welnemex.grip.module.di.FsccDi_FsccPaymentNetworkServiceFactory;
import com.welnemex.grip.module.di.FsccDi_GetCreditCardDetailsUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_InMemoryCreditCardDetailsRepositoryFactory;
import com.welnemex.grip.module.di.FsccDi_ObserveInMemoryCCDetailsUseCaseFactory;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_GetPrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.InstitutionLinkDi_AccountNetworkServiceFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi_GetInstitutionLinkUrlUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentCardDi_UpdateCardStatusUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_EditTransactionUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetProviderCheckImagesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionDetailsStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_SyncMoreTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionImagesCacheFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionListPagerFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionListViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_EditPreferredNameViewModelFactoryFactory;
import com.welnemex.grip.module.di.UserDi_SwitchUserBottomSheetViewModelFactoryFactory;
import com.welnemex.grip.module.di.UserDi_UserFragmentFactoryFactory;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

/**
 * Root of the app object graph. Each field is a javax.inject Provider that builds its value on
 * get(). Only providers wrapped in Dagger's DoubleCheck hand out one cached instance. Every other
 * get() runs the module method again.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self reference to this component. App-level providers such as provideUserManagerProvider are
   * read through an appComponent reference inside the session component, so those objects come
   * from this graph and are not rebuilt for each session.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Session-level graph. Its providers are fields assigned once during initialization and read
   * later. Code that calls get() on a field before its initialize step has run sees null and fails
   * with a NullPointerException.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider;

    private Provider<AccountBalancesInformationViewModelFactory>
        accountBalancesInformationViewModelFactoryProvider;

    private Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider;

    private Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider;

    private Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider;

    private Provider<AccountListReorderUseCase> accountListReorderUseCaseProvider;

    /**
     * The field name says "accountListUseCase" but the type is
     * ObservingAccountListModelStateUseCase. The account menu view model factory and the account
     * reorder view model factory both read this same provider. Renaming the field means updating
     * both call sites in initialize4.
     */
    private Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider;

    private Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider;

    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider;

    /**
     * Despite the name, this holds the InstitutionLinkNetworkService. It must be assigned before
     * both institution link URL use cases are created, because each of them captures it.
     */
    private Provider<InstitutionLinkNetworkService> accountNetworkServiceProvider;

    private Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider;

    private Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider;

    private Provider<AccountSearchDualPaneViewModelFactory>
        accountSearchDualPaneViewModelFactoryProvider;

    private Provider<AccountSearchViewModel.Factory> accountSearchViewModelFactoryProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    /**
     * The spelling "Pade" matches the AccountDi factory method it is built from. Both names are
     * part of the same wiring, so renaming one alone breaks the link.
     */
    private Provider<AddAccountLandingPageViewModel.Factory> addAccountLandingPadeViewModelFactoryProvider;

    private Provider<AlertNetworkService> alertNetworkServiceProvider;

    private Provider<BusTaskExecutor> busTaskExecutorProvider;

    private Provider<CardManagementCardMenuViewModelFactory>
        cardManagementCardMenuViewModelFactoryProvider;

    private Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider;

    private Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

    private Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

    private Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider;

    private Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

    private Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactoryProvider;

    private Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactoryProvider;

    private Provider<DocumentFileCache> documentFileCacheProvider;

    private Provider<DocumentFragmentFactory> documentFragmentFactoryProvider;

    private Provider<DocumentListViewModel.Factory> documentListViewModelFactoryProvider;

    private Provider<DocumentLocalDataSource> documentLocalDataSourceProvider;

    private Provider<DocumentNetworkService> documentNetworkServiceProvider;

    private Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactoryProvider;

    private Provider<DocumentsTable> documentsTableProvider;

    private Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider;

    private Provider<EditPreferredNameViewModel.Factory> editPreferredNameViewModelFactoryProvider;

    private Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

    /**
     * This is the account feature's AccountFragmentFactory. It is not a general fragment factory.
     */
    private Provider<AccountFragmentFactory> fragmentFactoryProvider;

    private Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider;

    private Provider<GetAccountSettingsManageAlertsViewStateUseCase>
        getAccountSettingsManageAlertsViewStateUseCaseProvider;

    private Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider;

    private Provider<GetAccountUseCase> getAccountUseCaseProvider;

    private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

    private Provider<GetAllAlertsForAccountUseCase> getAllAlertsForAccountUseCaseProvider;

    private Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

    private Provider<GetCreditCardDetailsUseCase> getCreditCardDetailsUseCaseProvider;

    private Provider<GetDashboardAdUseCase> getDashboardAdUseCaseProvider;

    private Provider<GetDocumentDisclosureUseCase> getDocumentDisclosureUseCaseProvider;

    private Provider<GetInstitutionLinkUrlForAccountUseCase>
        getInstitutionLinkUrlForAccountUseCaseProvider;

    /**
     * This is one step of a multi-step initialization. It reads many providers that it never
     * assigns, including provideSchedulerProvider, provideDispatcherProvider,
     * requireCurrentUserUseCaseProvider and defaultApiErrorHandlerProvider. Those must already be
     * set before this method runs. Every module is passed through even when this step does not use
     * it, so all initialize steps keep one parameter list.
     */
    private void initialize4(
        final AccountsModule accountsModuleParam,
        final ActivityModule activityModuleParam,
        final AlertsConfigurationModule alertsConfigurationModuleParam,
        final BillPayModule billPayModuleParam,
        final CardManagementModule cardManagementModuleParam,
        final ConversationsIntegrationModule conversationsIntegrationModuleParam,
        final DatabaseConfigurationModule databaseConfigurationModuleParam,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        final DecoratorModule decoratorModuleParam,
        final FragmentModule fragmentModuleParam,
        final GripLibModule gripLibModuleParam,
        final GripLibMiscModule gripLibMiscModuleParam,
        final LibraryModule libraryModuleParam,
        final ManagerModule managerModuleParam,
        final SyncModule syncModuleParam,
        final SyncLayerModule syncLayerModuleParam,
        final UseCaseModule useCaseModuleParam,
        final InstitutionModule institutionModuleParam,
        final InstitutionLocationsModule institutionLocationsModuleParam,
        final LoginModule loginModuleParam,
        final OperationModule operationModuleParam,
        final PasswordModule passwordModuleParam,
        final MessageModule messageModuleParam,
        final NavigationModule navigationModuleParam,
        final AccountDi accountDiParam,
        final AchDi achDiParam,
        final AlertConfigDi alertConfigDiParam,
        final AuthDi authDiParam,
        final CardManagementDi cardManagementDiParam,
        final CoilDi coilDiParam,
        final DashboardDi dashboardDiParam,
        final DepositDi depositDiParam,
        final DeveloperOptionsDi developerOptionsDiParam,
        final DialogDi dialogDiParam,
        final DocumentDi documentDiParam,
        final EnsentaDi ensentaDiParam,
        final ExternalTransferAccountDi externalTransferAccountDiParam,
        final FsccDi fsccDiParam,
        final HighRiskDi highRiskDiParam,
        final InstitutionDi institutionDiParam,
        final InstitutionLinkDi institutionLinkDiParam,
        final MessageDi messageDiParam,
        final OrganizationDi organizationDiParam,
        final PayeeDi payeeDiParam,
        final PaymentDi paymentDiParam,
        final PaymentCardDi paymentCardDiParam,
        final RecoveryDi recoveryDiParam,
        final SettingsDi settingsDiParam,
        final TransactionDi transactionDiParam,
        final TwoFactorDi twoFactorDiParam,
        final UserDi userDiParam,
        final ZelleDi zelleDiParam,
        final SecurityModule securityModuleParam,
        final ServiceModule serviceModuleParam,
        final SettingsModule settingsModuleParam,
        final SmallBusinessModule smallBusinessModuleParam,
        final StartupModule startupModuleParam,
        final TransferModule transferModuleParam,
        final UtilModule utilModuleParam,
        final UUID uuid) {
      // Each Factory.create call stores the Provider references it is given, not their values. An
      // argument whose field is still null at this moment is captured as null. The failure only
      // surfaces later, on the first get() of the provider built here. For that reason every
      // provider on the right-hand side must be assigned on an earlier line or in an earlier
      // initialize step, and moving a line above one of its inputs silently breaks the graph.
      this.observeTransactionCardViewStateUseCaseProvider = DashboardDi_ObserveTransactionCardViewStateUseCaseFactory.create(dashboardDiParam, observeEnabledDisplayAccountsUseCaseProvider, transactionLocalDataSourceProvider, provideSchedulerProvider);
      this.observeDepositsCardViewStateUseCaseProvider = DashboardDi_ObserveDepositsCardViewStateUseCaseFactory.create(dashboardDiParam, provideDepositLocalDataSourceProvider, provideDepositAccountLocalDataSourceProvider, createDisplayDepositAccountUseCaseProvider);
      this.observePaymentCardViewStateUseCaseProvider = DashboardDi_ObservePaymentCardViewStateUseCaseFactory.create(dashboardDiParam, paymentLocalDataSourceProvider, payeeLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider, provideSchedulerProvider);
      // This must come before the two institution link URL use cases below, which both capture it.
      this.accountNetworkServiceProvider = InstitutionLinkDi_AccountNetworkServiceFactory.create(institutionLinkDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // getInstitutionLinkUrlUseCaseProvider is shared by the plugin card view state, the
      // dashboard view model, the plugin card action view model, document routing, account
      // details, account settings and the add-account landing page. All of those must be created
      // after this line.
      this.getInstitutionLinkUrlUseCaseProvider = InstitutionLinkDi_GetInstitutionLinkUrlUseCaseFactory.create(institutionLinkDiParam, requireCurrentUserUseCaseProvider, accountNetworkServiceProvider);
      this.observePluginFrameworkCardViewStateUseCaseProvider = DashboardDi_ObservePluginFrameworkCardViewStateUseCaseFactory.create(dashboardDiParam, getInstitutionLinkUrlUseCaseProvider);
      // The four providers assigned from here on feed observeDashboardMessagesUseCaseProvider.
      // They must all be set before it is created.
      this.observeMessagesUseCaseProvider = ServiceModule_ObserveMessagesUseCaseFactory.create(serviceModuleParam, provideMessageLocalDataSourceProvider);
      // The conversations integration factories take only the module. Any dependencies those use
      // cases have are resolved inside ConversationsIntegrationModule, not from this component's
      // providers.
      this.getConversationsUseCaseProvider = ConversationsIntegrationModule_GetConversationsUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.observeInstitutionDetailsUseCaseProvider = ConversationsIntegrationModule_ObserveInstitutionDetailsUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.syncInstitutionDetailsUseCaseProvider = ConversationsIntegrationModule_SyncInstitutionDetailsUseCaseFactory.create(conversationsIntegrationModuleParam);
      // Dashboard messages merge several sources: institution messages, alerts, conversations and
      // institution details. Each input must already be assigned. A null captured here would only
      // fail when the dashboard first asks for messages.
      this.observeDashboardMessagesUseCaseProvider = DashboardDi_ObserveDashboardMessagesUseCaseFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, observeMessagesUseCaseProvider, provideAlertLocalDataSourceProvider, getConversationsUseCaseProvider, observeInstitutionDetailsUseCaseProvider, syncInstitutionDetailsUseCaseProvider);
      this.observeTransfersCardViewStateUseCaseProvider = DashboardDi_ObserveTransfersCardViewStateUseCaseFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideTransferLocalDataSourceProvider, provideTransferAccountLocalDataSourceProvider, observeAccountsUseCaseProvider);
      // getDashboardAdUseCaseProvider must precede observeAdCardViewStateUseCaseProvider, which
      // wraps it.
      this.getDashboardAdUseCaseProvider = DashboardDi_GetDashboardAdUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.observeAdCardViewStateUseCaseProvider = DashboardDi_ObserveAdCardViewStateUseCaseFactory.create(dashboardDiParam, getDashboardAdUseCaseProvider, provideSchedulerProvider);
      // This combines every dashboard card view state assigned above, plus the user's dashboard
      // configuration, the primary institution and card management. It is 12 providers in total. A
      // new dashboard card's view-state provider has to be assigned before this line and added to
      // this argument list.
      this.observeDashboardListViewStateUseCaseProvider = DashboardDi_ObserveDashboardListViewStateUseCaseFactory.create(dashboardDiParam, observeUserDashboardConfigurationUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeCardManagementViewStateUseCaseProvider, observeTransactionCardViewStateUseCaseProvider, observeDepositsCardViewStateUseCaseProvider, observePaymentCardViewStateUseCaseProvider, observePluginFrameworkCardViewStateUseCaseProvider, observeDashboardMessagesUseCaseProvider, observeTransfersCardViewStateUseCaseProvider, observeAdCardViewStateUseCaseProvider, provideSchedulerProvider);
      // The same update use case is handed to both the dashboard view model factory and the
      // organize dashboard view model factory. Both depend on it being assigned here first.
      this.updateUserDashboardConfigurationUseCaseProvider = DashboardDi_UpdateUserDashboardConfigurationUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, provideDashboardCardLocalDataSourceProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider);
      this.createNewConversationUseCaseProvider = ConversationsIntegrationModule_CreateNewConversationUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.reportMarketingClickthroughUseCaseProvider = DashboardDi_ReportMarketingClickthroughUseCaseFactory.create(dashboardDiParam, provideDashboardApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.updateCardStatusUseCaseProvider = PaymentCardDi_UpdateCardStatusUseCaseFactory.create(paymentCardDiParam, requireCurrentUserUseCaseProvider, providePaymentCardLocalDataSourceProvider, paymentCardStatusRepositoryProvider, paymentCardNetworkServiceProvider);
      // The user manager comes from the app-level component rather than from this session. Profile
      // photo info therefore reads the shared user manager.
      this.profilePhotoInfoUseCaseProvider = UseCaseModule_ProfilePhotoInfoUseCaseFactory.create(useCaseModuleParam, requireCurrentUserUseCaseProvider, appComponent.provideUserManagerProvider);
      // The dashboard view model factory depends on the list view state, the configuration update,
      // the new conversation, the clickthrough, the card status and the profile photo providers
      // assigned just above. Reordering any of them below this line leaves a null captured.
      this.dashboardViewModelFactoryProvider = DashboardDi_DashboardViewModelFactoryFactory.create(dashboardDiParam, observeDashboardHeaderViewStateUseCaseProvider, observeDashboardListViewStateUseCaseProvider, updateUserDashboardConfigurationUseCaseProvider, createNewConversationUseCaseProvider, reportMarketingClickthroughUseCaseProvider, updateCardStatusUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, observePrimaryInstitutionUseCaseProvider, profilePhotoInfoUseCaseProvider, provideDispatcherProvider);
      this.accountListUseCaseProvider = AccountDi_AccountListUseCaseFactory.create(accountDiParam, observeAccountsUseCaseProvider, getInstitutionsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider, provideDeveloperOptionsManagerProvider);
      // The account menu reuses accountListUseCaseProvider, so the account list use case must be
      // assigned on the line before.
      this.accountMenuViewModelFactoryProvider = DashboardDi_AccountMenuViewModelFactoryFactory.create(dashboardDiParam, accountListUseCaseProvider, provideDispatcherProvider);
      this.cardManagementCardMenuViewModelFactoryProvider = DashboardDi_CardManagementCardMenuViewModelFactoryFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.messageCardMenuViewModelFactoryProvider = DashboardDi_MessageCardMenuViewModelFactoryFactory.create(dashboardDiParam, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.observeAvailableDashboardCardsUseCaseProvider = DashboardDi_ObserveAvailableDashboardCardsUseCaseFactory.create(dashboardDiParam, provideDashboardCardLocalDataSourceProvider, isUserOverAccountThresholdUseCaseProvider);
      this.organizeDashboardViewModelFactoryProvider = DashboardDi_OrganizeDashboardViewModelFactoryFactory.create(dashboardDiParam, observeUserDashboardConfigurationUseCaseProvider, updateUserDashboardConfigurationUseCaseProvider, observeAvailableDashboardCardsUseCaseProvider, provideDispatcherProvider);
      this.pluginCardActionViewModelFactoryProvider = DashboardDi_PluginCardActionViewModelFactoryFactory.create(dashboardDiParam, getInstitutionLinkUrlUseCaseProvider, provideDispatcherProvider);
      // Wrapped in DoubleCheck, so this component hands out one AppThemeManager per context and
      // local user id pair captured at creation. The dark mode detector on the next line reads
      // this field after wrapping. Every detector therefore shares the cached manager instead of
      // building its own.
      this.provideAppThemeManagerProvider = DoubleCheck.provider(ActivityModule_ProvideAppThemeManagerFactory.create(activityModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      // The detector itself is not cached. Each get() builds a new detector, but all of them share
      // the single theme manager above.
      this.provideDarkModeDetectorProvider = ActivityModule_ProvideDarkModeDetectorFactory.create(activityModuleParam, provideContext$application_productionComenityReleaseProvider, provideAppThemeManagerProvider, provideDarkModeSettingManagerProvider);
      this.iconResolverProvider = DashboardDi_IconResolverFactory.create(dashboardDiParam);
      this.provideAdNavigatorProvider = ActivityModule_ProvideAdNavigatorFactory.create(activityModuleParam);
      this.provideDeepLinkNavigatorProvider = ActivityModule_ProvideDeepLinkNavigatorFactory.create(activityModuleParam);
      // The dashboard fragment factory takes 11 providers. Every one must be assigned before this
      // line, including the theme-dependent dark mode detector and the navigators just above.
      this.dashboardFragmentFactoryProvider = DashboardDi_DashboardFragmentFactoryFactory.create(dashboardDiParam, syncUtilProvider, dashboardViewModelFactoryProvider, accountMenuViewModelFactoryProvider, cardManagementCardMenuViewModelFactoryProvider, messageCardMenuViewModelFactoryProvider, organizeDashboardViewModelFactoryProvider, pluginCardActionViewModelFactoryProvider, provideDarkModeDetectorProvider, iconResolverProvider, provideAdNavigatorProvider, provideDeepLinkNavigatorProvider);
      // This reuses the same accountNetworkServiceProvider as
      // getInstitutionLinkUrlUseCaseProvider, so both link use cases go through one network
      // service provider.
      this.getInstitutionLinkUrlForAccountUseCaseProvider = InstitutionLinkDi_GetInstitutionLinkUrlForAccountUseCaseFactory.create(institutionLinkDiParam, requireCurrentUserUseCaseProvider, accountNetworkServiceProvider);
      this.provideObserveDocumentSettingsDataUseCaseProvider = DocumentDi_ProvideObserveDocumentSettingsDataUseCaseFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      this.provideObserveInstitutionDocumentSettingsUseCaseProvider = DocumentDi_ProvideObserveInstitutionDocumentSettingsUseCaseFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      // Document routing needs the disclosure manager, both document settings observers and both
      // institution link use cases. The two document settings providers are assigned on the lines
      // just above for that reason.
      this.documentRoutingViewModelFactoryProvider = DocumentDi_DocumentRoutingViewModelFactoryFactory.create(documentDiParam, provideDispatcherProvider, getAccountsUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkUrlForAccountUseCaseProvider, observeAccountInstitutionLinksUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideObserveDocumentSettingsDataUseCaseProvider, provideObserveInstitutionDocumentSettingsUseCaseProvider, documentDisclosureManagerProvider, requireCurrentUserUseCaseProvider);
      this.updateAccountDocumentSettingsUseCaseProvider = UseCaseModule_UpdateAccountDocumentSettingsUseCaseFactory.create(useCaseModuleParam, provideDeveloperOptionsManagerProvider, provideDocumentApiProvider, requireCurrentUserUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.documentEnrollmentViewModelFactoryProvider = DocumentDi_DocumentEnrollmentViewModelFactoryFactory.create(documentDiParam, provideObserveDocumentSettingsDataUseCaseProvider, provideObserveInstitutionDocumentSettingsUseCaseProvider, requireCurrentUserUseCaseProvider, observeAccountsUseCaseProvider, updateAccountDocumentSettingsUseCaseProvider, provideDispatcherProvider);
      this.getDocumentDisclosureUseCaseProvider = UseCaseModule_GetDocumentDisclosureUseCaseFactory.create(useCaseModuleParam, documentDisclosureManagerProvider, provideDocumentSettingsLocalDataSourceProvider);
      // Accepting the disclosure and reading it go through the same
      // documentDisclosureManagerProvider. Both must be created from that one field for the two
      // use cases to work against the same manager provider.
      this.acceptDocumentDisclosureUseCaseProvider = UseCaseModule_AcceptDocumentDisclosureUseCaseFactory.create(useCaseModuleParam, provideDeveloperOptionsManagerProvider, requireCurrentUserUseCaseProvider, documentDisclosureManagerProvider, provideDocumentApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.documentDisclosureViewModelFactoryProvider = DocumentDi_DocumentDisclosureViewModelFactoryFactory.create(documentDiParam, getDocumentDisclosureUseCaseProvider, acceptDocumentDisclosureUseCaseProvider, provideDispatcherProvider);
      // The document DAO is cached with DoubleCheck, so the whole session uses one DAO built from
      // the database manager and documentsTableProvider. documentsTableProvider must be non-null
      // here, or the DAO provider captures null.
      this.provideDocumentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDocumentDaoFactory.create(databaseConfigurationModuleParam, provideDatabaseManagerProvider, documentsTableProvider));
      // The local data source is not cached, but every instance it builds receives the single
      // cached DAO.
      this.documentLocalDataSourceProvider = DocumentDi_DocumentLocalDataSourceFactory.create(documentDiParam, provideDocumentDaoProvider);
      this.observeDocumentsForAccountsByDateUseCaseProvider = DocumentDi_ObserveDocumentsForAccountsByDateUseCaseFactory.create(documentDiParam, documentLocalDataSourceProvider);
      this.provideGetInstitutionDocumentSettingsProvider = DocumentDi_ProvideGetInstitutionDocumentSettingsFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      this.provideGetDocumentSettingsProvider = DocumentDi_ProvideGetDocumentSettingsFactory.create(documentDiParam, provideDocumentSettingsLocalDataSourceProvider);
      // The document network service must be assigned before both the refresh use case and the
      // download use case, which capture it.
      this.documentNetworkServiceProvider = DocumentDi_DocumentNetworkServiceFactory.create(documentDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.refreshDocumentsUseCaseProvider = UseCaseModule_RefreshDocumentsUseCaseFactory.create(useCaseModuleParam, requireCurrentUserUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, documentLocalDataSourceProvider, documentNetworkServiceProvider);
      // The file cache is keyed by context and local user id. It is not wrapped in DoubleCheck
      // here, so this component does not cache it. Whether the download use case and the list view
      // model share one cache depends on the module method.
      this.documentFileCacheProvider = DocumentDi_DocumentFileCacheFactory.create(documentDiParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider);
      this.downloadDocumentUseCaseProvider = DocumentDi_DownloadDocumentUseCaseFactory.create(documentDiParam, requireCurrentUserUseCaseProvider, documentNetworkServiceProvider, documentFileCacheProvider);
      // The document list view model factory pulls together the observe, settings, refresh and
      // download use cases, the file cache, the primary institution and accounts. Each of these
      // must be assigned above it.
      this.documentListViewModelFactoryProvider = DocumentDi_DocumentListViewModelFactoryFactory.create(documentDiParam, observeDocumentsForAccountsByDateUseCaseProvider, provideGetInstitutionDocumentSettingsProvider, provideGetDocumentSettingsProvider, refreshDocumentsUseCaseProvider, downloadDocumentUseCaseProvider, documentFileCacheProvider, requirePrimaryInstitutionUseCaseProvider, getAccountsUseCaseProvider, provideDispatcherProvider);
      // The document fragment factory combines the routing, enrollment, disclosure and list view
      // model factories. All four are assigned above.
      this.documentFragmentFactoryProvider = DocumentDi_DocumentFragmentFactoryFactory.create(documentDiParam, documentRoutingViewModelFactoryProvider, documentEnrollmentViewModelFactoryProvider, documentDisclosureViewModelFactoryProvider, documentListViewModelFactoryProvider);
      this.userProfileManagerProvider = GripLibModule_UserProfileManagerFactory.create(gripLibModuleParam);
      // Switching users reads the app-level user manager through appComponent. A session-level
      // provider would be tied to the user being switched away from.
      this.switchUserBottomSheetViewModelFactoryProvider = UserDi_SwitchUserBottomSheetViewModelFactoryFactory.create(userDiParam, userProfileManagerProvider, appComponent.provideUserManagerProvider, provideSchedulerProvider);
      this.updatePreferredNameUseCaseProvider = UseCaseModule_UpdatePreferredNameUseCaseFactory.create(useCaseModuleParam, provideUserApiProvider, defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, provideDispatcherProvider);
      this.editPreferredNameViewModelFactoryProvider = UserDi_EditPreferredNameViewModelFactoryFactory.create(userDiParam, updatePreferredNameUseCaseProvider, requireCurrentUserUseCaseProvider, provideDispatcherProvider);
      this.userFragmentFactoryProvider = UserDi_UserFragmentFactoryFactory.create(userDiParam, switchUserBottomSheetViewModelFactoryProvider, editPreferredNameViewModelFactoryProvider);
      // The account list view model reads the account and institution local data sources directly,
      // not through accountListUseCaseProvider.
      this.accountListViewModelFactoryProvider = AccountDi_AccountListViewModelFactoryFactory.create(accountDiParam, accountLocalDataSourceProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, provideDispatcherProvider);
      this.searchAccountsUseCaseProvider = AccountDi_SearchAccountsUseCaseFactory.create(accountDiParam, observeAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, getInstitutionsUseCaseProvider);
      this.observeAccountSyncStatusesUseCaseProvider = AccountDi_ObserveAccountSyncStatusesUseCaseFactory.create(accountDiParam, syncStatusModelProvider);
      this.observeAvailableAccountFilterOptionsUseCaseProvider = AccountDi_ObserveAvailableAccountFilterOptionsUseCaseFactory.create(accountDiParam, observeEnabledDisplayAccountsUseCaseProvider, getInstitutionsUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
      this.accountSearchViewModelFactoryProvider = AccountDi_AccountSearchViewModelFactoryFactory.create(accountDiParam, searchAccountsUseCaseProvider, observeAccountSyncStatusesUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeAvailableAccountFilterOptionsUseCaseProvider, provideDispatcherProvider);
      // This provider observes a single account, unlike observeAccountsUseCaseProvider. The
      // enabled display account provider on the next line wraps it, so it must be assigned first.
      this.observeAccountUseCaseProvider = AccountsModule_ObserveAccountUseCaseFactory.create(accountsModuleParam, accountLocalDataSourceProvider);
      this.observeEnabledDisplayAccountUseCaseProvider = AccountDi_ObserveEnabledDisplayAccountUseCaseFactory.create(accountDiParam, observeAccountUseCaseProvider);
      // Account details combine 11 sources, from entitlements and transfers to payment cards,
      // document settings, conversation abilities and sync status. Each field must be set by this
      // point.
      this.observeAccountDetailsUseCaseProvider = AccountDi_ObserveAccountDetailsUseCaseFactory.create(accountDiParam, observeEnabledDisplayAccountUseCaseProvider, getInstitutionsUseCaseProvider, accountEntitlementsLocalDataSourceProvider, provideTransferAccountLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, provideInstitutionLinkLocalDataSourceProvider, providePaymentCardLocalDataSourceProvider, provideDocumentSettingsLocalDataSourceProvider, conversationAbilitiesLocalDataSourceProvider, syncStatusModelProvider);
      this.provideGetAccountNumberUseCaseProvider = UseCaseModule_ProvideGetAccountNumberUseCaseFactory.create(useCaseModuleParam, provideAccountApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.fsccPaymentNetworkServiceProvider = FsccDi_FsccPaymentNetworkServiceFactory.create(fsccDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // Cached with DoubleCheck, so the credit card details use case and the in-memory observer
      // both receive the same repository. Without the caching, details fetched by one would never
      // reach the other.
      this.inMemoryCreditCardDetailsRepositoryProvider = DoubleCheck.provider(FsccDi_InMemoryCreditCardDetailsRepositoryFactory.create(fsccDiParam));
      this.getCreditCardDetailsUseCaseProvider = FsccDi_GetCreditCardDetailsUseCaseFactory.create(fsccDiParam, fsccPaymentNetworkServiceProvider, requireCurrentUserUseCaseProvider, inMemoryCreditCardDetailsRepositoryProvider);
      this.observeInMemoryCCDetailsUseCaseProvider = FsccDi_ObserveInMemoryCCDetailsUseCaseFactory.create(fsccDiParam, inMemoryCreditCardDetailsRepositoryProvider);
      // The account details view model factory depends on the credit card providers just above. It
      // also depends on provideGripBusProvider, which is not assigned in this step.
      this.accountDetailsViewModelFactoryProvider = AccountDi_AccountDetailsViewModelFactoryFactory.create(accountDiParam, observeAccountDetailsUseCaseProvider, provideGetAccountNumberUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkUrlForAccountUseCaseProvider, getCreditCardDetailsUseCaseProvider, observeInMemoryCCDetailsUseCaseProvider, provideGripBusProvider, provideDispatcherProvider);
      this.provideGetAccountRewardsUseCaseProvider = UseCaseModule_ProvideGetAccountRewardsUseCaseFactory.create(useCaseModuleParam, provideAccountApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.accountRewardsViewModelFactoryProvider = AccountDi_AccountRewardsViewModelFactoryFactory.create(accountDiParam, provideGetAccountRewardsUseCaseProvider);
      this.getAccountSettingsUseCaseProvider = AccountDi_GetAccountSettingsUseCaseFactory.create(accountDiParam, getAccountUseCaseProvider, getInstitutionUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, provideDocumentSettingsLocalDataSourceProvider, provideInstitutionLinkLocalDataSourceProvider, provideUserPreferencesLocalDataSourceProvider);
      // alertNetworkServiceProvider is read here but not assigned in this step. It must be set by
      // an earlier initialize step.
      this.getAllAlertsForAccountUseCaseProvider = AccountDi_GetAllAlertsForAccountUseCaseFactory.create(accountDiParam, requireCurrentUserUseCaseProvider, alertNetworkServiceProvider);
      // The manage-alerts view state is built on the alerts use case from the line above.
      this.getAccountSettingsManageAlertsViewStateUseCaseProvider = AccountDi_GetAccountSettingsManageAlertsViewStateUseCaseFactory.create(accountDiParam, getAccountUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getAllAlertsForAccountUseCaseProvider);
      this.updateAccountUseCaseProvider = AccountDi_UpdateAccountUseCaseFactory.create(accountDiParam, requireCurrentUserUseCaseProvider, accountLocalDataSourceProvider, provideAccountApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      // The account settings view model needs the settings, manage-alerts and update-account
      // providers. All three are assigned on the lines just above it.
      this.accountSettingsViewModelFactoryProvider = AccountDi_AccountSettingsViewModelFactoryFactory.create(accountDiParam, getAccountSettingsUseCaseProvider, getAccountSettingsManageAlertsViewStateUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, getInstitutionLinkUrlForAccountUseCaseProvider, updateAccountUseCaseProvider, provideDispatcherProvider);
      // This primary institution getter is built here from institutionLocalDataSourceProvider. It
      // is separate from the require and observe variants used elsewhere.
      this.getPrimaryInstitutionUseCaseProvider = InstitutionDi_GetPrimaryInstitutionUseCaseFactory.create(institutionDiParam, institutionLocalDataSourceProvider);
      this.accountBalancesInformationViewModelFactoryProvider = AccountDi_AccountBalancesInformationViewModelFactoryFactory.create(accountDiParam, getAccountUseCaseProvider, getInstitutionUseCaseProvider, getPrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.accountListReorderUseCaseProvider = AccountDi_AccountListReorderUseCaseFactory.create(accountDiParam, requireCurrentUserUseCaseProvider, provideAccountApiProvider, accountLocalDataSourceProvider, provideDispatcherProvider, defaultApiErrorHandlerProvider);
      // Reorder reuses accountListUseCaseProvider for the list and
      // accountListReorderUseCaseProvider to persist the new order. Both are assigned above.
      this.accountReorderViewModelFactoryProvider = AccountDi_AccountReorderViewModelFactoryFactory.create(accountDiParam, accountListUseCaseProvider, accountListReorderUseCaseProvider, provideDispatcherProvider);
      this.accountDualPaneViewModelFactoryProvider = AccountDi_AccountDualPaneViewModelFactoryFactory.create(accountDiParam);
      this.addAccountLandingPadeViewModelFactoryProvider = AccountDi_AddAccountLandingPadeViewModelFactoryFactory.create(accountDiParam, provideDispatcherProvider, getInstitutionLinkUrlUseCaseProvider, observePrimaryInstitutionUseCaseProvider);
      this.accountSearchDualPaneViewModelFactoryProvider = AccountDi_AccountSearchDualPaneViewModelFactoryFactory.create(accountDiParam);
      // The account fragment factory combines the ten account view model factories plus
      // provideClockProvider. Any new account screen factory must be assigned before this line.
      this.fragmentFactoryProvider = AccountDi_FragmentFactoryFactory.create(accountDiParam, provideClockProvider, accountListViewModelFactoryProvider, accountSearchViewModelFactoryProvider, accountDetailsViewModelFactoryProvider, accountRewardsViewModelFactoryProvider, accountSettingsViewModelFactoryProvider, accountBalancesInformationViewModelFactoryProvider, accountReorderViewModelFactoryProvider, accountDualPaneViewModelFactoryProvider, addAccountLandingPadeViewModelFactoryProvider, accountSearchDualPaneViewModelFactoryProvider);
      // Fetching more transactions writes through the transaction and tag local data sources and
      // reads transactionSyncModelProvider. The pager on the next line captures this provider, so
      // it must come first.
      this.syncMoreTransactionsUseCaseProvider = TransactionDi_SyncMoreTransactionsUseCaseFactory.create(transactionDiParam, transactionLocalDataSourceProvider, tagLocalDataSourceProvider, requireCurrentUserUseCaseProvider, transactionNetworkServiceProvider, transactionSyncModelProvider);
      // The pager factory is not cached. Each get() builds a new pager factory over the same local
      // data sources.
      this.transactionListPagerFactoryProvider = TransactionDi_TransactionListPagerFactoryFactory.create(transactionDiParam, transactionLocalDataSourceProvider, syncMoreTransactionsUseCaseProvider, tagLocalDataSourceProvider, provideDispatcherProvider);
      this.observeTransactionListHeaderViewStateUseCaseProvider = TransactionDi_ObserveTransactionListHeaderViewStateUseCaseFactory.create(transactionDiParam, observeAccountUseCaseProvider, getInstitutionsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
      this.observeTransactionListContentViewStateUseCaseProvider = TransactionDi_ObserveTransactionListContentViewStateUseCaseFactory.create(transactionDiParam, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideUserPreferencesLocalDataSourceProvider);
      this.transactionListViewModelFactoryProvider = TransactionDi_TransactionListViewModelFactoryFactory.create(transactionDiParam, transactionListPagerFactoryProvider, observeTransactionListHeaderViewStateUseCaseProvider, observeTransactionListContentViewStateUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, syncAccountsTransactionsUseCaseProvider, provideDispatcherProvider);
      // The base URL provider comes from OperationModule. It must be assigned before the
      // transaction details state use case, which takes it as its first dependency.
      this.provideBaseUrlProvider = OperationModule_ProvideBaseUrlFactory.create(operationModuleParam);
      this.observeTransactionDetailsStateUseCaseProvider = TransactionDi_ObserveTransactionDetailsStateUseCaseFactory.create(transactionDiParam, provideBaseUrlProvider, transactionLocalDataSourceProvider, observeEnabledDisplayAccountsUseCaseProvider, getInstitutionUseCaseProvider, observePrimaryInstitutionUseCaseProvider, conversationAbilitiesLocalDataSourceProvider, tagLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      // This transaction API is built from provideOkHttpClientProvider and the dispatcher. The
      // check image use case below reads it.
      this.provideTransactionApiProvider = OperationModule_ProvideTransactionApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // The transaction images cache is cached with DoubleCheck. Every
      // GetProviderCheckImagesUseCase built from this component therefore shares one image cache
      // for the session.
      this.transactionImagesCacheProvider = DoubleCheck.provider(TransactionDi_TransactionImagesCacheFactory.create(transactionDiParam));
      this.getProviderCheckImagesUseCaseProvider = TransactionDi_GetProviderCheckImagesUseCaseFactory.create(transactionDiParam, provideTransactionApiProvider, requireCurrentUserUseCaseProvider, transactionImagesCacheProvider, provideDispatcherProvider);
      // Editing a transaction uses busTaskExecutorProvider, unlike most use cases here, which take
      // provideDispatcherProvider.
      this.editTransactionUseCaseProvider = TransactionDi_EditTransactionUseCaseFactory.create(transactionDiParam, transactionNetworkServiceProvider, requireCurrentUserUseCaseProvider, transactionLocalDataSourceProvider, tagLocalDataSourceProvider, busTaskExecutorProvider);
      // The transaction details view model factory needs the details state, check images and edit
      // use cases assigned just above. It also needs isUserOverAccountThresholdUseCaseProvider
      // from an earlier step.
      this.transactionDetailsViewModelFactoryProvider = TransactionDi_TransactionDetailsViewModelFactoryFactory.create(transactionDiParam, observeTransactionDetailsStateUseCaseProvider, getProviderCheckImagesUseCaseProvider, editTransactionUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, provideDispatcherProvider);
    }
  }
}
