package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory;
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase;
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel;
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel;
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase;
import com.welnemex.android.message.usecase.DeleteMessagesUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payee.usecase.GetPayeeUseCase;
import com.welnemex.android.payment.network.BillPayConfigurationNetworkService;
import com.welnemex.android.payment.network.BillPayEnrollmentNetworkService;
import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource;
import com.welnemex.android.payment.usecase.DeletePaymentUseCase;
import com.welnemex.android.payment.usecase.GetBillPayConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;
import com.welnemex.android.payment.usecase.GetPaymentUseCase;
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory;
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory;
import com.welnemex.android.transaction.usecase.EditTransactionUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase;
import com.welnemex.android.transaction.usecase.GetTransactionUseCase;
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase;
import com.welnemex.android.transaction.view.TransactionFragmentFactory;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase;
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase;
import com.welnemex.grip.account.AccountUtil_Factory;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ArchiveConversationUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_ScreenRegistryFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider_Factory;
import com.welnemex.grip.manager.HasSeparateBillPayManager_Factory;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_AuthenticatedGlideUrlFactoryFactory;
import com.welnemex.grip.module.LibraryModule_HighRiskAuthorizationServiceFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvideEnsentaApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideHighRiskApiFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_GetBillPayConfigurationUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetDeletePaymentUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_GetGetPaymentUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_PostBillPayEnrollmentUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.CardManagementDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.CoilDi_ProvideImageLoaderFactory;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_AskUsAboutThisNounViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.EnsentaDi_ProvideAddBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideBatchItemIdRepositoryFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideCreateBatchUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideDeleteBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideEnsentaApiServiceFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideEnsentaFragmentFactoryFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetAccountUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetBatchStatusUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetDepositHistoryUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideGetDisplayAccountUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideSubmitBatchUseCaseFactory;
import com.welnemex.grip.module.di.EnsentaDi_ProvideUpdateBatchItemUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory;
import com.welnemex.grip.module.di.HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.MessageDi_DeleteAlertsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_DeleteMessagesUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_MarkAlertAsReadUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_MessageListViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveAlertDetailsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveMessageDetailsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ObserveMessageListItemsUseCaseFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideAlertDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_ProvideMessageFragmentFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_StartAConversationViewModelFactoryFactory;
import com.welnemex.grip.module.di.MessageDi_UpdateMessageReadStatusUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.PaymentDi_BillPayConfigurationNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentDi_BillPayEnrollmentNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentDi_BillPayLoginLocalDataSourceFactory;
import com.welnemex.grip.module.di.PaymentDi_DeletePayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_GetPayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ObservePayeeListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_PayeeDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PayeeListViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentFragmentFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentNetworkServiceFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentRoutingUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentRoutingViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvideObservePayeeUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi_ProvidePaymentViewModelFactoryFactory;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TransactionDi_EditNotesViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_EditTagsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_GetEditTagsViewStateUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetNoSearchResultsInfoUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_GetTransactionNotesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveAccountsAndTagsUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_ObserveTransactionImagesUseCaseFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionCameraViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionDuelPaneModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionImagesViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi_TransactionSearchViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.module.di.ZelleDi_EnrollmentStatusStorageFactory;
import com.welnemex.grip.module.di.ZelleDi_ProvideZelleFragmentFactoryFactory;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

/*
 * Generated component. The user session component wires its providers in order; initialize5
 * builds the transaction, payee, external transfer account, high risk, Zelle, Ensenta, payment
 * and message providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * A named reference to this component; generated code uses it to reach component-level providers
   * such as applicationProvider.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Holds the providers for one user session. Each field is set only inside the initialize
   * methods, so a field read before its assignment runs holds null.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AccountEntitlementsLocalDataSource> accountEntitlementsLocalDataSourceProvider;

    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

    private Provider<ArchiveConversationUseCase> archiveConversationUseCaseProvider;

    private Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutThisNounDialogFragmentFactoryProvider;

    private Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider;

    private Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider;

    private Provider<BillPayConfigurationNetworkService> billPayConfigurationNetworkServiceProvider;

    private Provider<BillPayEnrollmentNetworkService> billPayEnrollmentNetworkServiceProvider;

    private Provider<BillPayLoginLocalDataSource> billPayLoginLocalDataSourceProvider;

    private Provider<CreateExternalTransferAccountSuccessViewModel.Factory> createExternalTransferAccountSuccessViewModelFactoryProvider;

    private Provider<CreateExternalTransferAccountUseCase> createExternalTransferAccountUseCaseProvider;

    private Provider<CreateExternalTransferAccountViewModel.Factory> createExternalTransferAccountViewModelFactoryProvider;

    private Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider;

    private Provider<DeleteExternalTransferAccountUseCase> deleteExternalTransferAccountUseCaseProvider;

    private Provider<DeleteLocalPendingExternalTransferAccountUseCase> deleteLocalPendingExternalTransferAccountUseCaseProvider;

    private Provider<DeleteMessagesUseCase> deleteMessagesUseCaseProvider;

    private Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;

    private Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider;

    private Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider;

    private Provider<EditTransactionUseCase> editTransactionUseCaseProvider;

    private Provider<EnrollmentStatusStorage> enrollmentStatusStorageProvider;

    private Provider<ExternalTransferAccountDetailsSuccessViewModel.Factory> externalTransferAccountDetailsSuccessViewModelFactoryProvider;

    private Provider<ExternalTransferAccountDetailsViewModel.Factory> externalTransferAccountDetailsViewModelFactoryProvider;

    private Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFragmentFactoryProvider;

    private Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFragmentFactoryProvider;

    private Provider<ExternalTransferAccountListUseCase> externalTransferAccountListUseCaseProvider;

    private Provider<ExternalTransferAccountListViewModel.Factory> externalTransferAccountListViewModelFactoryProvider;

    private Provider<ExternalTransferAccountRenameUseCase> externalTransferAccountRenameUseCaseProvider;

    private Provider<TransactionFragmentFactory> fragmentFactoryProvider2;

    private Provider<GetAccountUseCase> getAccountUseCaseProvider;

    private Provider<GetBillPayConfigurationUseCase> getBillPayConfigurationUseCaseProvider;

    private Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

    private Provider<DeletePaymentUseCase> getDeletePaymentUseCaseProvider;

    private Provider<GetTransactionTagsDataUseCase> getEditTagsViewStateUseCaseProvider;

    private Provider<GetEitherPendingOrVerifiedExternalAccountUseCase> getEitherPendingOrVerifiedExternalAccountUseCaseProvider;

    private Provider<GetPaymentUseCase> getGetPaymentUseCaseProvider;

    private Provider<GetJoinedAgentsUseCase> getJoinedAgentsUseCaseProvider;

    private Provider<GetNoSearchResultsInfoUseCase> getNoSearchResultsInfoUseCaseProvider;

    private Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider;

    private Provider<GetPayeeUseCase> getPayeeUseCaseProvider;

    private Provider<GetPendingExternalTransferAccountUseCase> getPendingExternalTransferAccountUseCaseProvider;

    private Provider<GetPrimaryInstitutionUseCase> getPrimaryInstitutionUseCaseProvider;

    private Provider<GetTransactionNotesUseCase> getTransactionNotesUseCaseProvider;

    private Provider<GetTransactionUseCase> getTransactionUseCaseProvider;

    /**
     * Only wires Provider objects: each create() call and each DoubleCheck.provider() wrap stores
     * the providers it is given, and no object is built until get() is first called. Order inside
     * the method is the rule to keep. A field passed as an argument is read at that moment, so it
     * must already hold its provider, whether assigned above in this method or before this method
     * runs. Moving an assignment below a line that passes it would hand that factory null, and the
     * failure would only appear on its first get().
     */
    private void initialize5(final AccountsModule accountsModuleParam,
        final ActivityModule activityModuleParam, final AlertsConfigurationModule alertsConfigurationModuleParam,
        final BillPayModule billPayModuleParam, final CardManagementModule cardManagementModuleParam,
        final ConversationsIntegrationModule conversationsIntegrationModuleParam,
        final DatabaseConfigurationModule databaseConfigurationModuleParam,
        final DatabaseConfigurationFieldsModule databaseConfigurationFieldsModuleParam,
        final DecoratorModule decoratorModuleParam, final FragmentModule fragmentModuleParam,
        final GripLibModule gripLibModuleParam, final GripLibMiscModule gripLibMiscModuleParam,
        final LibraryModule libraryModuleParam, final ManagerModule managerModuleParam,
        final SyncModule syncModuleParam, final SyncLayerModule syncLayerModuleParam,
        final UseCaseModule useCaseModuleParam, final InstitutionModule institutionModuleParam,
        final InstitutionLocationsModule institutionLocationsModuleParam, final LoginModule loginModuleParam,
        final OperationModule operationModuleParam, final PasswordModule passwordModuleParam,
        final MessageModule messageModuleParam, final NavigationModule navigationModuleParam,
        final AccountDi accountDiParam, final AchDi achDiParam, final AlertConfigDi alertConfigDiParam,
        final AuthDi authDiParam, final CardManagementDi cardManagementDiParam, final CoilDi coilDiParam,
        final DashboardDi dashboardDiParam, final DepositDi depositDiParam,
        final DeveloperOptionsDi developerOptionsDiParam, final DialogDi dialogDiParam,
        final DocumentDi documentDiParam, final EnsentaDi ensentaDiParam,
        final ExternalTransferAccountDi externalTransferAccountDiParam, final FsccDi fsccDiParam,
        final HighRiskDi highRiskDiParam, final InstitutionDi institutionDiParam,
        final InstitutionLinkDi institutionLinkDiParam, final MessageDi messageDiParam,
        final OrganizationDi organizationDiParam, final PayeeDi payeeDiParam, final PaymentDi paymentDiParam,
        final PaymentCardDi paymentCardDiParam, final RecoveryDi recoveryDiParam, final SettingsDi settingsDiParam,
        final TransactionDi transactionDiParam, final TwoFactorDi twoFactorDiParam, final UserDi userDiParam,
        final ZelleDi zelleDiParam, final SecurityModule securityModuleParam,
        final ServiceModule serviceModuleParam, final SettingsModule settingsModuleParam,
        final SmallBusinessModule smallBusinessModuleParam, final StartupModule startupModuleParam,
        final TransferModule transferModuleParam, final UtilModule utilModuleParam, final UUID uuidParam) {
      // Takes only the module, so its place in the order matters only because the transaction
      // fragment factory reads this field later.
      this.transactionDuelPaneModelFactoryProvider = TransactionDi_TransactionDuelPaneModelFactoryFactory.create(transactionDiParam);
      // The field holds a GetTransactionTagsDataUseCase even though the factory is named for an
      // edit tags view state. The tag local data source provider must already be assigned when
      // this method starts.
      this.getEditTagsViewStateUseCaseProvider = TransactionDi_GetEditTagsViewStateUseCaseFactory.create(transactionDiParam, tagLocalDataSourceProvider);
      // Uses the tags data provider from the line above. The edit transaction and dispatcher
      // providers must already be assigned when this method starts.
      this.editTagsViewModelFactoryProvider = TransactionDi_EditTagsViewModelFactoryFactory.create(transactionDiParam, getEditTagsViewStateUseCaseProvider, editTransactionUseCaseProvider, provideDispatcherProvider);
      this.transactionCameraViewModelFactoryProvider = TransactionDi_TransactionCameraViewModelFactoryFactory.create(transactionDiParam, editTransactionUseCaseProvider, provideApplication$application_productionComenityReleaseProvider, provideDispatcherProvider);
      this.observeTransactionImagesUseCaseProvider = TransactionDi_ObserveTransactionImagesUseCaseFactory.create(transactionDiParam, provideBaseUrlProvider, transactionImagesCacheProvider, transactionLocalDataSourceProvider, requireCurrentUserUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
      // Consumes the image observation use case assigned on the line above.
      this.transactionImagesViewModelFactoryProvider = TransactionDi_TransactionImagesViewModelFactoryFactory.create(transactionDiParam, provideDispatcherProvider, editTransactionUseCaseProvider, observeTransactionImagesUseCaseProvider);
      // Takes only the module; it only has to be assigned before the transaction fragment factory.
      this.transactionSearchDualPaneViewModelFactoryProvider = TransactionDi_TransactionSearchDualPaneViewModelFactoryFactory.create(transactionDiParam);
      // Built from the token local data source and the time based passcode generator. It must be
      // assigned before the transaction fragment factory, which receives it.
      this.authenticatedGlideUrlFactoryProvider = LibraryModule_AuthenticatedGlideUrlFactoryFactory.create(libraryModuleParam, provideTokenLocalDataSourceProvider, provideTimeBasedPasscodeGeneratorProvider);
      this.getTransactionNotesUseCaseProvider = TransactionDi_GetTransactionNotesUseCaseFactory.create(transactionDiParam, transactionLocalDataSourceProvider);
      // Needs the notes use case provider from the line above.
      this.editNotesViewModelFactoryProvider = TransactionDi_EditNotesViewModelFactoryFactory.create(transactionDiParam, getTransactionNotesUseCaseProvider, editTransactionUseCaseProvider, provideDispatcherProvider);
      this.observeAccountsAndTagsUseCaseProvider = TransactionDi_ObserveAccountsAndTagsUseCaseFactory.create(transactionDiParam, observeEnabledDisplayAccountsUseCaseProvider, tagLocalDataSourceProvider, institutionLocalDataSourceProvider);
      this.getNoSearchResultsInfoUseCaseProvider = TransactionDi_GetNoSearchResultsInfoUseCaseFactory.create(transactionDiParam, transactionLocalDataSourceProvider);
      // Needs the accounts-and-tags and no-search-results providers assigned just above. The paged
      // query, sync and threshold providers must already be assigned when this method starts.
      this.transactionSearchViewModelFactoryProvider = TransactionDi_TransactionSearchViewModelFactoryFactory.create(transactionDiParam, observePagedTransactionQueryUseCaseProvider, observeAccountsAndTagsUseCaseProvider, syncMoreTransactionsUseCaseProvider, getNoSearchResultsInfoUseCaseProvider, isUserOverAccountThresholdUseCaseProvider, syncAccountsTransactionsUseCaseProvider, provideDispatcherProvider);
      // Bundles every transaction view model factory assigned above, plus the list and details
      // view model factories and the developer options manager. Those three must already be
      // assigned when this method starts. Any new transaction view model factory has to be
      // assigned before this line for the fragment factory to receive it.
      this.fragmentFactoryProvider2 = TransactionDi_FragmentFactoryFactory.create(transactionDiParam, transactionListViewModelFactoryProvider, transactionDetailsViewModelFactoryProvider, transactionDuelPaneModelFactoryProvider, editTagsViewModelFactoryProvider, transactionCameraViewModelFactoryProvider, transactionImagesViewModelFactoryProvider, transactionSearchDualPaneViewModelFactoryProvider, authenticatedGlideUrlFactoryProvider, editNotesViewModelFactoryProvider, transactionSearchViewModelFactoryProvider, provideDeveloperOptionsManagerProvider);
      this.getPayeeUseCaseProvider = PaymentDi_GetPayeeUseCaseFactory.create(paymentDiParam, payeeLocalDataSourceProvider);
      this.provideGetDateModelPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetDateModelPaymentsConfigurationUseCaseFactory.create(paymentDiParam, providePaymentsConfigurationLocalDataSourceProvider);
      // Uses the payee and date model configuration providers assigned on the two lines just
      // above. Its conversation, attachable, transaction, account and partial payment providers
      // must already be set when this method starts, because none is assigned here.
      this.askUsAboutThisNounViewModelFactoryProvider = DialogDi_AskUsAboutThisNounViewModelFactoryFactory.create(dialogDiParam, getConversationsUseCaseProvider, addAttachableUseCaseProvider, createNewConversationUseCaseProvider, getTransactionUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, getAccountUseCaseProvider, getPartialPaymentUseCaseProvider, getPayeeUseCaseProvider, provideGetDateModelPaymentsConfigurationUseCaseProvider, provideDispatcherProvider, provideApplication$application_productionComenityReleaseProvider);
      // The dialog fragment factory is built from the view model factory provider assigned on the
      // line above, so it must stay below it.
      this.askUsAboutThisNounDialogFragmentFactoryProvider = DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory.create(dialogDiParam, askUsAboutThisNounViewModelFactoryProvider);
      this.routingNumberValidationUseCaseProvider = ExternalTransferAccountDi_RoutingNumberValidationUseCaseFactory.create(externalTransferAccountDiParam, provideExternalTransferAccountsApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.createExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_CreateExternalTransferAccountUseCaseFactory.create(externalTransferAccountDiParam, provideExternalTransferAccountsApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider, providePendingExternalTransferAccountLocalDataSourceProvider);
      // Uses the routing number validation and create use case providers from the two lines above.
      this.createExternalTransferAccountViewModelFactoryProvider = ExternalTransferAccountDi_CreateExternalTransferAccountViewModelFactoryFactory.create(externalTransferAccountDiParam, routingNumberValidationUseCaseProvider, createExternalTransferAccountUseCaseProvider, provideDispatcherProvider);
      this.getPendingExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_GetPendingExternalTransferAccountUseCaseFactory.create(externalTransferAccountDiParam, providePendingExternalTransferAccountLocalDataSourceProvider);
      // Needs the pending account use case provider from the line above.
      this.createExternalTransferAccountSuccessViewModelFactoryProvider = ExternalTransferAccountDi_CreateExternalTransferAccountSuccessViewModelFactoryFactory.create(externalTransferAccountDiParam, getPendingExternalTransferAccountUseCaseProvider, provideDispatcherProvider);
      this.externalTransferAccountListUseCaseProvider = ExternalTransferAccountDi_ExternalTransferAccountListUseCaseFactory.create(externalTransferAccountDiParam, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider);
      // Needs the list use case provider from the line above, plus the clock provider.
      this.externalTransferAccountListViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountListViewModelFactoryFactory.create(externalTransferAccountDiParam, externalTransferAccountListUseCaseProvider, provideDispatcherProvider, provideClockProvider);
      this.getEitherPendingOrVerifiedExternalAccountUseCaseProvider = ExternalTransferAccountDi_GetEitherPendingOrVerifiedExternalAccountUseCaseFactory.create(externalTransferAccountDiParam, provideExternalTransferAccountLocalDataSourceProvider, providePendingExternalTransferAccountLocalDataSourceProvider);
      this.getUnmaskedAccountNumberUseCaseProvider = ExternalTransferAccountDi_GetUnmaskedAccountNumberUseCaseFactory.create(externalTransferAccountDiParam, requireCurrentUserUseCaseProvider, provideExternalTransferAccountsApiProvider, defaultApiErrorHandlerProvider, provideDispatcherProvider);
      this.verifyMicroDepositVerificationUseCaseProvider = ExternalTransferAccountDi_VerifyMicroDepositVerificationUseCaseFactory.create(externalTransferAccountDiParam, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountsApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider);
      this.deleteLocalPendingExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_DeleteLocalPendingExternalTransferAccountUseCaseFactory.create(externalTransferAccountDiParam, providePendingExternalTransferAccountLocalDataSourceProvider);
      this.deleteExternalTransferAccountUseCaseProvider = ExternalTransferAccountDi_DeleteExternalTransferAccountUseCaseFactory.create(externalTransferAccountDiParam, provideExternalTransferAccountsApiProvider, requireCurrentUserUseCaseProvider, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountLocalDataSourceProvider, provideTransferLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.externalTransferAccountRenameUseCaseProvider = ExternalTransferAccountDi_ExternalTransferAccountRenameUseCaseFactory.create(externalTransferAccountDiParam, requireCurrentUserUseCaseProvider, provideExternalTransferAccountsApiProvider, provideExternalTransferAccountLocalDataSourceProvider, providePendingExternalTransferAccountLocalDataSourceProvider, defaultApiErrorHandlerProvider);
      this.initiateMicroDepositsUseCaseProvider = ExternalTransferAccountDi_InitiateMicroDepositsUseCaseFactory.create(externalTransferAccountDiParam, providePendingExternalTransferAccountLocalDataSourceProvider, provideExternalTransferAccountsApiProvider, requireCurrentUserUseCaseProvider, defaultApiErrorHandlerProvider);
      // Takes eight providers assigned earlier in this method plus
      // observePrimaryInstitutionUseCaseProvider, syncUtilProvider, the dispatcher and the clock.
      // Those four must already be set when this method starts, because nothing in this method
      // assigns them.
      this.externalTransferAccountDetailsViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountDetailsViewModelFactoryFactory.create(externalTransferAccountDiParam, getEitherPendingOrVerifiedExternalAccountUseCaseProvider, getUnmaskedAccountNumberUseCaseProvider, verifyMicroDepositVerificationUseCaseProvider, deleteLocalPendingExternalTransferAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, deleteExternalTransferAccountUseCaseProvider, externalTransferAccountRenameUseCaseProvider, initiateMicroDepositsUseCaseProvider, syncUtilProvider, provideDispatcherProvider, provideClockProvider);
      // Reuses the pending-or-verified provider also given to the details view model factory.
      this.externalTransferAccountDetailsSuccessViewModelFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountDetailsSuccessViewModelFactoryFactory.create(externalTransferAccountDiParam, getEitherPendingOrVerifiedExternalAccountUseCaseProvider, provideDispatcherProvider);
      // Must come after all five external transfer account view model factories it bundles; each
      // is assigned above, so none of them reaches this factory as null.
      this.externalTransferAccountFragmentFactoryProvider = ExternalTransferAccountDi_ExternalTransferAccountFragmentFactoryFactory.create(externalTransferAccountDiParam, createExternalTransferAccountViewModelFactoryProvider, createExternalTransferAccountSuccessViewModelFactoryProvider, externalTransferAccountListViewModelFactoryProvider, externalTransferAccountDetailsViewModelFactoryProvider, externalTransferAccountDetailsSuccessViewModelFactoryProvider);
      // Takes only the dialog module and no other provider, so any position in this method works.
      this.externalTransferAccountDialogFragmentFactoryProvider = DialogDi_ExternalTransferAccountDialogFragmentFactoryFactory.create(dialogDiParam);
      // Built on the shared OkHttp client provider and the dispatcher provider. It must be
      // assigned before the authorization service below, which takes it as its first dependency.
      this.provideHighRiskApiProvider = OperationModule_ProvideHighRiskApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // The high risk authorization service is cached with DoubleCheck, so every view model
      // factory built from the provider below shares one service per session component. The
      // unwrapped providers around it keep no instance themselves; any caching comes from the
      // factories they wrap.
      this.highRiskAuthorizationServiceProvider = DoubleCheck.provider(LibraryModule_HighRiskAuthorizationServiceFactory.create(libraryModuleParam, provideHighRiskApiProvider, requireCurrentUserUseCaseProvider, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider, provideGripBusProvider, defaultApiErrorHandlerProvider));
      // Also takes getPrimaryInstitutionUseCaseProvider, while most providers in this method take
      // the require-primary-institution variant. Both providers must be assigned before this
      // method runs.
      this.internalHighRiskAuthorizationViewModelFactoryProvider = HighRiskDi_InternalHighRiskAuthorizationViewModelFactoryFactory.create(highRiskDiParam, highRiskAuthorizationServiceProvider, requireCurrentUserUseCaseProvider, getPrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      // Must follow the view model factory on the line above.
      this.highRiskAuthorizationFragmentFactoryProvider = HighRiskDi_HighRiskAuthorizationFragmentFactoryFactory.create(highRiskDiParam, internalHighRiskAuthorizationViewModelFactoryProvider);
      // The Zelle fragment factory reads this provider, so it must stay above that line.
      this.institutionBalanceSettingsDataProvider = InstitutionBalanceSettingsDataProvider_Factory.create(requirePrimaryInstitutionUseCaseProvider);
      // DoubleCheck caches the first EnrollmentStatusStorage it builds, so every get() on this
      // provider returns the same storage for the life of this session component. It takes the
      // application from the outer component and the local user id, so a new session component,
      // and only a new one, gets a new storage. The Zelle fragment factory below receives this
      // cached provider, so its reads and writes go to that same storage.
      this.enrollmentStatusStorageProvider = DoubleCheck.provider(ZelleDi_EnrollmentStatusStorageFactory.create(zelleDiParam, appComponent.applicationProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      // The Zelle fragment factory is cached with DoubleCheck, so the first get() fixes which
      // providers it was built from, and later get() calls return that one instance.
      // enrollmentStatusStorageProvider and institutionBalanceSettingsDataProvider are both
      // assigned just above; if either assignment moved below this line, null would be passed in
      // their place. AccountUtil_Factory.create() is called inline and not kept in a field, so
      // nothing else in this component shares that factory object.
      this.provideZelleFragmentFactoryProvider = DoubleCheck.provider(ZelleDi_ProvideZelleFragmentFactoryFactory.create(zelleDiParam, appComponent.applicationProvider, provideOkHttpClientProvider, provideBaseUrlProvider, provideDispatcherProvider, provideTokenLocalDataSourceProvider, userLocalDataSourceProvider, requireCurrentUserUseCaseProvider, accountLocalDataSourceProvider, accountEntitlementsLocalDataSourceProvider, AccountUtil_Factory.create(), institutionLocalDataSourceProvider, institutionBalanceSettingsDataProvider, provideCurrentTimeProvider, provideLocalUserId$application_productionComenityReleaseProvider, syncUtilProvider, enrollmentStatusStorageProvider));
      this.provideEnsentaApiProvider = OperationModule_ProvideEnsentaApiFactory.create(operationModuleParam, provideOkHttpClientProvider);
      // The API service needs the base URL provider and the Ensenta API provider from the line
      // above; every Ensenta use case below goes through this service.
      this.provideEnsentaApiServiceProvider = EnsentaDi_ProvideEnsentaApiServiceFactory.create(ensentaDiParam, provideBaseUrlProvider, provideEnsentaApiProvider);
      this.provideGetDepositHistoryUseCaseProvider = EnsentaDi_ProvideGetDepositHistoryUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideDispatcherProvider);
      // The image loader is cached with DoubleCheck, so the Ensenta fragment factory and any later
      // get() calls share one loader per session component.
      this.provideImageLoaderProvider = DoubleCheck.provider(CoilDi_ProvideImageLoaderFactory.create(coilDiParam, provideApplication$application_productionComenityReleaseProvider, provideOkHttpClientProvider));
      this.provideGetAccountUseCaseProvider = EnsentaDi_ProvideGetAccountUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideDispatcherProvider);
      // Wraps the account use case provider from the line above, so the two lines cannot swap.
      this.provideGetDisplayAccountUseCaseProvider = EnsentaDi_ProvideGetDisplayAccountUseCaseFactory.create(ensentaDiParam, provideGetAccountUseCaseProvider, provideDispatcherProvider);
      this.provideCreateBatchUseCaseProvider = EnsentaDi_ProvideCreateBatchUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideDispatcherProvider);
      // The batch item id repository is cached with DoubleCheck, so the add-batch-item use cases
      // built from the provider below all use the same repository. The add-subsequent-check use
      // case also goes through that provider, so it uses the same repository too.
      this.provideBatchItemIdRepositoryProvider = DoubleCheck.provider(EnsentaDi_ProvideBatchItemIdRepositoryFactory.create(ensentaDiParam));
      this.provideAddBatchItemUseCaseProvider = EnsentaDi_ProvideAddBatchItemUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideBatchItemIdRepositoryProvider, provideDispatcherProvider);
      this.provideUpdateBatchItemUseCaseProvider = EnsentaDi_ProvideUpdateBatchItemUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideDispatcherProvider);
      this.provideDeleteBatchItemUseCaseProvider = EnsentaDi_ProvideDeleteBatchItemUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider);
      this.provideGetBatchStatusUseCaseProvider = EnsentaDi_ProvideGetBatchStatusUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider);
      this.provideGetBatchItemStatusUseCaseProvider = EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider);
      // Composes three use case providers rather than the API service, so it must come after the
      // add-batch-item, batch-status and batch-item-status providers are assigned.
      this.provideAddSubsequentCheckUseCaseProvider = EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory.create(ensentaDiParam, provideAddBatchItemUseCaseProvider, provideGetBatchStatusUseCaseProvider, provideGetBatchItemStatusUseCaseProvider);
      this.provideSubmitBatchUseCaseProvider = EnsentaDi_ProvideSubmitBatchUseCaseFactory.create(ensentaDiParam, provideEnsentaApiServiceProvider, requireCurrentUserUseCaseProvider, provideClockProvider, provideDispatcherProvider);
      // Comes after every Ensenta use case provider and the image loader, because it takes all of
      // them.
      this.provideEnsentaFragmentFactoryProvider = EnsentaDi_ProvideEnsentaFragmentFactoryFactory.create(ensentaDiParam, provideGetDepositHistoryUseCaseProvider, provideImageLoaderProvider, provideGetDisplayAccountUseCaseProvider, provideCreateBatchUseCaseProvider, provideAddBatchItemUseCaseProvider, provideUpdateBatchItemUseCaseProvider, provideDeleteBatchItemUseCaseProvider, provideAddSubsequentCheckUseCaseProvider, provideSubmitBatchUseCaseProvider);
      // Takes the context and local user id providers, which must be assigned before this method
      // runs. The login data source below is built from it.
      this.hasSeparateBillPayManagerProvider = HasSeparateBillPayManager_Factory.create(provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider);
      // Depends on the separate bill pay manager provider from the line above.
      this.billPayLoginLocalDataSourceProvider = PaymentDi_BillPayLoginLocalDataSourceFactory.create(paymentDiParam, hasSeparateBillPayManagerProvider);
      this.billPayConfigurationNetworkServiceProvider = PaymentDi_BillPayConfigurationNetworkServiceFactory.create(paymentDiParam, providePaymentApiProvider, defaultApiErrorHandlerProvider);
      // Comes from UseCaseModule, not PaymentDi, but reads the bill pay configuration network
      // service assigned on the line above.
      this.getBillPayConfigurationUseCaseProvider = UseCaseModule_GetBillPayConfigurationUseCaseFactory.create(useCaseModuleParam, requireCurrentUserUseCaseProvider, billPayConfigurationNetworkServiceProvider, provideDispatcherProvider);
      // Payment routing depends on the bill pay login data source and the bill pay configuration
      // use case. Those in turn depend on the separate bill pay manager and the configuration
      // network service, so all four must stay in this order.
      this.paymentRoutingUseCaseProvider = PaymentDi_PaymentRoutingUseCaseFactory.create(paymentDiParam, requirePrimaryInstitutionUseCaseProvider, payeeLocalDataSourceProvider, billPayLoginLocalDataSourceProvider, getBillPayConfigurationUseCaseProvider);
      this.paymentRoutingViewModelFactoryProvider = PaymentDi_PaymentRoutingViewModelFactoryFactory.create(paymentDiParam, paymentRoutingUseCaseProvider, provideDispatcherProvider);
      this.observePayeeDetailsViewStateUseCaseProvider = PaymentDi_ObservePayeeDetailsViewStateUseCaseFactory.create(paymentDiParam, payeeLocalDataSourceProvider, paymentLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider, institutionLocalDataSourceProvider);
      this.deletePayeeUseCaseProvider = PaymentDi_DeletePayeeUseCaseFactory.create(paymentDiParam, payeeRetrofitServiceProvider, payeeLocalDataSourceProvider, requireCurrentUserUseCaseProvider);
      this.payeeDetailsViewModelFactoryProvider = PaymentDi_PayeeDetailsViewModelFactoryFactory.create(paymentDiParam, observePayeeDetailsViewStateUseCaseProvider, deletePayeeUseCaseProvider, provideDispatcherProvider);
      this.observePayeeListViewStateUseCaseProvider = PaymentDi_ObservePayeeListViewStateUseCaseFactory.create(paymentDiParam, payeeLocalDataSourceProvider, paymentLocalDataSourceProvider, providePaymentsConfigurationLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
      this.payeeListViewModelFactoryProvider = PaymentDi_PayeeListViewModelFactoryFactory.create(paymentDiParam, observePayeeListViewStateUseCaseProvider, provideDispatcherProvider);
      this.provideObservePayeeUseCaseProvider = PaymentDi_ProvideObservePayeeUseCaseFactory.create(paymentDiParam, payeeLocalDataSourceProvider);
      this.provideGetFundModelPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetFundModelPaymentsConfigurationUseCaseFactory.create(paymentDiParam, providePaymentsConfigurationLocalDataSourceProvider);
      this.provideGetManageRecurringPaymentsConfigurationUseCaseProvider = PaymentDi_ProvideGetManageRecurringPaymentsConfigurationUseCaseFactory.create(paymentDiParam, providePaymentsConfigurationLocalDataSourceProvider);
      // Built on provideHttpClientProvider, while the bill pay configuration and enrollment
      // services are built on providePaymentApiProvider. Both providers must be assigned before
      // this method runs.
      this.paymentNetworkServiceProvider = PaymentDi_PaymentNetworkServiceFactory.create(paymentDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.getDeletePaymentUseCaseProvider = UseCaseModule_GetDeletePaymentUseCaseFactory.create(useCaseModuleParam, requireCurrentUserUseCaseProvider, paymentLocalDataSourceProvider, paymentNetworkServiceProvider);
      this.getGetPaymentUseCaseProvider = UseCaseModule_GetGetPaymentUseCaseFactory.create(useCaseModuleParam, paymentLocalDataSourceProvider);
      // Reuses the date model configuration provider assigned earlier in this method for the
      // ask-us dialog, along with the fund model, recurring, delete and get payment providers
      // assigned above.
      this.providePaymentViewModelFactoryProvider = PaymentDi_ProvidePaymentViewModelFactoryFactory.create(paymentDiParam, provideDispatcherProvider, provideObservePayeeUseCaseProvider, observeAccountUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideGetDateModelPaymentsConfigurationUseCaseProvider, provideGetFundModelPaymentsConfigurationUseCaseProvider, provideGetManageRecurringPaymentsConfigurationUseCaseProvider, getDeletePaymentUseCaseProvider, getGetPaymentUseCaseProvider);
      this.paymentsUnableToEnrollViewModelFactoryProvider = PaymentDi_PaymentsUnableToEnrollViewModelFactoryFactory.create(paymentDiParam, createNewConversationUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.billPayEnrollmentNetworkServiceProvider = PaymentDi_BillPayEnrollmentNetworkServiceFactory.create(paymentDiParam, providePaymentApiProvider, defaultApiErrorHandlerProvider);
      // Reads the enrollment network service assigned on the line above, and feeds the enrollment
      // view model factory on the next line.
      this.postBillPayEnrollmentUseCaseProvider = UseCaseModule_PostBillPayEnrollmentUseCaseFactory.create(useCaseModuleParam, requireCurrentUserUseCaseProvider, billPayEnrollmentNetworkServiceProvider, provideDispatcherProvider);
      this.paymentEnrollmentViewModelFactoryProvider = PaymentDi_PaymentEnrollmentViewModelFactoryFactory.create(paymentDiParam, postBillPayEnrollmentUseCaseProvider, syncUtilProvider);
      // Bundles the six payment view model factories assigned above, so it must stay after all of
      // them.
      this.paymentFragmentFactoryProvider = PaymentDi_PaymentFragmentFactoryFactory.create(paymentDiParam, paymentRoutingViewModelFactoryProvider, payeeDetailsViewModelFactoryProvider, payeeListViewModelFactoryProvider, providePaymentViewModelFactoryProvider, paymentsUnableToEnrollViewModelFactoryProvider, paymentEnrollmentViewModelFactoryProvider);
      this.observeAlertDetailsViewStateUseCaseProvider = MessageDi_ObserveAlertDetailsViewStateUseCaseFactory.create(messageDiParam, provideAlertLocalDataSourceProvider);
      this.markAlertAsReadUseCaseProvider = MessageDi_MarkAlertAsReadUseCaseFactory.create(messageDiParam, provideAlertLocalDataSourceProvider, provideCurrentTimeProvider);
      this.deleteAlertsUseCaseProvider = MessageDi_DeleteAlertsUseCaseFactory.create(messageDiParam, provideAlertLocalDataSourceProvider);
      // Uses the observe, mark-read and delete alert providers assigned on the three lines above.
      this.provideAlertDetailsViewModelFactoryProvider = MessageDi_ProvideAlertDetailsViewModelFactoryFactory.create(messageDiParam, observeAlertDetailsViewStateUseCaseProvider, markAlertAsReadUseCaseProvider, deleteAlertsUseCaseProvider, provideDispatcherProvider);
      this.observeMessageDetailsUseCaseProvider = MessageDi_ObserveMessageDetailsUseCaseFactory.create(messageDiParam, provideMessageLocalDataSourceProvider);
      this.updateMessageReadStatusUseCaseProvider = MessageDi_UpdateMessageReadStatusUseCaseFactory.create(messageDiParam, provideMessageLocalDataSourceProvider, provideCurrentTimeProvider);
      this.deleteMessagesUseCaseProvider = MessageDi_DeleteMessagesUseCaseFactory.create(messageDiParam, provideMessageLocalDataSourceProvider);
      // Uses the observe, update and delete message providers assigned on the three lines above.
      this.provideMessageDetailsViewModelFactoryProvider = MessageDi_ProvideMessageDetailsViewModelFactoryFactory.create(messageDiParam, observeMessageDetailsUseCaseProvider, updateMessageReadStatusUseCaseProvider, deleteMessagesUseCaseProvider, provideDispatcherProvider);
      this.getJoinedAgentsUseCaseProvider = ConversationsIntegrationModule_GetJoinedAgentsUseCaseFactory.create(conversationsIntegrationModuleParam);
      // Uses the joined agents provider from the line above.
      this.provideWelnemexMobileConversationDetailsViewModelFactoryProvider = MessageDi_ProvideWelnemexMobileConversationDetailsViewModelFactoryFactory.create(messageDiParam, getJoinedAgentsUseCaseProvider);
      // The conversations provider must already be assigned when this method starts.
      this.observeMessageListItemsUseCaseProvider = MessageDi_ObserveMessageListItemsUseCaseFactory.create(messageDiParam, getConversationsUseCaseProvider, provideMessageLocalDataSourceProvider, provideAlertLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider);
      this.markConversationAsReadUseCaseProvider = ConversationsIntegrationModule_MarkConversationAsReadUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.archiveConversationUseCaseProvider = ConversationsIntegrationModule_ArchiveConversationUseCaseFactory.create(conversationsIntegrationModuleParam);
      // Takes only the module, like the other conversations module providers in this group, so its
      // position depends only on coming before its two users below.
      this.screenRegistryProvider = ConversationsIntegrationModule_ScreenRegistryFactory.create(conversationsIntegrationModuleParam);
      // Reuses the mark-read, update-status and delete providers that the alert and message
      // details factories also received. Sharing a provider object does not by itself share
      // instances, because none of these providers is wrapped in DoubleCheck. The screen registry
      // provider assigned just above is passed here and to the message fragment factory.
      this.messageListViewModelFactoryProvider = MessageDi_MessageListViewModelFactoryFactory.create(messageDiParam, observeMessageListItemsUseCaseProvider, createNewConversationUseCaseProvider, markConversationAsReadUseCaseProvider, markAlertAsReadUseCaseProvider, updateMessageReadStatusUseCaseProvider, deleteAlertsUseCaseProvider, deleteMessagesUseCaseProvider, archiveConversationUseCaseProvider, screenRegistryProvider, provideDispatcherProvider);
      this.provideMessageDualPaneViewModelFactoryProvider = MessageDi_ProvideMessageDualPaneViewModelFactoryFactory.create(messageDiParam, createNewConversationUseCaseProvider);
      // The institution details sync and observe providers must already be assigned when this
      // method starts.
      this.startAConversationViewModelFactoryProvider = MessageDi_StartAConversationViewModelFactoryFactory.create(messageDiParam, syncInstitutionDetailsUseCaseProvider, observeInstitutionDetailsUseCaseProvider);
      // Last in the message group because it takes the alert details, message details,
      // conversation details, message list, dual pane and start-a-conversation factories built
      // above. It also takes base URL, OkHttp, dark mode, deep link and screen registry providers.
      this.provideMessageFragmentFactoryProvider = MessageDi_ProvideMessageFragmentFactoryFactory.create(messageDiParam, provideAlertDetailsViewModelFactoryProvider, provideMessageDetailsViewModelFactoryProvider, provideWelnemexMobileConversationDetailsViewModelFactoryProvider, messageListViewModelFactoryProvider, provideMessageDualPaneViewModelFactoryProvider, startAConversationViewModelFactoryProvider, provideBaseUrlProvider, provideOkHttpClientProvider, provideDarkModeDetectorProvider, provideDeepLinkNavigatorProvider, screenRegistryProvider);
    }
  }
}
