package com.welnemex.grip.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.BusCreateAccountUseCase;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase;
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase;
import com.welnemex.android.alert.network.AlertNetworkService;
import com.welnemex.android.alert.usecase.AlertsChangeProcessor;
import com.welnemex.android.common.ui.welnemex.BuildTimeLibraryConfiguration;
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_OrganizationSummaryLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAgentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAttachmentDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideAutoReplyDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideChooseNounDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideConversationsDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideDeletionDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideNounDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferAccountDaoFactory;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase;
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionUseCase;
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase;
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase;
import com.welnemex.android.message.usecase.MessagesChangeProcessor;
import com.welnemex.android.network.BusTaskExecutor;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.organization.usecase.SyncOrganizationSummaryUseCase;
import com.welnemex.android.payee.usecase.BillPayFetchUseCase;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;
import com.welnemex.android.sync.usecase.AppUpdateCheck;
import com.welnemex.android.sync.usecase.SyncStarter;
import com.welnemex.android.transaction.usecase.GetTransactionUseCase;
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;
import com.welnemex.android.utils.ConnectivityMonitor;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_AddAttachableUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_CancellationJobFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetAttachablesUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_RemoveAttachableUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.message.MessageModule_NounDetailsViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvideAccountNounSearchViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvidePaymentNounViewModelFactoryFactory;
import com.welnemex.grip.message.MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory;
import com.welnemex.grip.model.AccountModel;
import com.welnemex.grip.model.AccountModel_Factory;
import com.welnemex.grip.model.DatabaseUpdatedBusEventModel;
import com.welnemex.grip.model.DepositModel;
import com.welnemex.grip.model.DepositModel_Factory;
import com.welnemex.grip.model.InstitutionModel;
import com.welnemex.grip.model.InstitutionModel_Factory;
import com.welnemex.grip.model.TransferModel_Factory;
import com.welnemex.grip.model.UserModel_Factory;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ConversationsSyncLayerFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibMiscModule_ConnectivityMonitorFactory;
import com.welnemex.grip.module.GripLibMiscModule_DatabaseUpdatedBusEventModelFactory;
import com.welnemex.grip.module.GripLibMiscModule_ProvideIsTabletFactory;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideApplication$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_BuildTimeLibraryConfigurationFactory;
import com.welnemex.grip.module.LibraryModule_SyncUtilFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_BusTaskExecutorFactory;
import com.welnemex.grip.module.OperationModule_ProvideAggTransferApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideDepositAccountApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideInstitutionApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideSignInApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideTransferApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideVerificationApiFactory;
import com.welnemex.grip.module.OperationModule_TaskEventDependenciesFactory;
import com.welnemex.grip.module.OperationModule_TaskEventFlowFactoryFactory;
import com.welnemex.grip.module.OperationModule_TaskRepositoryFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.SyncLayerModule_AlertChangeProcessorFactory;
import com.welnemex.grip.module.SyncLayerModule_MessageChangeProcessorFactory;
import com.welnemex.grip.module.SyncLayerModule_SyncLayerFactory;
import com.welnemex.grip.module.SyncLayerModule_UserPreferencesChangeProcessorFactory;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_AnswerLoginQuestionsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_BusCreateAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ChangePasscodeUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateDisplayDepositAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_CreateRdcAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_DeleteScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_EditScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetDepositAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionLocationsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InitiateAggTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InitiateScheduledTransferUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_InstitutionSearchUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObservePayeePaymentsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObservePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectFromTransferAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectLoginOptionUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectToTransferInformationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SelectTransferClassUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_SyncExternalTransferAccountsUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_VerifiedUsernamePasswordUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_GetAccountUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AchDi_AchNetworkServiceFactory;
import com.welnemex.grip.module.di.AchDi_SyncAchEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory;
import com.welnemex.grip.module.di.CardManagementDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DashboardDi_ObserveAccountsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveCardManagementViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory;
import com.welnemex.grip.module.di.DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DepositDi_RemoteDepositNetworkServiceFactory;
import com.welnemex.grip.module.di.DepositDi_SubmitDepositUseCaseFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DialogDi_BottomSheetDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_DialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.FsccDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_GetInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_GetInstitutionsUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationSummaryUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationNetworkServiceFactory;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentCardDi_ObserveCardsBeingUpdatedUseCaseFactory;
import com.welnemex.grip.module.di.PaymentCardDi_PaymentCardStatusRepositoryFactory;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.PaymentDi_GetPartialPaymentUseCaseFactory;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_GetTransactionUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveDoAccountsHaveTransactionsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObservePagedTransactionQueryUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.sync.SyncModule_SynOrganizationSummaryFactory;
import com.welnemex.grip.sync.SyncModule_SyncAchEntitlementsFactory;
import com.welnemex.grip.sync.SyncModule_SyncExternalTransferAccountsFactory;
import com.welnemex.grip.sync.SyncModule_SyncRunnerFactory;
import com.welnemex.grip.transfer.TransferModule;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Gives the component a named reference to itself. Provider wiring can then read the parent's
   * provider fields as appComponent.x.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Holds the provider graph for one user session. Fields are assigned during initialization
   * rather than in their declarations, so each one stays null until the step that sets it has run.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AccountModel> accountModelProvider;

    private Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;

    private Provider<AchEntitlementsTable> achEntitlementsTableProvider;

    private Provider<AchNetworkService> achNetworkServiceProvider;

    private Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

    private Provider<AgentTable> agentTableProvider;

    private Provider<AlertsChangeProcessor> alertChangeProcessorProvider;

    private Provider<AlertNetworkService> alertNetworkServiceProvider;

    private Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider;

    private Provider<AttachmentTable> attachmentTableProvider;

    private Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;

    private Provider<AuthenticatedFormTable> authenticatedFormTableProvider;

    private Provider<AutoReplyTable> autoReplyTableProvider;

    private Provider<BillPayFetchUseCase> billPayFetchUseCaseProvider;

    private Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider;

    private Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;

    private Provider<BusCreateAccountUseCase> busCreateAccountUseCaseProvider;

    private Provider<BusTaskExecutor> busTaskExecutorProvider;

    private Provider<Job> cancellationJobProvider;

    private Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;

    private Provider<AppUpdateCheck> checkAppVersionProvider;

    private Provider<ChooseNounTable> chooseNounTableProvider;

    private Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider;

    private Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private Provider<ConversationAbilitiesLocalDataSource> conversationAbilitiesLocalDataSourceProvider;

    private Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;

    private Provider<ConversationMessagesTable> conversationMessagesTableProvider;

    private Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;

    private Provider<ConversationsTable> conversationsTableProvider;

    private Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

    private Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider;

    private Provider<DatabaseUpdatedBusEventModel> databaseUpdatedBusEventModelProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider;

    private Provider<DeletionTable> deletionTableProvider;

    private Provider<DepositModel> depositModelProvider;

    private Provider<DialogFragmentFactory> dialogFragmentFactoryProvider;

    private Provider<EditScheduledTransferUseCase> editScheduledTransferUseCaseProvider;

    private Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider;

    private Provider<SyncStarter> fetchProvider;

    private Provider<GetAccountUseCase> getAccountUseCaseProvider;

    private Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider;

    private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

    private Provider<GetDepositAccountsUseCase> getDepositAccountsUseCaseProvider;

    private Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider;

    private Provider<GetInstitutionUseCase> getInstitutionUseCaseProvider;

    private Provider<GetInstitutionsUseCase> getInstitutionsUseCaseProvider;

    private Provider<SyncOrganizationSummaryUseCase> getOrganizationSummaryUseCaseProvider;

    private Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider;

    private Provider<GetRemoteConversationsUseCase> getRemoteConversationsUseCaseProvider;

    private Provider<GetTransactionUseCase> getTransactionUseCaseProvider;

    private Provider<InitiateAggregationTransferUseCase> initiateAggTransferUseCaseProvider;

    private Provider<InitiateScheduledTransferUseCase> initiateScheduledTransferUseCaseProvider;

    private Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

    private Provider<InstitutionModel> institutionModelProvider;

    private Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider;

    private Provider<MessagesChangeProcessor> messageChangeProcessorProvider;

    /*
     * Wires the providers for sync, account, deposit, institution, transfer, login,
     * conversation and dashboard dependencies.
     */
    private void initialize3(final AccountsModule accountsModule,
        final ActivityModule activityModule, final AlertsConfigurationModule alertsConfigurationModule,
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
        final UtilModule utilModule, final UUID uuid) {
      // The DAO provider is assigned to its field inside the argument list. It is both stored for
      // later use and handed to the data source in one step. Both levels go through DoubleCheck,
      // so the data source and any other user of the field share one DAO instance per session
      // component.
      this.providePendingExternalTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePendingExternalTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule, providePendingExternalTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvidePendingExternalTransferAccountDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, pendingExternalTransferAccountTableProvider))));
      this.provideExternalTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideExternalTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule, provideExternalTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideExternalTransferAccountDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, externalTransferAccountTableProvider))));
      this.syncExternalTransferAccountsProvider = SyncModule_SyncExternalTransferAccountsFactory.create(syncModule, syncExternalTransferAccountsUseCaseProvider = UseCaseModule_SyncExternalTransferAccountsUseCaseFactory.create(useCaseModule, provideExternalTransferAccountsApiProvider, requireCurrentUserUseCaseProvider, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider, defaultApiErrorHandlerProvider));
      this.achEntitlementsLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_AchEntitlementsLocalDataSourceFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, achEntitlementsTableProvider));
      // Not memoized; each get() asks AchDi for a network service again.
      this.achNetworkServiceProvider = AchDi_AchNetworkServiceFactory.create(achDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      // The use case provider is assigned inline. It is built from the ACH data source and network
      // service set on the two lines above, so those must stay above.
      this.syncAchEntitlementsProvider = SyncModule_SyncAchEntitlementsFactory.create(syncModule, syncAchEntitlementsUseCaseProvider = AchDi_SyncAchEntitlementsUseCaseFactory.create(achDi, requireCurrentUserUseCaseProvider, achEntitlementsLocalDataSourceProvider, achNetworkServiceProvider));
      this.organizationNetworkServiceProvider = OrganizationDi_OrganizationNetworkServiceFactory.create(organizationDi, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.organizationSummaryLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_OrganizationSummaryLocalDataSourceFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, organizationSummaryTableProvider));
      this.synOrganizationSummaryProvider = SyncModule_SynOrganizationSummaryFactory.create(syncModule, getOrganizationSummaryUseCaseProvider = OrganizationDi_GetOrganizationSummaryUseCaseFactory.create(organizationDi, organizationNetworkServiceProvider, organizationSummaryLocalDataSourceProvider, requireCurrentUserUseCaseProvider));
      this.syncRunnerProvider = SyncModule_SyncRunnerFactory.create(syncModule, provideDispatcherProvider, syncDashboardProvider, syncAccountsProvider, syncAccountEntitlementsProvider, syncUserProvider, syncUserPreferencesProvider, syncTransactionsProvider, syncAlertsProvider, syncPayeesProvider, billPayFetchUseCaseProvider, syncMessagesProvider, syncPaymentsProvider, syncDepositsProvider, syncCardsProvider, syncTransfersProvider, syncTransferAccountsProvider, syncDeviceAndRegistrationProvider, syncInstitutionDocumentSettingsProvider, syncDocumentsDisclosureProvider, syncDocumentDisclosureAcceptanceProvider, syncDocumentAccountSettingsProvider, syncPaymentsConfigurationProvider, institutionLocalDataSourceProvider, fetchProvider, syncStatusModelProvider, checkAppVersionProvider, syncInstitutionProvider, provideSyncTimingCoordinatorProvider, provideGripBusProvider, getCurrentUserUseCaseProvider, provideTaskManagerProvider, getRemoteConversationsUseCaseProvider, syncConversationsAbilitiesProvider, syncExternalTransferAccountsProvider, syncAchEntitlementsProvider, synOrganizationSummaryProvider, provideDeveloperOptionsManagerProvider);
      // Like the other DAO-backed sources, the DAO is set inline and both levels are memoized.
      // This DAO also takes provideCurrentTimeProvider, unlike the DAOs built only from the
      // database manager and a table.
      this.provideTransferAccountLocalDataSourceProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferAccountLocalDataSourceFactory.create(databaseConfigurationModule, provideTransferAccountDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideTransferAccountDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, transferAccountTableProvider, provideCurrentTimeProvider))));
      this.taskEventDependenciesProvider = OperationModule_TaskEventDependenciesFactory.create(operationModule, accountLocalDataSourceProvider, provideDepositLocalDataSourceProvider, provideDepositAccountLocalDataSourceProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, provideSyncTimingCoordinatorProvider, syncRunnerProvider, transactionLocalDataSourceProvider, provideTransferAccountLocalDataSourceProvider, provideTransferLocalDataSourceProvider, requireCurrentUserUseCaseProvider, tagLocalDataSourceProvider, provideDeveloperOptionsManagerProvider);
      DelegateFactory.setDelegate(busTaskExecutorProvider, OperationModule_BusTaskExecutorFactory.create(operationModule, provideTaskApiProvider, provideGripBusProvider, defaultApiErrorHandlerProvider, taskEventDependenciesProvider));
      this.busCreateAccountUseCaseProvider = UseCaseModule_BusCreateAccountUseCaseFactory.create(useCaseModule, provideAccountApiProvider, requireCurrentUserUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, provideGripBusProvider, defaultApiErrorHandlerProvider, busTaskExecutorProvider);
      // Memoized, so every consumer in this session component shares one AccountModel and the same
      // busCreateAccountUseCase wiring.
      this.accountModelProvider = DoubleCheck.provider(AccountModel_Factory.create(provideGripBusProvider, busCreateAccountUseCaseProvider, provideTaskManagerProvider));
      this.getDepositAccountsUseCaseProvider = UseCaseModule_GetDepositAccountsUseCaseFactory.create(useCaseModule, provideDepositAccountApiProvider = OperationModule_ProvideDepositAccountApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider), defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, provideDispatcherProvider);
      this.createDisplayDepositAccountUseCaseProvider = UseCaseModule_CreateDisplayDepositAccountUseCaseFactory.create(useCaseModule, getAccountUseCaseProvider = AccountDi_GetAccountUseCaseFactory.create(accountDi, accountLocalDataSourceProvider));
      this.getInstitutionUseCaseProvider = InstitutionDi_GetInstitutionUseCaseFactory.create(institutionDi, institutionLocalDataSourceProvider);
      this.taskRepositoryProvider = DoubleCheck.provider(OperationModule_TaskRepositoryFactory.create(operationModule));
      this.taskEventFlowFactoryProvider = OperationModule_TaskEventFlowFactoryFactory.create(operationModule, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideTaskApiProvider, taskEventDependenciesProvider, taskRepositoryProvider);
      this.remoteDepositNetworkServiceProvider = DepositDi_RemoteDepositNetworkServiceFactory.create(depositDi, provideHttpClientProvider, defaultApiErrorHandlerProvider, taskEventFlowFactoryProvider, provideTaskManagerProvider);
      this.submitDepositUseCaseProvider = DepositDi_SubmitDepositUseCaseFactory.create(depositDi, getInstitutionUseCaseProvider, requireCurrentUserUseCaseProvider, remoteDepositNetworkServiceProvider);
      this.createRdcAccountsUseCaseProvider = UseCaseModule_CreateRdcAccountsUseCaseFactory.create(useCaseModule, provideDepositAccountApiProvider, defaultApiErrorHandlerProvider, requireCurrentUserUseCaseProvider, provideDispatcherProvider);
      this.depositModelProvider = DoubleCheck.provider(DepositModel_Factory.create(provideGripBusProvider, getDepositAccountsUseCaseProvider, createDisplayDepositAccountUseCaseProvider, submitDepositUseCaseProvider, createRdcAccountsUseCaseProvider, provideTaskManagerProvider, provideDispatcherProvider));
      this.institutionSearchUseCaseProvider = UseCaseModule_InstitutionSearchUseCaseFactory.create(useCaseModule, provideInstitutionApiProvider = OperationModule_ProvideInstitutionApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider), defaultApiErrorHandlerProvider, provideDispatcherProvider, provideDeveloperOptionsManagerProvider);
      this.getInstitutionLocationsUseCaseProvider = UseCaseModule_GetInstitutionLocationsUseCaseFactory.create(useCaseModule, provideInstitutionApiProvider, requirePrimaryInstitutionUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.institutionModelProvider = DoubleCheck.provider(InstitutionModel_Factory.create(provideGripBusProvider, institutionSearchUseCaseProvider, getInstitutionLocationsUseCaseProvider, provideTaskManagerProvider));
      this.provideAggTransferApiProvider = OperationModule_ProvideAggTransferApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      this.initiateAggTransferUseCaseProvider = UseCaseModule_InitiateAggTransferUseCaseFactory.create(useCaseModule, requireCurrentUserUseCaseProvider, provideAggTransferApiProvider, provideGripBusProvider, busTaskExecutorProvider, provideDispatcherProvider);
      this.provideTransferApiProvider = OperationModule_ProvideTransferApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider);
      this.initiateScheduledTransferUseCaseProvider = UseCaseModule_InitiateScheduledTransferUseCaseFactory.create(useCaseModule, requireCurrentUserUseCaseProvider, provideTransferApiProvider, provideGripBusProvider, busTaskExecutorProvider, provideDispatcherProvider);
      this.deleteScheduledTransferUseCaseProvider = UseCaseModule_DeleteScheduledTransferUseCaseFactory.create(useCaseModule, requireCurrentUserUseCaseProvider, provideTransferApiProvider, provideGripBusProvider, busTaskExecutorProvider, provideDispatcherProvider);
      this.editScheduledTransferUseCaseProvider = UseCaseModule_EditScheduledTransferUseCaseFactory.create(useCaseModule, requireCurrentUserUseCaseProvider, provideTransferApiProvider, provideGripBusProvider, busTaskExecutorProvider, provideDispatcherProvider);
      this.selectTransferClassUseCaseProvider = UseCaseModule_SelectTransferClassUseCaseFactory.create(useCaseModule, provideAggTransferApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.selectFromTransferAccountUseCaseProvider = UseCaseModule_SelectFromTransferAccountUseCaseFactory.create(useCaseModule, provideAggTransferApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.selectToTransferInformationUseCaseProvider = UseCaseModule_SelectToTransferInformationUseCaseFactory.create(useCaseModule, provideAggTransferApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.confirmAccountToAccountTransferUseCaseProvider = UseCaseModule_ConfirmAccountToAccountTransferUseCaseFactory.create(useCaseModule, provideAggTransferApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.transferModelProvider = DoubleCheck.provider(TransferModel_Factory.create(provideGripBusProvider, provideTaskManagerProvider, initiateAggTransferUseCaseProvider, initiateScheduledTransferUseCaseProvider, deleteScheduledTransferUseCaseProvider, editScheduledTransferUseCaseProvider, selectTransferClassUseCaseProvider, selectFromTransferAccountUseCaseProvider, selectToTransferInformationUseCaseProvider, confirmAccountToAccountTransferUseCaseProvider));
      this.answerLoginQuestionsUseCaseProvider = UseCaseModule_AnswerLoginQuestionsUseCaseFactory.create(useCaseModule, provideVerificationApiProvider = OperationModule_ProvideVerificationApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider), requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      // provideSignInApiProvider is assigned inline; only the login option use case reads it here.
      this.selectLoginOptionUseCaseProvider = UseCaseModule_SelectLoginOptionUseCaseFactory.create(useCaseModule, provideSignInApiProvider = OperationModule_ProvideSignInApiFactory.create(operationModule, provideOkHttpClientProvider, provideDispatcherProvider), requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.verifiedUsernamePasswordUseCaseProvider = UseCaseModule_VerifiedUsernamePasswordUseCaseFactory.create(useCaseModule, provideVerificationApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.changePasscodeUseCaseProvider = UseCaseModule_ChangePasscodeUseCaseFactory.create(useCaseModule, userLocalDataSourceProvider, provideDispatcherProvider);
      this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(provideGripBusProvider, provideTaskManagerProvider, answerLoginQuestionsUseCaseProvider, selectLoginOptionUseCaseProvider, verifiedUsernamePasswordUseCaseProvider, changePasscodeUseCaseProvider));
      this.databaseUpdatedBusEventModelProvider = DoubleCheck.provider(GripLibMiscModule_DatabaseUpdatedBusEventModelFactory.create(gripLibMiscModule, accountLocalDataSourceProvider, provideDepositLocalDataSourceProvider, institutionLocalDataSourceProvider, provideTransferLocalDataSourceProvider, provideTransferAccountLocalDataSourceProvider, provideEulaManagerProvider, provideTaskManagerProvider, provideGripBusProvider));
      // The agent DAO is the only conversation DAO here built from two tables: agents and
      // conversation agent join times.
      this.provideAgentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAgentDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, agentTableProvider, conversationAgentJoinTimesTableProvider));
      this.provideAttachmentDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAttachmentDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, attachmentTableProvider));
      this.provideChooseNounDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideChooseNounDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, chooseNounTableProvider));
      this.provideAutoReplyDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAutoReplyDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, autoReplyTableProvider));
      this.provideConversationsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationsDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, conversationsTableProvider));
      this.provideConversationMessagesDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideConversationMessagesDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, conversationMessagesTableProvider));
      this.provideDeletionDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideDeletionDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, deletionTableProvider));
      // Built from two tables, forms and form submissions; the other conversation DAOs take one.
      this.provideAuthenticatedFormsDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, authenticatedFormTableProvider, authenticatedFormSubmissionTableProvider));
      this.provideNounDaoProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideNounDaoFactory.create(databaseConfigurationModule, provideDatabaseManagerProvider, nounTableProvider));
      this.connectivityMonitorProvider = GripLibMiscModule_ConnectivityMonitorFactory.create(gripLibMiscModule, provideContext$application_productionComenityReleaseProvider);
      this.messageChangeProcessorProvider = SyncLayerModule_MessageChangeProcessorFactory.create(syncLayerModule, requireCurrentUserUseCaseProvider, provideMessageApiProvider, provideMessageLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.alertChangeProcessorProvider = SyncLayerModule_AlertChangeProcessorFactory.create(syncLayerModule, requireCurrentUserUseCaseProvider, alertNetworkServiceProvider, provideAlertLocalDataSourceProvider);
      this.userPreferencesChangeProcessorProvider = SyncLayerModule_UserPreferencesChangeProcessorFactory.create(syncLayerModule, requireCurrentUserUseCaseProvider, provideUserApiProvider, provideUserPreferencesLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      // The sync layer is memoized, but the connectivity monitor and the three change processors
      // it takes are not. The instances it is built with on first get() are the ones it keeps for
      // this component's lifetime.
      this.syncLayerProvider = DoubleCheck.provider(SyncLayerModule_SyncLayerFactory.create(syncLayerModule, connectivityMonitorProvider, provideSchedulerProvider, provideDispatcherProvider, messageChangeProcessorProvider, alertChangeProcessorProvider, userPreferencesChangeProcessorProvider));
      // Memoized, giving one SyncUtil per session component, built from the local user id and the
      // context.
      this.syncUtilProvider = DoubleCheck.provider(LibraryModule_SyncUtilFactory.create(libraryModule, provideLocalUserId$application_productionComenityReleaseProvider, provideContext$application_productionComenityReleaseProvider));
      this.sendSyncServiceCommandUseCaseProvider = ConversationsIntegrationModule_SendSyncServiceCommandUseCaseFactory.create(conversationsIntegrationModule);
      this.observePrimaryInstitutionUseCaseProvider = UseCaseModule_ObservePrimaryInstitutionUseCaseFactory.create(useCaseModule, institutionLocalDataSourceProvider);
      // Not memoized; each get() asks the conversations module for a Job again.
      this.cancellationJobProvider = ConversationsIntegrationModule_CancellationJobFactory.create(conversationsIntegrationModule);
      // appComponent.provideUserManagerProvider comes from the enclosing component, so the user
      // manager is shared with the parent rather than scoped to this session. The conversations
      // sync layer is memoized. It therefore keeps the single cancellation Job it received on its
      // first get(), even though cancellationJobProvider itself is not memoized.
      this.conversationsSyncLayerProvider = DoubleCheck.provider(ActivityModule_ConversationsSyncLayerFactory.create(activityModule, sendSyncServiceCommandUseCaseProvider, appComponent.provideUserManagerProvider, provideSchedulerProvider, provideLocalUserId$application_productionComenityReleaseProvider, observePrimaryInstitutionUseCaseProvider, cancellationJobProvider));
      this.dialogFragmentFactoryProvider = DialogDi_DialogFragmentFactoryFactory.create(dialogDi);
      this.provideApplication$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideApplication$application_productionComenityReleaseFactory.create(gripLibModule));
      // The three attachable use case providers on this and the next two lines are shared by the
      // payment, account and transaction noun view model factories.
      this.getAttachablesUseCaseProvider = ConversationsIntegrationModule_GetAttachablesUseCaseFactory.create(conversationsIntegrationModule);
      this.addAttachableUseCaseProvider = ConversationsIntegrationModule_AddAttachableUseCaseFactory.create(conversationsIntegrationModule);
      this.removeAttachableUseCaseProvider = ConversationsIntegrationModule_RemoveAttachableUseCaseFactory.create(conversationsIntegrationModule);
      this.observePayeePaymentsUseCaseProvider = UseCaseModule_ObservePayeePaymentsUseCaseFactory.create(useCaseModule, paymentLocalDataSourceProvider, accountLocalDataSourceProvider, payeeLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider);
      this.providePaymentNounViewModelFactoryProvider = MessageModule_ProvidePaymentNounViewModelFactoryFactory.create(messageModule, provideApplication$application_productionComenityReleaseProvider, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observePayeePaymentsUseCaseProvider, provideDispatcherProvider);
      this.getInstitutionsUseCaseProvider = InstitutionDi_GetInstitutionsUseCaseFactory.create(institutionDi, institutionLocalDataSourceProvider);
      this.provideAccountNounSearchViewModelFactoryProvider = MessageModule_ProvideAccountNounSearchViewModelFactoryFactory.create(messageModule, provideApplication$application_productionComenityReleaseProvider, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeEnabledDisplayAccountsUseCaseProvider, getInstitutionsUseCaseProvider, syncStatusModelProvider, provideDispatcherProvider);
      this.observePagedTransactionQueryUseCaseProvider = TransactionDi_ObservePagedTransactionQueryUseCaseFactory.create(transactionDi, transactionLocalDataSourceProvider, accountLocalDataSourceProvider, tagLocalDataSourceProvider, provideDispatcherProvider);
      this.observeDoAccountsHaveTransactionsUseCaseProvider = TransactionDi_ObserveDoAccountsHaveTransactionsUseCaseFactory.create(transactionDi, transactionLocalDataSourceProvider);
      this.provideTransactionNounSearchViewModelFactoryProvider = MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory.create(messageModule, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observePagedTransactionQueryUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, observeEnabledDisplayAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncAccountsTransactionsUseCaseProvider, observeDoAccountsHaveTransactionsUseCaseProvider, provideDispatcherProvider);
      this.getTransactionUseCaseProvider = TransactionDi_GetTransactionUseCaseFactory.create(transactionDi, transactionLocalDataSourceProvider);
      this.getPartialPaymentUseCaseProvider = PaymentDi_GetPartialPaymentUseCaseFactory.create(paymentDi, paymentLocalDataSourceProvider);
      this.observeAllConversationsAbilitiesUseCaseProvider = UseCaseModule_ObserveAllConversationsAbilitiesUseCaseFactory.create(useCaseModule, conversationAbilitiesLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
      this.nounDetailsViewModelFactoryProvider = MessageModule_NounDetailsViewModelFactoryFactory.create(messageModule, provideNounDaoProvider, getTransactionUseCaseProvider, getAccountUseCaseProvider, getPartialPaymentUseCaseProvider, observeAllConversationsAbilitiesUseCaseProvider, provideDispatcherProvider);
      this.bottomSheetDialogFragmentFactoryProvider = DialogDi_BottomSheetDialogFragmentFactoryFactory.create(dialogDi, providePaymentNounViewModelFactoryProvider, provideAccountNounSearchViewModelFactoryProvider, provideTransactionNounSearchViewModelFactoryProvider, nounDetailsViewModelFactoryProvider);
      this.provideIsTabletProvider = GripLibMiscModule_ProvideIsTabletFactory.create(gripLibMiscModule, provideContext$application_productionComenityReleaseProvider);
      this.observeUserDashboardConfigurationUseCaseProvider = DashboardDi_ObserveUserDashboardConfigurationUseCaseFactory.create(dashboardDi, provideDashboardCardLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, provideIsTabletProvider, isUserOverAccountThresholdUseCaseProvider);
      this.buildTimeLibraryConfigurationProvider = DoubleCheck.provider(LibraryModule_BuildTimeLibraryConfigurationFactory.create(libraryModule));
      this.observeAccountInstitutionLinksUseCaseProvider = UseCaseModule_ObserveAccountInstitutionLinksUseCaseFactory.create(useCaseModule, provideInstitutionLinkLocalDataSourceProvider);
      this.observeAccountsViewStateUseCaseProvider = DashboardDi_ObserveAccountsViewStateUseCaseFactory.create(dashboardDi, observeEnabledDisplayAccountsUseCaseProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, buildTimeLibraryConfigurationProvider, provideDocumentSettingsLocalDataSourceProvider, observeAccountInstitutionLinksUseCaseProvider);
      this.observeDashboardHeaderViewStateUseCaseProvider = DashboardDi_ObserveDashboardHeaderViewStateUseCaseFactory.create(dashboardDi, observeUserDashboardConfigurationUseCaseProvider, observeAccountsViewStateUseCaseProvider, requireCurrentUserUseCaseProvider, observePrimaryInstitutionUseCaseProvider, syncStatusModelProvider);
      // The card status repository is assigned inline and memoized. Every get() of the observe use
      // case then reads the same repository for this session component.
      this.observeCardsBeingUpdatedUseCaseProvider = PaymentCardDi_ObserveCardsBeingUpdatedUseCaseFactory.create(paymentCardDi, paymentCardStatusRepositoryProvider = DoubleCheck.provider(PaymentCardDi_PaymentCardStatusRepositoryFactory.create(paymentCardDi)));
      this.observeCardManagementViewStateUseCaseProvider = DashboardDi_ObserveCardManagementViewStateUseCaseFactory.create(dashboardDi, providePaymentCardLocalDataSourceProvider, observeAccountsUseCaseProvider, observeCardsBeingUpdatedUseCaseProvider, observePrimaryInstitutionUseCaseProvider);
    }
  }
}
