package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.CreateAccountUseCase;
import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.presentation.AchDualPaneViewModelFactory;
import com.welnemex.android.ach.presentation.AchListViewModelFactory;
import com.welnemex.android.ach.presentation.details.ActiveAchBatchDetailsViewModelFactory;
import com.welnemex.android.ach.presentation.edit.EditAchBatchViewModelFactory;
import com.welnemex.android.ach.presentation.recipients.ActiveAchBatchRecipientsViewModelFactory;
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory;
import com.welnemex.android.ach.usecase.ActiveAchBatchRecipientPagerFactory;
import com.welnemex.android.ach.view.AchFragmentFactory;
import com.welnemex.android.addinstitution.usecase.AddInstitutionUseCase;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentDeliveryViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.common.ui.welnemex.icons.IconResolver;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory;
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel;
import com.welnemex.android.fscc.network.FSCCPaymentNetworkService;
import com.welnemex.android.fscc.presentation.FsccAccountSelectionViewModelFactory;
import com.welnemex.android.fscc.usecase.CreateAutoPayUseCase;
import com.welnemex.android.institution.presentation.AddInstitutionCredentialsViewModel;
import com.welnemex.android.institution.presentation.AddInstitutionFlowViewModel;
import com.welnemex.android.institution.presentation.AddInstitutionSearchViewModel;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.FlowTaskExecutor;
import com.welnemex.android.payee.usecase.DeletePayeeUseCase;
import com.welnemex.android.payee.usecase.EditPayeeUseCase;
import com.welnemex.android.paymentcard.navigation.CardManagementFragmentFactory;
import com.welnemex.android.paymentcard.presentation.CardManagementDetailsViewModel;
import com.welnemex.android.paymentcard.presentation.CardManagementListViewModel;
import com.welnemex.android.paymentcard.presentation.CardManagementRoutingViewModel;
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.eula.EulaDialogViewModel;
import com.welnemex.grip.institution.EulaDataStore;
import com.welnemex.grip.institution.EulaDataStore_Factory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.model.OnlineStatusModel_Factory;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideConnectivityManager$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_SignInServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserEnrollmentServiceFactory;
import com.welnemex.grip.module.LibraryModule_UserRecoveryServiceFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.LoginModule_ProvideNuDetectManagerFactory;
import com.welnemex.grip.module.LoginModule_SignInViewModelFactoryFactory;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_FlowTaskExecutorFactory;
import com.welnemex.grip.module.OperationModule_ProvideAlertConfigApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideEnrollmentApiFactory;
import com.welnemex.grip.module.OperationModule_ProvideRecoveryApiFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_CreateAccountUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ObserveCardUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideBillPaySignInUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_ToastUtilFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AccountDi_GetAccountNameUseCaseFactory;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AchDi_AchDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_AchListViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ActiveAchBatchDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ActiveAchBatchListPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ActiveAchBatchRecipientPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ActiveAchBatchRecipientsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_EditAchBatchViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.AchDi_GetAchBatchEffectiveDatesUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_GetAchBatchOffsetAccountsUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_GetAchCompaniesUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_GetAchCompanyAvailableSecCodesUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_GetActiveAchBatchRecipientsUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_GetHistoricalAchBatchRecipientsUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_HistoricalAchBatchDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_HistoricalAchBatchListPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_HistoricalAchBatchRecipientPagerFactoryFactory;
import com.welnemex.grip.module.di.AchDi_HistoricalAchBatchRecipientsViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_InitiateAchBatchUseCaseFactory;
import com.welnemex.grip.module.di.AchDi_InitiateAchBatchViewModelFactoryFactory;
import com.welnemex.grip.module.di.AchDi_ObserveAchEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAccountAlertRepositoryFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAlertConfigApiServiceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAccountAlertUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetUserAlertUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideGetUserAlertsUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory;
import com.welnemex.grip.module.di.AlertConfigDi_ProvideUserAlertRepositoryFactory;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.CardManagementDi;
import com.welnemex.grip.module.di.CardManagementDi_CardManagementDetailsViewModelFactoryFactory;
import com.welnemex.grip.module.di.CardManagementDi_CardManagementFragmentFactoryFactory;
import com.welnemex.grip.module.di.CardManagementDi_CardManagementListViewModelFactoryFactory;
import com.welnemex.grip.module.di.CardManagementDi_CardManagementRoutingViewModelFactoryFactory;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi_FragmentFactoryFactory;
import com.welnemex.grip.module.di.DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DialogDi_EulaDialogViewModelFactoryFactory;
import com.welnemex.grip.module.di.DialogDi_EulaFragmentFactoryFactory;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.EulaFragmentFactory;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.FsccDi;
import com.welnemex.grip.module.di.FsccDi_AccountSelectionViewModelFactoryFactory;
import com.welnemex.grip.module.di.FsccDi_CreateAutoPayUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_GetImmediatePaymentStateUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_ImmediatePayViewModelFactoryFactory;
import com.welnemex.grip.module.di.FsccDi_ObserveFsccAccountSelectionStateUseCaseFactory;
import com.welnemex.grip.module.di.FsccDi_SubmitImmediatePaymentUseCaseFactory;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionDi_AddInstitutionCredentialsViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi_AddInstitutionFlowViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi_AddInstitutionSearchViewModelFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi_AddInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_InstitutionFragmentFactoryFactory;
import com.welnemex.grip.module.di.InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PayeeDi_EditPayeeFragmentFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_EditPayeeUseCaseFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeFragmentFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi_PayeeSelectionViewModelFactoryFactory;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentCardDi_ObserveAccountCardsUseCaseFactory;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.PaymentDi_ObservePaymentFromAccountsUseCaseFactory;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.RecoveryDi_RecoveryFragmentFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.SettingsDi_AddTransactionTestDataUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_InstitutionThemesProviderFactory;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollAuthyViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollEmailViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollPhoneDeliveryMethodViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollPhoneViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_IntroViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SetupMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorFragmentFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.payment.BillPayModule_ProvideEditPayeeViewModelFactoryFactory;
import com.welnemex.grip.payment.EditPayeeFragmentFactory;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import com.welnemex.grip.util.permission.PermissionUtil_Factory;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

/**
 * App-wide dependency graph that implements AppComponent. Session-scoped bindings live in the
 * nested UserSessionComponentImpl, which reaches back into this class for app-wide providers such
 * as the application and the user manager.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * A self-reference kept under the name appComponent. Code that reads
   * this.appComponent.someProvider works the same here as in the nested session component, whose
   * own appComponent field leads back to this graph.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Per-session graph. Its Provider fields are assigned once during initialization and read
   * afterwards by the factories built from them. Providers wrapped in DoubleCheck return one
   * cached instance for the life of this component. The unwrapped ones go back through their
   * factory on every get().
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Each Provider field below starts out null and is assigned exactly once in an initialize
     * method. A factory that receives a field while it is still null gets null, because Java
     * passes the field's value at the moment of the call.
     */
    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<FsccAccountSelectionViewModelFactory> accountSelectionViewModelFactoryProvider;

    private Provider<AchDualPaneViewModelFactory> achDualPaneViewModelFactoryProvider;

    private Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;

    private Provider<AchListViewModelFactory> achListViewModelFactoryProvider;

    private Provider<AchNetworkService> achNetworkServiceProvider;

    private Provider<ActiveAchBatchDetailsViewModelFactory> activeAchBatchDetailsViewModelFactoryProvider;

    private Provider<ActiveAchBatchListPagerFactory> activeAchBatchListPagerFactoryProvider;

    private Provider<ActiveAchBatchRecipientPagerFactory> activeAchBatchRecipientPagerFactoryProvider;

    private Provider<ActiveAchBatchRecipientsViewModelFactory> activeAchBatchRecipientsViewModelFactoryProvider;

    private Provider<AddInstitutionCredentialsViewModel.Factory> addInstitutionCredentialsViewModelFactoryProvider;

    private Provider<AddInstitutionFlowViewModel.Factory> addInstitutionFlowViewModelFactoryProvider;

    private Provider<AddInstitutionSearchViewModel.Factory> addInstitutionSearchViewModelFactoryProvider;

    private Provider<AddInstitutionUseCase> addInstitutionUseCaseProvider;

    private Provider<AddTransactionTestDataUseCase> addTransactionTestDataUseCaseProvider;

    private Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider;

    private Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory> authyDeliveryMethodsViewModelFactoryProvider;

    private Provider<CardManagementDetailsViewModel.Factory> cardManagementDetailsViewModelFactoryProvider;

    private Provider<CardManagementFragmentFactory> cardManagementFragmentFactoryProvider;

    private Provider<CardManagementListViewModel.Factory> cardManagementListViewModelFactoryProvider;

    private Provider<CardManagementRoutingViewModel.Factory> cardManagementRoutingViewModelFactoryProvider;

    private Provider<CreateAccountUseCase> createAccountUseCaseProvider;

    private Provider<CreateAutoPayUseCase> createAutoPayUseCaseProvider;

    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeletePayeeUseCase> deletePayeeUseCaseProvider;

    private Provider<DeveloperOptionsViewModel.Factory> developerOptionsViewModelFactoryProvider;

    private Provider<EditAchBatchViewModelFactory> editAchBatchViewModelFactoryProvider;

    private Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider;

    private Provider<EditPayeeUseCase> editPayeeUseCaseProvider;

    private Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider;

    private Provider<TwoFactorAuthyEnrollmentViewModel.Factory> enrollAuthyViewModelFactoryProvider;

    private Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider;

    private Provider<TwoFactorEmailEnrollmentViewModel.Factory> enrollEmailViewModelFactoryProvider;

    private Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneAuthUseCaseProvider;

    private Provider<TwoFactorPhoneEnrollmentDeliveryViewModel.Factory> enrollPhoneDeliveryMethodViewModelFactoryProvider;

    private Provider<TwoFactorPhoneEnrollmentViewModel.Factory> enrollPhoneViewModelFactoryProvider;

    private Provider<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory> enrolledAuthMethodsModelFactoryProvider;

    private Provider<TwoFactorEnrollmentExternalAppUseCase> enrollmentExternalAppUseCaseProvider;

    private Provider<EulaDataStore> eulaDataStoreProvider;

    private Provider<EulaDialogViewModel.Factory> eulaDialogViewModelFactoryProvider;

    private Provider<EulaFragmentFactory> eulaFragmentFactoryProvider;

    private Provider<TwoFactorExternalAuthenticatorViewModel.Factory> externalAuthEnrollmentViewModelFactoryProvider;

    /**
     * Assigned on 379 and read on 380 for CreateAccountUseCase. Moving 380 above 379 would pass
     * null into that factory.
     */
    private Provider<FlowTaskExecutor> flowTaskExecutorProvider;

    private Provider<AchFragmentFactory> fragmentFactoryProvider3;

    private Provider<DeveloperOptionsFragmentFactory> fragmentFactoryProvider4;

    private Provider<FSCCPaymentNetworkService> fsccPaymentNetworkServiceProvider;

    private Provider<IconResolver> iconResolverProvider;

    /**
     * Wires one batch of session providers. The order of the assignments is the contract. Every
     * provider passed to a create call must already be assigned, either earlier in this method or
     * before this method runs. Reordering lines can therefore break the graph even though
     * everything still compiles.
     */
    private void initialize7(final AccountsModule accountsModuleParam,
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
        final InstitutionLocationsModule institutionLocationsModuleParam,
        final LoginModule loginModuleParam, final OperationModule operationModuleParam,
        final PasswordModule passwordModuleParam, final MessageModule messageModuleParam,
        final NavigationModule navigationModuleParam, final AccountDi accountDiParam,
        final AchDi achDiParam, final AlertConfigDi alertConfigDiParam, final AuthDi authDiParam,
        final CardManagementDi cardManagementDiParam, final CoilDi coilDiParam,
        final DashboardDi dashboardDiParam, final DepositDi depositDiParam,
        final DeveloperOptionsDi developerOptionsDiParam, final DialogDi dialogDiParam,
        final DocumentDi documentDiParam, final EnsentaDi ensentaDiParam,
        final ExternalTransferAccountDi externalTransferAccountDiParam, final FsccDi fsccDiParam,
        final HighRiskDi highRiskDiParam, final InstitutionDi institutionDiParam,
        final InstitutionLinkDi institutionLinkDiParam, final MessageDi messageDiParam,
        final OrganizationDi organizationDiParam, final PayeeDi payeeDiParam,
        final PaymentDi paymentDiParam, final PaymentCardDi paymentCardDiParam,
        final RecoveryDi recoveryDiParam, final SettingsDi settingsDiParam,
        final TransactionDi transactionDiParam, final TwoFactorDi twoFactorDiParam,
        final UserDi userDiParam, final ZelleDi zelleDiParam,
        final SecurityModule securityModuleParam, final ServiceModule serviceModuleParam,
        final SettingsModule settingsModuleParam, final SmallBusinessModule smallBusinessModuleParam,
        final StartupModule startupModuleParam, final TransferModule transferModuleParam,
        final UtilModule utilModuleParam, final UUID userSessionUUIDParam) {

      // Both payee view-model factories are assigned before 348 reads them. Keep the payee
      // fragment factory below them.
      this.payeeCreationPayeeInfoViewModelFactoryProvider = PayeeDi_PayeeCreationPayeeInfoViewModelFactoryFactory.create(payeeDiParam, this.routingNumberValidationUseCaseProvider, this.payeeCreationUseCaseProvider, this.provideDispatcherProvider);
      this.payeeSelectionViewModelFactoryProvider = PayeeDi_PayeeSelectionViewModelFactoryFactory.create(payeeDiParam, this.observePrimaryInstitutionUseCaseProvider, this.provideDispatcherProvider);
      this.payeeFragmentFactoryProvider = PayeeDi_PayeeFragmentFactoryFactory.create(payeeDiParam, this.payeeCreationPayeeInfoViewModelFactoryProvider, this.payeeSelectionViewModelFactoryProvider);
      // The alert API is built on the shared OkHttp client provider. It must come before 350,
      // which wraps it in the alert config service together with the default API error handler.
      this.provideAlertConfigApiProvider = OperationModule_ProvideAlertConfigApiFactory.create(operationModuleParam, this.provideOkHttpClientProvider);
      this.provideAlertConfigApiServiceProvider = AlertConfigDi_ProvideAlertConfigApiServiceFactory.create(alertConfigDiParam, this.provideAlertConfigApiProvider, this.defaultApiErrorHandlerProvider);
      // Only the account alert data source needs the current user. The user alert data source on
      // 359 is built from the API service alone.
      this.provideAvailableAccountAlertsDataSourceProvider = AlertConfigDi_ProvideAvailableAccountAlertsDataSourceFactory.create(alertConfigDiParam, this.provideAlertConfigApiServiceProvider, this.requireCurrentUserUseCaseProvider);
      // DoubleCheck caches the account alert repository for this session. As a result, 353, 354,
      // 355 and 357 all hold the same repository instance. Without the wrapper, each of those use
      // cases would get its own repository on every get().
      this.provideAccountAlertRepositoryProvider = DoubleCheck.provider(AlertConfigDi_ProvideAccountAlertRepositoryFactory.create(alertConfigDiParam, this.provideAvailableAccountAlertsDataSourceProvider));
      this.provideGetAvailableAccountAlertCategoriesUseCaseProvider = AlertConfigDi_ProvideGetAvailableAccountAlertCategoriesUseCaseFactory.create(alertConfigDiParam, this.provideAccountAlertRepositoryProvider);
      this.provideGetAvailableAccountAlertsForCategoryUseCaseProvider = AlertConfigDi_ProvideGetAvailableAccountAlertsForCategoryUseCaseFactory.create(alertConfigDiParam, this.provideAccountAlertRepositoryProvider);
      this.provideGetAccountAlertUseCaseProvider = AlertConfigDi_ProvideGetAccountAlertUseCaseFactory.create(alertConfigDiParam, this.provideAccountAlertRepositoryProvider);
      // The contact-info use case depends only on the current user, not on either alert
      // repository, so it can sit anywhere before 364.
      this.provideGetCurrentUserContactInfoUseCaseProvider = AlertConfigDi_ProvideGetCurrentUserContactInfoUseCaseFactory.create(alertConfigDiParam, this.requireCurrentUserUseCaseProvider);
      this.provideUpdateAccountAlertConfigUseCaseProvider = AlertConfigDi_ProvideUpdateAccountAlertConfigUseCaseFactory.create(alertConfigDiParam, this.provideAccountAlertRepositoryProvider);
      // Built here because the alert fragment factory on 364 needs it. Its only ordering
      // constraint is to come after the account local data source and before 364.
      this.getAccountNameUseCaseProvider = AccountDi_GetAccountNameUseCaseFactory.create(accountDiParam, this.accountLocalDataSourceProvider);
      this.provideAvailableUserAlertsDataSourceProvider = AlertConfigDi_ProvideAvailableUserAlertsDataSourceFactory.create(alertConfigDiParam, this.provideAlertConfigApiServiceProvider);
      // Cached like 352. The three user-alert use cases on 361 to 363 share this single repository
      // instance, and each also takes requireCurrentUser.
      this.provideUserAlertRepositoryProvider = DoubleCheck.provider(AlertConfigDi_ProvideUserAlertRepositoryFactory.create(alertConfigDiParam, this.provideAvailableUserAlertsDataSourceProvider));
      this.provideGetUserAlertsUseCaseProvider = AlertConfigDi_ProvideGetUserAlertsUseCaseFactory.create(alertConfigDiParam, this.provideUserAlertRepositoryProvider, this.requireCurrentUserUseCaseProvider);
      this.provideGetUserAlertUseCaseProvider = AlertConfigDi_ProvideGetUserAlertUseCaseFactory.create(alertConfigDiParam, this.provideUserAlertRepositoryProvider, this.requireCurrentUserUseCaseProvider);
      this.provideUpdateUserAlertConfigUseCaseProvider = AlertConfigDi_ProvideUpdateUserAlertConfigUseCaseFactory.create(alertConfigDiParam, this.provideUserAlertRepositoryProvider, this.requireCurrentUserUseCaseProvider);
      // This is the last step of the alert chain and takes eleven providers by position: icon
      // resolver, the three account-alert getters, contact info, account-alert update, account
      // name, the two user-alert getters, user-alert update and dispatcher. It must stay below 349
      // to 363. Arguments of matching type swapped in this list would still compile.
      this.provideAlertConfigFragmentFactoryProvider = AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory.create(alertConfigDiParam, this.iconResolverProvider, this.provideGetAvailableAccountAlertCategoriesUseCaseProvider, this.provideGetAvailableAccountAlertsForCategoryUseCaseProvider, this.provideGetAccountAlertUseCaseProvider, this.provideGetCurrentUserContactInfoUseCaseProvider, this.provideUpdateAccountAlertConfigUseCaseProvider, this.getAccountNameUseCaseProvider, this.provideGetUserAlertsUseCaseProvider, this.provideGetUserAlertUseCaseProvider, this.provideUpdateUserAlertConfigUseCaseProvider, this.provideDispatcherProvider);
      // This edit-payee use case and the accounts use case on 366 must be assigned before 367
      // passes them to the edit-payee view-model factory.
      this.editPayeeUseCaseProvider = PayeeDi_EditPayeeUseCaseFactory.create(payeeDiParam, this.requireCurrentUserUseCaseProvider, this.payeeLocalDataSourceProvider, this.payeeRetrofitServiceProvider);
      this.observePaymentFromAccountsUseCaseProvider = PaymentDi_ObservePaymentFromAccountsUseCaseFactory.create(paymentDiParam, this.accountLocalDataSourceProvider);
      // The user manager comes from the app-wide graph through appComponent, not from this
      // session. The high-risk authorization service passed here is the same provider the ACH
      // initiate factory receives on 419.
      this.provideEditPayeeViewModelFactoryProvider = BillPayModule_ProvideEditPayeeViewModelFactoryFactory.create(billPayModuleParam, this.getPayeeUseCaseProvider, this.editPayeeUseCaseProvider, this.deletePayeeUseCaseProvider, this.highRiskAuthorizationServiceProvider, this.appComponent.provideUserManagerProvider, this.observePrimaryInstitutionUseCaseProvider, this.observePaymentFromAccountsUseCaseProvider, this.routingNumberValidationUseCaseProvider, this.provideDispatcherProvider);
      this.editPayeeFragmentFactoryProvider = PayeeDi_EditPayeeFragmentFactoryFactory.create(payeeDiParam, this.provideEditPayeeViewModelFactoryProvider, this.provideGripBusProvider);
      // Assigned before the sign-in view-model factory on 383, which takes it as its first
      // argument.
      this.observeNullablePrimaryInstitutionUseCaseProvider = InstitutionDi_ObserveNullablePrimaryInstitutionUseCaseFactory.create(institutionDiParam, this.institutionLocalDataSourceProvider);
      // EulaDataStore is built by its own factory with no module instance. It is not cached, so
      // every get() on this provider yields a new store.
      this.eulaDataStoreProvider = EulaDataStore_Factory.create(this.provideEulaManagerProvider, this.provideSchedulerProvider);
      this.toastUtilProvider = UtilModule_ToastUtilFactory.create(utilModuleParam);
      // The sign-in, enrollment and recovery services are each cached per session. All three share
      // the token local data source, task manager and sign-in success processor. Their argument
      // orders differ: recovery takes the token source last. Match each create call against its
      // own signature rather than copying from a neighbour.
      this.signInServiceProvider = DoubleCheck.provider(LibraryModule_SignInServiceFactory.create(libraryModuleParam, this.provideSignInApiProvider, this.provideTokenLocalDataSourceProvider, this.provideOnUserDetailsUpdatedListener$application_productionComenityReleaseProvider, this.provideTaskManagerProvider, this.signInSuccessProcessorProvider));
      // The enrollment and recovery APIs on 373 and 375 take the dispatcher as well as the OkHttp
      // client, unlike the alert API on 349.
      this.provideEnrollmentApiProvider = OperationModule_ProvideEnrollmentApiFactory.create(operationModuleParam, this.provideOkHttpClientProvider, this.provideDispatcherProvider);
      this.userEnrollmentServiceProvider = DoubleCheck.provider(LibraryModule_UserEnrollmentServiceFactory.create(libraryModuleParam, this.provideEnrollmentApiProvider, this.provideTokenLocalDataSourceProvider, this.defaultApiErrorHandlerProvider, this.provideTaskManagerProvider, this.signInSuccessProcessorProvider));
      this.provideRecoveryApiProvider = OperationModule_ProvideRecoveryApiFactory.create(operationModuleParam, this.provideOkHttpClientProvider, this.provideDispatcherProvider);
      this.userRecoveryServiceProvider = DoubleCheck.provider(LibraryModule_UserRecoveryServiceFactory.create(libraryModuleParam, this.provideRecoveryApiProvider, this.defaultApiErrorHandlerProvider, this.provideTaskManagerProvider, this.signInSuccessProcessorProvider, this.provideTokenLocalDataSourceProvider));
      // The connectivity manager provider is not cached. Only the online status model built from
      // it on 378 is held once per session.
      this.provideConnectivityManager$application_productionComenityReleaseProvider = GripLibModule_ProvideConnectivityManager$application_productionComenityReleaseFactory.create(gripLibModuleParam, this.provideContext$application_productionComenityReleaseProvider);
      this.onlineStatusModelProvider = DoubleCheck.provider(OnlineStatusModel_Factory.create(this.provideConnectivityManager$application_productionComenityReleaseProvider));
      // The flow task executor must be assigned before 380, which passes it into
      // CreateAccountUseCase.
      this.flowTaskExecutorProvider = OperationModule_FlowTaskExecutorFactory.create(operationModuleParam, this.provideTaskApiProvider, this.provideTaskManagerProvider, this.taskEventDependenciesProvider, this.defaultApiErrorHandlerProvider);
      this.createAccountUseCaseProvider = UseCaseModule_CreateAccountUseCaseFactory.create(useCaseModuleParam, this.provideAccountApiProvider, this.requireCurrentUserUseCaseProvider, this.requirePrimaryInstitutionUseCaseProvider, this.defaultApiErrorHandlerProvider, this.flowTaskExecutorProvider);
      // The bill-pay sign-in use case wraps CreateAccountUseCase. The add-institution use case on
      // 429 wraps the same provider. Because 380 is not cached, each gets its own
      // CreateAccountUseCase instance when resolved.
      this.provideBillPaySignInUseCaseProvider = UseCaseModule_ProvideBillPaySignInUseCaseFactory.create(useCaseModuleParam, this.createAccountUseCaseProvider);
      // Cached and built from the app-wide application provider. The sign-in factory on 383,
      // recovery on 384, external-auth enrollment on 392 and two-factor verification on 394 all
      // therefore share one manager instance.
      this.provideNuDetectManagerProvider = DoubleCheck.provider(LoginModule_ProvideNuDetectManagerFactory.create(loginModuleParam, this.appComponent.applicationProvider));
      // Thirty providers matched by position. Everything it reads from this method (369 to 382)
      // must stay above it. PermissionUtil_Factory.create() is built inline and not stored in a
      // field, so no other binding shares it.
      this.signInViewModelFactoryProvider = LoginModule_SignInViewModelFactoryFactory.create(loginModuleParam, this.observeNullablePrimaryInstitutionUseCaseProvider, this.eulaDataStoreProvider, this.userRepositoryProvider, this.getCurrentUserUseCaseProvider, this.syncUtilProvider, this.provideSchedulerProvider, this.provideDeviceProvider$application_productionComenityReleaseProvider, this.provideGripBusProvider, this.toastUtilProvider, this.signInServiceProvider, this.userEnrollmentServiceProvider, this.userRecoveryServiceProvider, this.provideEulaManagerProvider, this.updateEulaAcceptanceProvider, this.appComponent.applicationProvider, this.onlineStatusModelProvider, PermissionUtil_Factory.create(), this.passcodeManagerProvider, this.provideBiometricUtilProvider, this.inAppBiometricAuthManagerProvider, this.hasSeparateBillPayManagerProvider, this.provideBillPaySignInUseCaseProvider, this.answerLoginQuestionsUseCaseProvider, this.selectLoginOptionUseCaseProvider, this.getDiagnosticReportUseCaseProvider, this.provideSmartLockUtilProvider, this.provideNuDetectManagerProvider, this.getEnrollmentsUseCaseProvider, this.sendTwoFactorAuthMethodUseCaseProvider, this.provideDispatcherProvider);
      // Recovery reuses the sign-in view-model factory provider and the shared NuDetect manager,
      // so it must follow 382 and 383.
      this.recoveryFragmentFactoryProvider = RecoveryDi_RecoveryFragmentFactoryFactory.create(recoveryDiParam, this.signInViewModelFactoryProvider, this.provideNuDetectManagerProvider);
      this.enrollEmailViewModelFactoryProvider = TwoFactorDi_EnrollEmailViewModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.enrollEmailAuthUseCaseProvider, this.provideDispatcherProvider);
      this.enrollPhoneViewModelFactoryProvider = TwoFactorDi_EnrollPhoneViewModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.enrollPhoneAuthUseCaseProvider, this.provideDispatcherProvider);
      this.enrollPhoneDeliveryMethodViewModelFactoryProvider = TwoFactorDi_EnrollPhoneDeliveryMethodViewModelFactoryFactory.create(twoFactorDiParam, this.sendTwoFactorAuthMethodUseCaseProvider, this.observePrimaryInstitutionUseCaseProvider, this.provideDispatcherProvider);
      // The intro factory needs only the enrollments use case, and the Authy enrollment factory on
      // 389 only the primary institution and dispatcher. Unlike their neighbours, neither takes an
      // enrollment use case.
      this.introViewModelFactoryProvider = TwoFactorDi_IntroViewModelFactoryFactory.create(twoFactorDiParam, this.getEnrollmentsUseCaseProvider);
      this.enrollAuthyViewModelFactoryProvider = TwoFactorDi_EnrollAuthyViewModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.provideDispatcherProvider);
      this.authyDeliveryMethodsViewModelFactoryProvider = TwoFactorDi_AuthyDeliveryMethodsViewModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.enrollAuthyUseCaseProvider, this.provideDispatcherProvider);
      // This code-verification use case is built once here and read by both 392 and 394. It must
      // precede both.
      this.signInTwoFactorCodeVerificationUseCaseProvider = TwoFactorDi_SignInTwoFactorCodeVerificationUseCaseFactory.create(twoFactorDiParam, this.twoFactorNetworkServiceProvider, this.provideDispatcherProvider, this.signInSuccessProcessorProvider);
      this.externalAuthEnrollmentViewModelFactoryProvider = TwoFactorDi_ExternalAuthEnrollmentViewModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.signInTwoFactorCodeVerificationUseCaseProvider, this.twoFactorRepositoryProvider, this.provideNuDetectManagerProvider, this.provideDispatcherProvider);
      this.setupMethodsViewModelFactoryProvider = TwoFactorDi_SetupMethodsViewModelFactoryFactory.create(twoFactorDiParam, this.enrollmentExternalAppUseCaseProvider);
      this.twoFactorVerificationViewModelFactoryProvider = TwoFactorDi_TwoFactorVerificationViewModelFactoryFactory.create(twoFactorDiParam, this.appComponent.applicationProvider, this.sendTwoFactorAuthMethodUseCaseProvider, this.signInTwoFactorCodeVerificationUseCaseProvider, this.twoFactorRepositoryProvider, this.provideNuDetectManagerProvider);
      this.enrolledAuthMethodsModelFactoryProvider = TwoFactorDi_EnrolledAuthMethodsModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.twoFactorRepositoryProvider, this.provideDispatcherProvider);
      this.twoFactorSymantecEnrollmentModelFactoryProvider = TwoFactorDi_TwoFactorSymantecEnrollmentModelFactoryFactory.create(twoFactorDiParam, this.observePrimaryInstitutionUseCaseProvider, this.twoFactorSymantecEnrollmentUseCaseProvider, this.provideDispatcherProvider);
      // Takes the eleven two-factor view-model factories assigned on 385 to 396, so it has to stay
      // below all of them.
      this.twoFactorFragmentFactoryProvider = TwoFactorDi_TwoFactorFragmentFactoryFactory.create(twoFactorDiParam, this.enrollEmailViewModelFactoryProvider, this.enrollPhoneViewModelFactoryProvider, this.enrollPhoneDeliveryMethodViewModelFactoryProvider, this.introViewModelFactoryProvider, this.enrollAuthyViewModelFactoryProvider, this.authyDeliveryMethodsViewModelFactoryProvider, this.externalAuthEnrollmentViewModelFactoryProvider, this.setupMethodsViewModelFactoryProvider, this.twoFactorVerificationViewModelFactoryProvider, this.enrolledAuthMethodsModelFactoryProvider, this.twoFactorSymantecEnrollmentModelFactoryProvider);
      // The EULA dialog view-model factory must precede 399, its only consumer here.
      this.eulaDialogViewModelFactoryProvider = DialogDi_EulaDialogViewModelFactoryFactory.create(dialogDiParam, this.provideDispatcherProvider, this.provideEulaManagerProvider);
      this.eulaFragmentFactoryProvider = DialogDi_EulaFragmentFactoryFactory.create(dialogDiParam, this.eulaDialogViewModelFactoryProvider);
      // The active and historical list pagers are separate bindings with the same inputs: ACH
      // network service, dispatcher and current user. Both feed the list view-model factory on
      // 403.
      this.activeAchBatchListPagerFactoryProvider = AchDi_ActiveAchBatchListPagerFactoryFactory.create(achDiParam, this.achNetworkServiceProvider, this.provideDispatcherProvider, this.requireCurrentUserUseCaseProvider);
      this.historicalAchBatchListPagerFactoryProvider = AchDi_HistoricalAchBatchListPagerFactoryFactory.create(achDiParam, this.achNetworkServiceProvider, this.provideDispatcherProvider, this.requireCurrentUserUseCaseProvider);
      // ACH entitlements are observed from local data, and this one provider is passed to every
      // ACH view-model factory from 403 to 415.
      this.observeAchEntitlementsUseCaseProvider = AchDi_ObserveAchEntitlementsUseCaseFactory.create(achDiParam, this.achEntitlementsLocalDataSourceProvider);
      this.achListViewModelFactoryProvider = AchDi_AchListViewModelFactoryFactory.create(achDiParam, this.activeAchBatchListPagerFactoryProvider, this.historicalAchBatchListPagerFactoryProvider, this.observeAchEntitlementsUseCaseProvider, this.provideDispatcherProvider);
      this.achDualPaneViewModelFactoryProvider = AchDi_AchDualPaneViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.provideDispatcherProvider);
      // The active recipients use case is read twice: by the details factory on 406 and by the
      // initiate factory on 419.
      this.getActiveAchBatchRecipientsUseCaseProvider = AchDi_GetActiveAchBatchRecipientsUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.activeAchBatchDetailsViewModelFactoryProvider = AchDi_ActiveAchBatchDetailsViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.getActiveAchBatchRecipientsUseCaseProvider, this.provideDispatcherProvider);
      this.getHistoricalAchBatchRecipientsUseCaseProvider = AchDi_GetHistoricalAchBatchRecipientsUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.historicalAchBatchDetailsViewModelFactoryProvider = AchDi_HistoricalAchBatchDetailsViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.getHistoricalAchBatchRecipientsUseCaseProvider, this.provideDispatcherProvider);
      this.activeAchBatchRecipientPagerFactoryProvider = AchDi_ActiveAchBatchRecipientPagerFactoryFactory.create(achDiParam, this.achNetworkServiceProvider, this.provideDispatcherProvider, this.requireCurrentUserUseCaseProvider);
      this.activeAchBatchRecipientsViewModelFactoryProvider = AchDi_ActiveAchBatchRecipientsViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.provideDispatcherProvider, this.activeAchBatchRecipientPagerFactoryProvider);
      this.historicalAchBatchRecipientPagerFactoryProvider = AchDi_HistoricalAchBatchRecipientPagerFactoryFactory.create(achDiParam, this.achNetworkServiceProvider, this.provideDispatcherProvider, this.requireCurrentUserUseCaseProvider);
      this.historicalAchBatchRecipientsViewModelFactoryProvider = AchDi_HistoricalAchBatchRecipientsViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.provideDispatcherProvider, this.historicalAchBatchRecipientPagerFactoryProvider);
      this.getAchCompaniesUseCaseProvider = AchDi_GetAchCompaniesUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.getAchCompanyAvailableSecCodesUseCaseProvider = AchDi_GetAchCompanyAvailableSecCodesUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.editAchBatchViewModelFactoryProvider = AchDi_EditAchBatchViewModelFactoryFactory.create(achDiParam, this.observeAchEntitlementsUseCaseProvider, this.getAchCompaniesUseCaseProvider, this.getAchCompanyAvailableSecCodesUseCaseProvider, this.provideDispatcherProvider);
      this.getAchBatchEffectiveDatesUseCaseProvider = AchDi_GetAchBatchEffectiveDatesUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.getAchBatchOffsetAccountsUseCaseProvider = AchDi_GetAchBatchOffsetAccountsUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      this.initiateAchBatchUseCaseProvider = AchDi_InitiateAchBatchUseCaseFactory.create(achDiParam, this.achNetworkServiceProvider, this.requireCurrentUserUseCaseProvider);
      // Initiating a batch needs the effective-dates, offset-accounts and initiate use cases from
      // 416 to 418. It also needs the high-risk authorization service, so those lines must come
      // first.
      this.initiateAchBatchViewModelFactoryProvider = AchDi_InitiateAchBatchViewModelFactoryFactory.create(achDiParam, this.getActiveAchBatchRecipientsUseCaseProvider, this.getAchBatchEffectiveDatesUseCaseProvider, this.getAchBatchOffsetAccountsUseCaseProvider, this.highRiskAuthorizationServiceProvider, this.initiateAchBatchUseCaseProvider, this.provideDispatcherProvider);
      // Collects the eight ACH view-model factories into the ACH fragment factory. Everything from
      // 400 to 419 must be assigned before this line.
      this.fragmentFactoryProvider3 = AchDi_FragmentFactoryFactory.create(achDiParam, this.achListViewModelFactoryProvider, this.achDualPaneViewModelFactoryProvider, this.activeAchBatchDetailsViewModelFactoryProvider, this.historicalAchBatchDetailsViewModelFactoryProvider, this.activeAchBatchRecipientsViewModelFactoryProvider, this.historicalAchBatchRecipientsViewModelFactoryProvider, this.editAchBatchViewModelFactoryProvider, this.initiateAchBatchViewModelFactoryProvider);
      // Test data is written through the account and transaction local data sources. Only the
      // developer options factory on 422 reads this provider.
      this.addTransactionTestDataUseCaseProvider = SettingsDi_AddTransactionTestDataUseCaseFactory.create(settingsDiParam, this.accountLocalDataSourceProvider, this.transactionLocalDataSourceProvider, this.provideDispatcherProvider);
      this.developerOptionsViewModelFactoryProvider = DeveloperOptionsDi_DeveloperOptionsViewModelFactoryFactory.create(developerOptionsDiParam, this.getDiagnosticReportUseCaseProvider, this.addTransactionTestDataUseCaseProvider, this.provideDeveloperOptionsManagerProvider, this.syncInstitutionProvider, this.provideDispatcherProvider);
      this.updatePrimaryInstitutionUseCaseProvider = InstitutionDi_UpdatePrimaryInstitutionUseCaseFactory.create(institutionDiParam, this.institutionLocalDataSourceProvider);
      this.institutionConfigurationViewModelFactoryProvider = DeveloperOptionsDi_InstitutionConfigurationViewModelFactoryFactory.create(developerOptionsDiParam, this.requirePrimaryInstitutionUseCaseProvider, this.updatePrimaryInstitutionUseCaseProvider, this.provideDispatcherProvider);
      this.institutionThemesProvider = SettingsDi_InstitutionThemesProviderFactory.create(settingsDiParam);
      // Needs both developer-options view-model factories, the app theme manager and the
      // institution themes provider from 425, so it stays below 422 to 425.
      this.fragmentFactoryProvider4 = DeveloperOptionsDi_FragmentFactoryFactory.create(developerOptionsDiParam, this.developerOptionsViewModelFactoryProvider, this.institutionConfigurationViewModelFactoryProvider, this.provideAppThemeManagerProvider, this.institutionThemesProvider);
      this.addInstitutionSearchViewModelFactoryProvider = InstitutionDi_AddInstitutionSearchViewModelFactoryFactory.create(institutionDiParam, this.institutionSearchUseCaseProvider, this.provideDispatcherProvider);
      // Takes no provider arguments, only the module instance.
      this.addInstitutionCredentialsViewModelFactoryProvider = InstitutionDi_AddInstitutionCredentialsViewModelFactoryFactory.create(institutionDiParam);
      // Built on the same CreateAccountUseCase provider as 381, and must precede the flow factory
      // on 430.
      this.addInstitutionUseCaseProvider = InstitutionDi_AddInstitutionUseCaseFactory.create(institutionDiParam, this.createAccountUseCaseProvider);
      this.addInstitutionFlowViewModelFactoryProvider = InstitutionDi_AddInstitutionFlowViewModelFactoryFactory.create(institutionDiParam, this.addInstitutionUseCaseProvider, this.provideDispatcherProvider);
      // Must follow the three add-institution view-model factories on 427, 428 and 430.
      this.institutionFragmentFactoryProvider = InstitutionDi_InstitutionFragmentFactoryFactory.create(institutionDiParam, this.addInstitutionSearchViewModelFactoryProvider, this.addInstitutionCredentialsViewModelFactoryProvider, this.addInstitutionFlowViewModelFactoryProvider);
      this.observeAccountCardsUseCaseProvider = PaymentCardDi_ObserveAccountCardsUseCaseFactory.create(paymentCardDiParam, this.providePaymentCardLocalDataSourceProvider);
      this.cardManagementListViewModelFactoryProvider = CardManagementDi_CardManagementListViewModelFactoryFactory.create(cardManagementDiParam, this.observeAccountUseCaseProvider, this.observeAccountCardsUseCaseProvider, this.observePrimaryInstitutionUseCaseProvider, this.provideDispatcherProvider);
      this.observeCardUseCaseProvider = UseCaseModule_ObserveCardUseCaseFactory.create(useCaseModuleParam, this.providePaymentCardLocalDataSourceProvider);
      // The advanced card rules repository is cached per session. The fetch use case on 436 and
      // the details view-model factory on 437 share one instance. Without DoubleCheck, they would
      // each get a separate repository.
      this.provideAdvancedCardRulesRepositoryProvider = DoubleCheck.provider(UseCaseModule_ProvideAdvancedCardRulesRepositoryFactory.create(useCaseModuleParam, this.provideSchedulerProvider));
      this.provideFetchAdvancedCardRulesUseCaseProvider = UseCaseModule_ProvideFetchAdvancedCardRulesUseCaseFactory.create(useCaseModuleParam, this.requireCurrentUserUseCaseProvider, this.paymentCardNetworkServiceProvider, this.providePaymentCardLocalDataSourceProvider, this.provideAdvancedCardRulesRepositoryProvider);
      this.cardManagementDetailsViewModelFactoryProvider = CardManagementDi_CardManagementDetailsViewModelFactoryFactory.create(cardManagementDiParam, this.observeAccountUseCaseProvider, this.observeCardUseCaseProvider, this.observePrimaryInstitutionUseCaseProvider, this.updateCardStatusUseCaseProvider, this.provideFetchAdvancedCardRulesUseCaseProvider, this.provideAdvancedCardRulesRepositoryProvider, this.provideDispatcherProvider);
      // Routing reads the primary institution through the get use case, while the list and details
      // factories use the observe variant.
      this.cardManagementRoutingViewModelFactoryProvider = CardManagementDi_CardManagementRoutingViewModelFactoryFactory.create(cardManagementDiParam, this.getPrimaryInstitutionUseCaseProvider, this.provideFetchAdvancedCardRulesUseCaseProvider, this.provideDispatcherProvider);
      // Must follow the list, details and routing factories on 433, 437 and 438.
      this.cardManagementFragmentFactoryProvider = CardManagementDi_CardManagementFragmentFactoryFactory.create(cardManagementDiParam, this.cardManagementListViewModelFactoryProvider, this.cardManagementDetailsViewModelFactoryProvider, this.cardManagementRoutingViewModelFactoryProvider);
      // The in-memory credit card details repository passed here is also passed to the account
      // selection factory on 444.
      this.getImmediatePaymentStateUseCaseProvider = FsccDi_GetImmediatePaymentStateUseCaseFactory.create(fsccDiParam, this.accountLocalDataSourceProvider, this.inMemoryCreditCardDetailsRepositoryProvider, this.getEnabledDisplayAccountsUseCaseProvider, this.requirePrimaryInstitutionUseCaseProvider, this.provideExternalTransferAccountLocalDataSourceProvider);
      // Both this payment submission and the autopay use case on 445 go through the same FSCC
      // payment network service provider and the current-user use case.
      this.submitImmediatePaymentUseCaseProvider = FsccDi_SubmitImmediatePaymentUseCaseFactory.create(fsccDiParam, this.fsccPaymentNetworkServiceProvider, this.requireCurrentUserUseCaseProvider, this.getCreditCardDetailsUseCaseProvider, this.syncUtilProvider);
      // The immediate-pay factory must follow 440 and 441. It also receives the developer options
      // manager, as does 444.
      this.immediatePayViewModelFactoryProvider = FsccDi_ImmediatePayViewModelFactoryFactory.create(fsccDiParam, this.provideDispatcherProvider, this.getImmediatePaymentStateUseCaseProvider, this.submitImmediatePaymentUseCaseProvider, this.provideDeveloperOptionsManagerProvider);
      this.observeFsccAccountSelectionStateUseCaseProvider = FsccDi_ObserveFsccAccountSelectionStateUseCaseFactory.create(fsccDiParam, this.observeEnabledDisplayAccountsUseCaseProvider, this.observePrimaryInstitutionUseCaseProvider, this.getInstitutionsUseCaseProvider, this.provideExternalTransferAccountLocalDataSourceProvider);
      // The account selection factory needs the selection-state use case from 443, so 443 must
      // stay above it.
      this.accountSelectionViewModelFactoryProvider = FsccDi_AccountSelectionViewModelFactoryFactory.create(fsccDiParam, this.observeFsccAccountSelectionStateUseCaseProvider, this.provideDispatcherProvider, this.inMemoryCreditCardDetailsRepositoryProvider, this.provideDeveloperOptionsManagerProvider);
      this.createAutoPayUseCaseProvider = FsccDi_CreateAutoPayUseCaseFactory.create(fsccDiParam, this.fsccPaymentNetworkServiceProvider, this.requireCurrentUserUseCaseProvider, this.getCreditCardDetailsUseCaseProvider);
    }
  }
}
