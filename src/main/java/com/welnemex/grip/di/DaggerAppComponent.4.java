package com.welnemex.grip.di;
import com.welnemex.android.account.usecase.SearchAccountsUseCase;
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase;
import com.welnemex.android.alert.usecase.SyncAlertsUseCase;
import com.welnemex.android.alertconfig.repository.UserAlertRepository;
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase;
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.common.ui.welnemex.SmartLockUtil;
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory;
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory;
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase;
import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.deposit.network.RemoteDepositNetworkService;
import com.welnemex.android.deposit.usecase.SubmitDepositUseCase;
import com.welnemex.android.device.persistence.PushNotificationInfoProvider;
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase;
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase;
import com.welnemex.android.ensenta.usecase.SubmitBatchResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase;
import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase;
import com.welnemex.android.fscc.usecase.SubmitImmediatePaymentUseCase;
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.message.view.StartAConversationViewModelFactory;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase;
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import com.welnemex.android.network.persistence.TokenDao;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener;
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;
import com.welnemex.android.password.network.PasswordApi;
import com.welnemex.android.payee.PayeeApi;
import com.welnemex.android.payment.network.PaymentApi;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.recovery.network.UserRecoveryApi;
import com.welnemex.android.settings.persistence.PushNotificationManager;
import com.welnemex.android.settings.persistence.SecurityPreferencesManager;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel;
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel;
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory;
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentDeliveryViewModel;
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel;
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel;
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory;
import com.welnemex.android.settings.view.SettingsDualPaneViewModelFactory;
import com.welnemex.android.settings.view.SettingsFragmentFactory;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase;
import com.welnemex.android.signin.usecase.SignInService;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.sync.network.SyncApi;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.SyncAccountEntitlements;
import com.welnemex.android.sync.usecase.SyncAccounts;
import com.welnemex.android.sync.usecase.SyncAchEntitlements;
import com.welnemex.android.sync.usecase.SyncAlerts;
import com.welnemex.android.sync.usecase.SyncCards;
import com.welnemex.android.sync.usecase.SyncConversationsAbilities;
import com.welnemex.android.sync.usecase.SyncDashboard;
import com.welnemex.android.sync.usecase.SyncDeposits;
import com.welnemex.android.sync.usecase.SyncDeviceAndRegistration;
import com.welnemex.android.sync.usecase.SyncDocumentAccountSettings;
import com.welnemex.android.sync.usecase.SyncDocumentDisclosureAcceptance;
import com.welnemex.android.sync.usecase.SyncDocumentsDisclosure;
import com.welnemex.android.sync.usecase.SyncExternalTransferAccounts;
import com.welnemex.android.sync.usecase.SyncInstitution;
import com.welnemex.android.sync.usecase.SyncInstitutionDocumentSettings;
import com.welnemex.android.sync.usecase.SyncOrganizationSummary;
import com.welnemex.android.task.network.TaskApi;
import com.welnemex.android.transaction.network.TransactionApi;
import com.welnemex.android.transaction.persistence.TagDao;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase;
import com.welnemex.android.transfer.legacy.network.TransferApi;
import com.welnemex.android.transfer.legacy.persistence.TransferDao;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountDao;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserPreferencesDao;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.view.SwitchUserBottomSheetViewModel;
import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.android.utils.SingleUseCase;
import com.welnemex.android.verification.network.VerificationApi;
import com.welnemex.android.wire.legacy.network.WireNetworkService;
import com.welnemex.android.wire.legacy.usecase.TransmitWireUseCase;
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase;
import com.welnemex.conversations.sync.ScreenRegistry;
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase;
import com.welnemex.grip.login.SignInViewModelFactory;
import com.welnemex.grip.payment.process.PaymentProcessViewModel;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferViewModel;
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory;
import com.welnemex.zelle.ui.di.ZelleFragmentFactory;
import java.util.List;

import javax.inject.Provider;

/**
 * Top-level component implementing AppComponent. UserSessionComponentImpl is nested here so it can
 * reach the private members of this class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Declared static, so an instance holds no hidden reference to an enclosing DaggerAppComponent.
   * Anything it needs from the outer component has to be passed in explicitly. Every field below
   * is a javax.inject.Provider, not the object itself. Nothing is built when a field is stored;
   * the dependency is created or fetched only when get() is called. Whether repeated get() calls
   * return one shared instance or a new one each time depends on how the binding is scoped, not on
   * these fields. Callers that need a single instance across calls should keep the result of get()
   * instead of calling it again.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * The view-model entries from here down hold factory providers, not view models. A screen
     * calls get() to obtain a factory and builds its view model from that. This keeps view-model
     * construction out of this object.
     */
    private Provider<SettingsTwoFactorVerificationViewModel.Factory> settingsTwoFactorVerificationViewModelFactoryProvider;

    private Provider<SettingsTwoFactorMethodsViewModel.Factory> settingsTwoFactorMethodsViewModelFactoryProvider;

    private Provider<SettingsSecurityViewModelFactory> settingsSecurityViewModelFactoryProvider;

    private Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory> settingsTwoFactorSymantecVerificationViewModelFactoryProvider;

    private Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory> settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider;

    private Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory> settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider;

    private Provider<SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory> settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider;

    private Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory> settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider;

    private Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory> settingsTwoFactorEmailEnrollmentViewModelFactoryProvider;

    private Provider<SettingsFragmentFactory> settingsFragmentFactoryProvider;

    private Provider<StartAConversationViewModelFactory> startAConversationViewModelFactoryProvider;

    private Provider<SwitchUserBottomSheetViewModel.Factory> switchUserBottomSheetViewModelFactoryProvider;

    private Provider<ScreenRegistry> screenRegistryProvider;

    /**
     * Typed to PaymentProcessViewModel.Factory. The similarly named field further down is a
     * different type.
     */
    private Provider<PaymentProcessViewModel.Factory> providePaymentProcessViewModelFactoryProvider;

    private Provider<ScheduledTransferService> scheduledTransferServiceProvider;

    private Provider<ScheduledTransferViewModel.Factory> scheduledTransferViewModelFactoryProvider;

    /**
     * Despite the name, this provider yields PaymentDetailViewModel.Factory, not a payment process
     * factory. Match consumers on the declared type.
     */
    private Provider<PaymentDetailViewModel.Factory> providePaymentViewModelFactoryProvider;

    private Provider<RecoveryFragmentFactory> recoveryFragmentFactoryProvider;

    private Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory> settingsTwoFactorAuthyEnrollmentViewModelFactoryProvider;

    private Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory> settingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider;

    private Provider<SettingsListViewModel.Factory> settingsListViewModelFactoryProvider;

    private Provider<SettingsDualPaneViewModelFactory> settingsDualPaneViewModelFactoryProvider;

    private Provider<TransactionNounSearchViewModelFactory> provideTransactionNounSearchViewModelFactoryProvider;

    private Provider<ZelleFragmentFactory> provideZelleFragmentFactoryProvider;

    private Provider<PaymentNounViewModelFactory> providePaymentNounViewModelFactoryProvider;

    private Provider<TwoFactorSetupMethodsViewModel.Factory> setupMethodsViewModelFactoryProvider;

    /**
     * The $ in these field names is a legal Java identifier character. The names are used exactly
     * as they stand; only the declared type decides what get() returns.
     */
    private Provider<OnTasksCancelledListener> provideOnTasksCancelledListener$application_productionComenityReleaseProvider;

    private Provider<PushNotificationInfoProvider> providePushNotificationInfoProvider$application_productionComenityReleaseProvider;

    private Provider<OnTasksCompletedListener> provideOnTasksCompletedListener$application_productionComenityReleaseProvider;

    /**
     * The declared type is ExistingSignedInUserDetector, whatever the field name says. Anything
     * reading this field receives that type.
     */
    private Provider<ExistingSignedInUserDetector> provideOnUserDetailsUpdatedListener$application_productionComenityReleaseProvider;

    private Provider<SignInService> signInServiceProvider;

    private Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

    private Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider;

    private Provider<SendTwoFactorAuthMethodUseCase> sendTwoFactorAuthMethodUseCaseProvider;

    private Provider<SignInTwoFactorCodeVerificationUseCase> signInTwoFactorCodeVerificationUseCaseProvider;

    private Provider<SignInViewModelFactory> signInViewModelFactoryProvider;

    private Provider<SettingsTwoFactorVerificationUseCase> settingsTwoFactorVerificationUseCaseProvider;

    private Provider<RefreshDocumentsUseCase> refreshDocumentsUseCaseProvider;

    private Provider<SyncTimingCoordinator> provideSyncTimingCoordinatorProvider;

    private Provider<UserApi> provideUserApiProvider;

    private Provider<TaskApi> provideTaskApiProvider;

    private Provider<UserAgreementApi> provideUserAgreementApiProvider;

    private Provider<PaymentCardLocalDataSource> providePaymentCardLocalDataSourceProvider;

    private Provider<TransmitWireUseCase> provideTransmitWireUseCaseProvider;

    private Provider<TimeBasedPasscodeGenerator> provideTimeBasedPasscodeGeneratorProvider;

    /**
     * The provider yields a boxed Boolean. A caller that unboxes get() straight into a boolean
     * gets a NullPointerException if the binding ever supplies null. Test for null first if that
     * case is possible.
     */
    private Provider<Boolean> provideShouldCollectAnalyticsProvider;

    private Provider<SmartLockUtil> provideSmartLockUtilProvider;

    private Provider<SchedulerProvider> provideSchedulerProvider;

    /**
     * The field name is spelled synOrganizationSummaryProvider and is referenced under that exact
     * spelling. Renaming it means updating every use.
     */
    private Provider<SyncOrganizationSummary> synOrganizationSummaryProvider;

    private Provider<SyncInstitution> syncInstitutionProvider;

    private Provider<PushNotificationManager> pushNotificationManagerProvider;

    private Provider<SyncDeviceAndRegistration> syncDeviceAndRegistrationProvider;

    private Provider<SyncDeposits> syncDepositsProvider;

    private Provider<SyncDocumentAccountSettings> syncDocumentAccountSettingsProvider;

    private Provider<SyncDashboard> syncDashboardProvider;

    private Provider<SyncConversationsAbilities> syncConversationsAbilitiesProvider;

    private Provider<SyncExternalTransferAccounts> syncExternalTransferAccountsProvider;

    private Provider<SyncAlerts> syncAlertsProvider;

    private Provider<SyncInstitutionDocumentSettings> syncInstitutionDocumentSettingsProvider;

    private Provider<SyncDocumentDisclosureAcceptance> syncDocumentDisclosureAcceptanceProvider;

    private Provider<SyncDocumentsDisclosure> syncDocumentsDisclosureProvider;

    /**
     * The SyncX providers here are separate from the SyncXUseCase providers further down. For
     * example, SyncAlerts and SyncAlertsUseCase are distinct types with distinct providers, so
     * swapping one for the other is a type change, not a rename.
     */
    private Provider<SyncAccounts> syncAccountsProvider;

    private Provider<SyncCards> syncCardsProvider;

    private Provider<SyncAchEntitlements> syncAchEntitlementsProvider;

    private Provider<SyncInstitutionDetailsUseCase> syncInstitutionDetailsUseCaseProvider;

    private Provider<SyncAccountsTransactionsUseCase> syncAccountsTransactionsUseCaseProvider;

    private Provider<SyncAccountEntitlements> syncAccountEntitlementsProvider;

    private Provider<SyncDeviceAndRegistrationUseCase> syncDeviceAndRegistrationUseCaseProvider;

    private Provider<SyncDashboardUseCase> syncDashboardUseCaseProvider;

    private Provider<SubmitDepositUseCase> submitDepositUseCaseProvider;

    private Provider<SyncAchEntitlementsUseCase> syncAchEntitlementsUseCaseProvider;

    private Provider<SubmitImmediatePaymentUseCase> submitImmediatePaymentUseCaseProvider;

    private Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

    private Provider<SearchAccountsUseCase> searchAccountsUseCaseProvider;

    private Provider<ReportMarketingClickthroughUseCase> reportMarketingClickthroughUseCaseProvider;

    private Provider<SyncAlertsUseCase> syncAlertsUseCaseProvider;

    private Provider<UpdateUserAlertConfigUseCase> provideUpdateUserAlertConfigUseCaseProvider;

    private Provider<UpdateAccountAlertConfigUseCase> provideUpdateAccountAlertConfigUseCaseProvider;

    private Provider<UserAlertRepository> provideUserAlertRepositoryProvider;

    private Provider<SyncExternalTransferAccountsUseCase> syncExternalTransferAccountsUseCaseProvider;

    private Provider<RoutingNumberValidationUseCase> routingNumberValidationUseCaseProvider;

    private Provider<RemoveInstitutionAndAssociatedInformationUseCase> provideRemoveInstitutionAndAssociatedInformationUseCaseProvider;

    private Provider<SelectTransferClassUseCase> selectTransferClassUseCaseProvider;

    private Provider<SelectFromTransferAccountUseCase> selectFromTransferAccountUseCaseProvider;

    private Provider<SelectToTransferInformationUseCase> selectToTransferInformationUseCaseProvider;

    private Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

    private Provider<RemoteDepositNetworkService> remoteDepositNetworkServiceProvider;

    private Provider<WireNetworkService> provideWireNetworkServiceProvider;

    private Provider<TimeBasedPasscodeInterceptor> provideTimeBasedPasscodeInterceptorProvider;

    private Provider<SettingsCoreUserProfileViewModelFactory> settingsCoreUserProfileViewModelFactoryProvider;

    private Provider<SettingsChangePasswordViewModelFactory> settingsChangePasswordViewModelFactoryProvider;

    private Provider<SettingsChangeUsernameViewModelFactory> settingsChangeUsernameViewModelFactoryProvider;

    private Provider<PasswordApi> providePasswordApiProvider;

    private Provider<UserPreferencesDao> provideUserPreferencesDaoProvider;

    private Provider<UserPreferencesLocalDataSource> provideUserPreferencesLocalDataSourceProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<SettingsAggregationUserProfileViewModelFactory> settingsAggregationUserProfileViewModelFactoryProvider;

    private Provider<SecurityPreferencesManager> provideSecurityPreferencesManagerProvider;

    private Provider<SyncLayer> syncLayerProvider;

    private Provider<SendSyncServiceCommandUseCase> sendSyncServiceCommandUseCaseProvider;

    private Provider<TransferAccountLocalDataSource> provideTransferAccountLocalDataSourceProvider;

    private Provider<TransferLocalDataSource> provideTransferLocalDataSourceProvider;

    private Provider<TransferApi> provideTransferApiProvider;

    private Provider<PendingExternalTransferAccountLocalDataSource> providePendingExternalTransferAccountLocalDataSourceProvider;

    private Provider<PaymentsConfigurationLocalDataSource> providePaymentsConfigurationLocalDataSourceProvider;

    private Provider<TokenLocalDataSource> provideTokenLocalDataSourceProvider;

    private Provider<PayeeApi> providePayeeApiProvider;

    private Provider<PaymentApi> providePaymentApiProvider;

    private Provider<PendingExternalTransferAccountDao> providePendingExternalTransferAccountDaoProvider;

    /**
     * The type is the full List<DatabaseTable>. A binding for a different element type or
     * collection type would not match this field.
     */
    private Provider<List<DatabaseTable>> provideTableListProvider;

    private Provider<PaymentDao> providePaymentDaoProvider;

    private Provider<UserRecoveryApi> provideRecoveryApiProvider;

    private Provider<SignInApi> provideSignInApiProvider;

    private Provider<TransactionImageDao> provideTransactionImageDaoProvider;

    private Provider<TaskManager> provideTaskManagerProvider;

    private Provider<TransactionDao> provideTransactionDaoProvider;

    private Provider<TagDao> provideTagDaoProvider;

    private Provider<TransactionApi> provideTransactionApiProvider;

    private Provider<SyncApi> provideSyncApiProvider;

    private Provider<TokenDao> provideTokenDaoProvider;

    private Provider<TransferDao> provideTransferDaoProvider;

    private Provider<TransferAccountDao> provideTransferAccountDaoProvider;

    /**
     * TableRegistry and the table list above are held as separate providers. Fetching one does not
     * fetch the other.
     */
    private Provider<TableRegistry> provideTableRegistryProvider;

    private Provider<VerificationApi> provideVerificationApiProvider;

    private Provider<TravelNoticeLocalDataSource> provideTravelNoticeLocalDataSourceProvider;

    private Provider<TravelNoticeDao> provideTravelNoticeDaoProvider;

    private Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider;

    /**
     * Injection bindings are keyed by the full parameterized type.
     * SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult> and the SingleUseCase on the next
     * field are therefore two distinct bindings, even though the raw type is the same. Changing
     * either type argument changes which binding this field resolves to.
     */
    private Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> provideSubmitBatchUseCaseProvider;

    /**
     * The raw type matches the field above; only the type arguments differ,
     * UpdateBatchItemUseCaseParams and UpdateBatchItemResult. Do not merge the two providers.
     */
    private Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> provideUpdateBatchItemUseCaseProvider;
  }
}
