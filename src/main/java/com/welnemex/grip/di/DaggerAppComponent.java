package com.welnemex.grip.di;
import android.content.Context;
import android.content.SharedPreferences;
import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory;
import com.welnemex.android.account.presentation.details.AccountDetailsViewModelFactory;
import com.welnemex.android.account.presentation.list.AccountListViewModel;
import com.welnemex.android.account.presentation.reorder.AccountReorderViewModel;
import com.welnemex.android.account.presentation.rewards.AccountRewardsViewModel;
import com.welnemex.android.account.presentation.search.AccountSearchViewModel;
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.account.usecase.AccountListReorderUseCase;
import com.welnemex.android.account.usecase.BusCreateAccountUseCase;
import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase;
import com.welnemex.android.account.view.AccountDualPaneViewModelFactory;
import com.welnemex.android.account.view.AccountSearchDualPaneViewModelFactory;
import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.presentation.AchDualPaneViewModelFactory;
import com.welnemex.android.ach.presentation.AchListViewModelFactory;
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewModelFactory;
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsViewModelFactory;
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory;
import com.welnemex.android.ach.usecase.ActiveAchBatchRecipientPagerFactory;
import com.welnemex.android.addinstitution.usecase.AddInstitutionUseCase;
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase;
import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.usecase.AlertsChangeProcessor;
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;
import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory;
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory;
import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.payee.BillTable;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase;
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel;
import com.welnemex.android.device.network.DeviceNetworkService;
import com.welnemex.android.device.usecase.DeleteDeviceUseCase;
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel;
import com.welnemex.android.fscc.presentation.CreateAutoPayViewModelFactory;
import com.welnemex.android.fscc.presentation.FsccAccountSelectionViewModelFactory;
import com.welnemex.android.fscc.usecase.CreateAutoPayUseCase;
import com.welnemex.android.fscc.usecase.DeleteAutopayUseCase;
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider;
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.institution.presentation.AddAccountLandingPageViewModel;
import com.welnemex.android.institution.presentation.AddInstitutionCredentialsViewModel;
import com.welnemex.android.institution.presentation.AddInstitutionFlowViewModel;
import com.welnemex.android.institution.presentation.AddInstitutionSearchViewModel;
import com.welnemex.android.institutionlink.network.InstitutionLinkNetworkService;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;
import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.password.usecase.ChangePasswordUseCase;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService;
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService;
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource;
import com.welnemex.android.paymentcard.navigation.CardManagementFragmentFactory;
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel;
import com.welnemex.android.paymentcard.presentation.CardManagementListViewModel;
import com.welnemex.android.paymentcard.presentation.CardManagementRoutingViewModel;
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory;
import com.welnemex.android.settings.presentation.devices.DevicesViewModel;
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory;
import com.welnemex.android.settings.presentation.versioninfo.AppVersion;
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase;
import com.welnemex.android.sync.persistence.AppVersionProvider;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.user.usecase.ChangeUsernameUseCase;
import com.welnemex.android.utils.ConnectivityMonitor;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.GripApplication_MembersInjector;
import com.welnemex.grip.UserSessionManager;
import com.welnemex.grip.model.AccountModel;
import com.welnemex.grip.model.DatabaseUpdatedBusEventModel;
import com.welnemex.grip.model.DepositModel;
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory;
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory;
import com.welnemex.grip.smallbusiness.achbatch.AchBatchesViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

/**
 * App-wide component. It owns the providers that live as long as the application and hands them to
 * the per-session component through userSessionComponentBuilder().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This is the same object as "this". It is kept as a field so the session builder and
   * subcomponent can hold an explicit reference to this parent and reach its providers.
   */
  private final DaggerAppComponent appComponent = this;
  private final GripApplication application;

  private Provider<GripApplication> applicationProvider;
  private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;
  private Provider<Context> provideContextProvider;
  private Provider<UserSessionManager> provideUserSessionManagerProvider;
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * The constructor is private, so the only way in is builder(). The application is stored before
   * initialize() runs, but initialize() reads only the parameters, not this field.
   */
  private DaggerAppComponent(AppModule appModuleParam, GripApplication applicationParam) {
    this.application = applicationParam;
    initialize(appModuleParam, applicationParam);
  }

  /**
   * Each call returns a new, independent builder. Nothing is shared between builders until build()
   * creates a component.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. Each factory captures the provider objects passed to
   * it at creation time, not the fields. Moving a line above the one that assigns its dependency
   * would hand it a null provider, and it would fail only when get() is first called. The chain
   * runs application -> context -> shared preferences -> user manager -> session manager.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final GripApplication applicationParam) {
    // Wraps the already-built application, so every get() returns that same instance. A null
    // application is rejected here rather than at first use.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Not memoized: every get() calls back into the module for the context.
    this.provideContextProvider =
        AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider);
    // Also not memoized: each get() asks the module again. Only the two DoubleCheck providers
    // below keep a single instance.
    this.provideDefaultSharedPreferencesProvider =
        AppModule_ProvideDefaultSharedPreferencesFactory.create(
            appModuleParam, provideContextProvider);
    // DoubleCheck makes this a lazy, thread-safe single instance per component. The first get()
    // builds it, and later calls, from any thread, return the same object. This matters because
    // the session manager below and the application injection both take the user manager and must
    // see the same one.
    this.provideUserManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserManagerFactory.create(
                appModuleParam, provideDefaultSharedPreferencesProvider));
    // This is memoized for the same reason. Its arguments include provideUserManagerProvider,
    // which is already wrapped in DoubleCheck, so the session manager is built with the exact user
    // manager instance injected into the application.
    this.provideUserSessionManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserSessionManagerFactory.create(
                appModuleParam, provideUserManagerProvider, applicationProvider, provideDefaultSharedPreferencesProvider));
  }

  /**
   * A fresh builder is returned on every call, so each session component built from it gets its
   * own session-scoped objects. The app-level singletons stay shared through appComponent.
   */
  @Override
  public UserSessionComponent.Builder userSessionComponentBuilder() {
    return new UserSessionComponentBuilder(appComponent);
  }

  /**
   * Delegates to the private helper. The instance it returns is ignored here.
   */
  @Override
  public void inject(GripApplication gripApplication) {
    injectGripApplication(gripApplication);
  }

  /**
   * Injects the user manager before the session manager. Because both providers are memoized, the
   * first get() on each may construct the object. The session manager's own construction also
   * pulls the user manager, and it gets the same instance either way. The method returns its
   * argument so callers can chain.
   */
  private GripApplication injectGripApplication(GripApplication instance) {
    GripApplication_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    GripApplication_MembersInjector.injectUserSessionManager(
        instance, provideUserSessionManagerProvider.get());
    return instance;
  }

  /**
   * Per-session component. It is static, so it keeps no hidden reference to DaggerAppComponent;
   * any access to the parent has to go through an explicit field. Every provider field here is
   * scoped to one session component instance.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Field names here do not always follow their types. For example, accountListUseCaseProvider
     * holds ObservingAccountListModelStateUseCase, and accountNetworkServiceProvider holds
     * InstitutionLinkNetworkService. When wiring or reading a dependency, go by the declared type,
     * not the field name.
     */
    private Provider<AcceptDocumentDisclosureUseCase> acceptDocumentDisclosureUseCaseProvider;
    private Provider<AccountBalancesInformationViewModelFactory> accountBalancesInformationViewModelFactoryProvider;
    private Provider<AccountDetailsViewModelFactory> accountDetailsViewModelFactoryProvider;
    private Provider<AccountDualPaneViewModelFactory> accountDualPaneViewModelFactoryProvider;
    private Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider;
    private Provider<AccountEntitlementsTable> accountEntitlementsTableProvider;
    private Provider<AccountListReorderUseCase> accountListReorderUseCaseProvider;
    /**
     * The type is ObservingAccountListModelStateUseCase even though the name says
     * accountListUseCase. Anything that needs the observing use case must use this field.
     */
    private Provider<ObservingAccountListModelStateUseCase> accountListUseCaseProvider;
    private Provider<AccountListViewModel.Factory> accountListViewModelFactoryProvider;
    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;
    private Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider;
    private Provider<AccountModel> accountModelProvider;
    /**
     * This holds InstitutionLinkNetworkService, not an account-specific service type. It is
     * separate from alertNetworkServiceProvider, achNetworkServiceProvider and the other network
     * service providers.
     */
    private Provider<InstitutionLinkNetworkService> accountNetworkServiceProvider;
    private Provider<AccountReorderViewModel.Factory> accountReorderViewModelFactoryProvider;
    private Provider<AccountRewardsViewModel.Factory> accountRewardsViewModelFactoryProvider;
    private Provider<AccountSearchDualPaneViewModelFactory> accountSearchDualPaneViewModelFactoryProvider;
    private Provider<AccountSearchViewModel.Factory> accountSearchViewModelFactoryProvider;
    private Provider<FsccAccountSelectionViewModelFactory> accountSelectionViewModelFactoryProvider;
    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;
    private Provider<AccountTable> accountTableProvider;
    private Provider<AccountToCardTable> accountToCardTableProvider;
    private Provider<AchBatchesViewModel.Factory> achBatchesViewModelFactoryProvider;
    private Provider<AchDualPaneViewModelFactory> achDualPaneViewModelFactoryProvider;
    private Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;
    private Provider<AchEntitlementsTable> achEntitlementsTableProvider;
    private Provider<AchListViewModelFactory> achListViewModelFactoryProvider;
    private Provider<AchNetworkService> achNetworkServiceProvider;
    private Provider<ActiveAchBatchDetailsViewModelFactory> activeAchBatchDetailsViewModelFactoryProvider;
    private Provider<ActiveAchBatchListPagerFactory> activeAchBatchListPagerFactoryProvider;
    private Provider<ActiveAchBatchRecipientPagerFactory> activeAchBatchRecipientPagerFactoryProvider;
    private Provider<ActiveAchBatchRecipientsViewModelFactory> activeAchBatchRecipientsViewModelFactoryProvider;
    private Provider<AddAccountLandingPageViewModel.Factory> addAccountLandingPadeViewModelFactoryProvider;
    private Provider<AddAttachableUseCase> addAttachableUseCaseProvider;
    private Provider<AddInstitutionCredentialsViewModel.Factory> addInstitutionCredentialsViewModelFactoryProvider;
    private Provider<AddInstitutionFlowViewModel.Factory> addInstitutionFlowViewModelFactoryProvider;
    private Provider<AddInstitutionSearchViewModel.Factory> addInstitutionSearchViewModelFactoryProvider;
    private Provider<AddInstitutionUseCase> addInstitutionUseCaseProvider;
    private Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider;
    private Provider<AgentTable> agentTableProvider;
    /**
     * The field name says alertChangeProcessor, but the type is AlertsChangeProcessor.
     */
    private Provider<AlertsChangeProcessor> alertChangeProcessorProvider;
    private Provider<AlertNetworkService> alertNetworkServiceProvider;
    private Provider<AlertTable> alertTableProvider;
    private Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider;
    private Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider;
    private Provider<AppEventManager> appEventManagerProvider;
    /**
     * appVersionProvider holds AppVersionProvider from the sync persistence package.
     */
    private Provider<AppVersionProvider> appVersionProvider;
    /**
     * appVersionProvider2 holds a different type, AppVersion from settings. The two are easy to
     * swap by mistake because only the suffix and the type tell them apart.
     */
    private Provider<AppVersion> appVersionProvider2;
    private Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider;
    private Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutThisNounDialogFragmentFactoryProvider;
    private Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider;
    private Provider<AttachmentTable> attachmentTableProvider;
    private Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;
    private Provider<AuthenticatedFormTable> authenticatedFormTableProvider;
    private Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider;
    /**
     * The type is the nested Factory of TwoFactorAuthyDeliveryMethodsViewModel, although the field
     * name drops the TwoFactor prefix.
     */
    private Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory> authyDeliveryMethodsViewModelFactoryProvider;
    private Provider<AutoReplyTable> autoReplyTableProvider;
    private Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider;
    private Provider<WelnemexMobileFragmentFactory> welnemexMobileFragmentFactoryProvider;
    private Provider<BillPayConfigurationNetworkService> billPayConfigurationNetworkServiceProvider;
    private Provider<BillPayEnrollmentNetworkService> billPayEnrollmentNetworkServiceProvider;
    private Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider;
    private Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider;
    private Provider<BillTable> billTableProvider;
    private Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider;
    /**
     * The field is named buildLevelInstitutionProvider without a trailing "Provider" suffix of its
     * own, and its type is BuildLevelInstitutionProvider. Look it up by type, not by the naming
     * pattern the other fields follow.
     */
    private Provider<BuildLevelInstitutionProvider> buildLevelInstitutionProvider;
    private Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;
    private Provider<BusCreateAccountUseCase> busCreateAccountUseCaseProvider;
    private Provider<BusTaskExecutor> busTaskExecutorProvider;
    /**
     * This is a kotlinx.coroutines Job supplied per session component, so each session sees its
     * own Job instance from this provider.
     */
    private Provider<Job> cancellationJobProvider;
    private Provider<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactoryProvider;
    private Provider<CardManagementDetailsViewModel.Factory> cardManagementDetailsViewModelFactoryProvider;
    private Provider<CardManagementFragmentFactory> cardManagementFragmentFactoryProvider;
    private Provider<CardManagementListViewModel.Factory> cardManagementListViewModelFactoryProvider;
    private Provider<CardManagementRoutingViewModel.Factory> cardManagementRoutingViewModelFactoryProvider;
    private Provider<CardTable> cardTableProvider;
    private Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;
    private Provider<ChangePasscodeViewModelFactory> changePasscodeViewModelFactoryProvider;
    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;
    private Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider;
    /**
     * checkAppVersionProvider holds AppUpdateCheck. The name does not match the type.
     */
    private Provider<AppUpdateCheck> checkAppVersionProvider;
    private Provider<ChooseNounTable> chooseNounTableProvider;
    private Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider;
    private Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider;
    private Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;
    private Provider<ConversationMessagesTable> conversationMessagesTableProvider;
    private Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider;
    private Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;
    private Provider<ConversationsTable> conversationsTableProvider;
    private Provider<CreateAccountUseCase> createAccountUseCaseProvider;
    private Provider<CreateAutoPayUseCase> createAutoPayUseCaseProvider;
    private Provider<CreateAutoPayViewModelFactory> createAutoPayViewModelFactoryProvider;
    private Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;
    private Provider<CreateExternalTransferAccountSuccessViewModel.Factory> createExternalTransferAccountSuccessViewModelFactoryProvider;
    private Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider;
    private Provider<CreateExternalTransferAccountViewModel.Factory> createExternalTransferAccountViewModelFactoryProvider;
    private Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;
    private Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider;
    private Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider;
    private Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider;
    private Provider<DashboardCardDao> dashboardCardDaoProvider;
    private Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;
    private Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider;
    private Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;
    private Provider<DatabaseBuilderManager> databaseBuilderManagerProvider;
    private Provider<DatabaseUpdatedBusEventModel> databaseUpdatedBusEventModelProvider;
    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;
    private Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider;
    /**
     * deleteAutoPayUseCaseProvider uses "AutoPay" in its name, while the type is
     * DeleteAutopayUseCase. Match on the type when wiring.
     */
    private Provider<DeleteAutopayUseCase> deleteAutoPayUseCaseProvider;
    private Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;
    private Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountUseCaseProvider;
    private Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingExternalTransferAccountUseCaseProvider;
    private Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider;
    private Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;
    private Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider;
    private Provider<DeletionTable> deletionTableProvider;
    private Provider<DepositAccountTable> depositAccountTableProvider;
    private Provider<DepositModel> depositModelProvider;
    private Provider<DepositTable> depositTableProvider;
    private Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider;
    private Provider<DeviceNetworkService> deviceNetworkServiceProvider;
    private Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider;
  }
}
