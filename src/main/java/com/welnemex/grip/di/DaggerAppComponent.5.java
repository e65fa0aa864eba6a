package com.welnemex.grip.di;
import com.welnemex.android.account.usecase.UpdateAccountUseCase;
import com.welnemex.android.auth.twofactor.TwoFactorFragmentFactory;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel;
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel;
import com.welnemex.android.common.ui.welnemex.ToastUtil;
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase;
import com.welnemex.android.database.entitlements.UserEntitlementsTable;
import com.welnemex.android.database.network.TokenTable;
import com.welnemex.android.database.transaction.TagTable;
import com.welnemex.android.database.transaction.TransactionImageTable;
import com.welnemex.android.database.transaction.TransactionTable;
import com.welnemex.android.database.transfer.TransferTable;
import com.welnemex.android.database.transferaccount.TransferAccountTable;
import com.welnemex.android.database.travelnotice.TravelNoticeTable;
import com.welnemex.android.database.user.UserPreferencesTable;
import com.welnemex.android.database.user.UserTable;
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase;
import com.welnemex.android.enrollment.usecase.UserEnrollmentService;
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase;
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase;
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase;
import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase;
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory;
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase;
import com.welnemex.android.password.usecase.ValidatePasswordUseCase;
import com.welnemex.android.payee.usecase.SyncPayeesUseCase;
import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.SyncPaymentsUseCase;
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.recovery.usecase.UserRecoveryService;
import com.welnemex.android.settings.presentation.UserAgreementViewModel;
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel;
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel;
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel;
import com.welnemex.android.sharedpreferences.VersionModel;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.SyncMessages;
import com.welnemex.android.sync.usecase.SyncPayees;
import com.welnemex.android.sync.usecase.SyncPayments;
import com.welnemex.android.sync.usecase.SyncPaymentsConfiguration;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.sync.usecase.SyncTransactions;
import com.welnemex.android.sync.usecase.SyncTransferAccounts;
import com.welnemex.android.sync.usecase.SyncTransfers;
import com.welnemex.android.sync.usecase.SyncUser;
import com.welnemex.android.sync.usecase.SyncUserPreferences;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.task.TaskEventFlowFactory;
import com.welnemex.android.task.TaskRepository;
import com.welnemex.android.task.model.TaskEventDependencies;
import com.welnemex.android.transaction.TransactionSyncModel;
import com.welnemex.android.transaction.network.TransactionNetworkService;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionImagesCache;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory;
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory;
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory;
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory;
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory;
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase;
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsForAccountUseCase;
import com.welnemex.android.transaction.view.TransactionDualPaneViewModelFactory;
import com.welnemex.android.transaction.view.TransactionSearchDualPaneViewModelFactory;
import com.welnemex.android.user.network.UserProfileNetworkService;
import com.welnemex.android.user.network.UsernameNetworkService;
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.persistence.UserProfileManager;
import com.welnemex.android.user.persistence.UserRepository;
import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase;
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase;
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase;
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase;
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase;
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase;
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase;
import com.welnemex.android.user.usecase.UserPreferencesChangeProcessor;
import com.welnemex.android.user.usecase.UserProfileService;
import com.welnemex.android.user.usecase.ValidateUsernameUseCase;
import com.welnemex.android.user.view.UserFragmentFactory;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.model.TransferModel;
import com.welnemex.grip.model.UserModel;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.smallbusiness.wire.WireViewModel;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;

import javax.inject.Provider;

/**
 * Holds the nested user session component implementation, which keeps provider fields for the
 * sync, transaction, two-factor, user and update use cases and view model factories,
 * along with references to the modules and dependency injection helpers it draws on.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Static nested class, so it holds no hidden link to the outer instance and reaches outer
   * bindings only through appComponent. It is private, so other code sees it only as a
   * UserSessionComponent.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    /**
     * Always the same object as this. It is fixed when the instance is created and never
     * reassigned.
     */
    private final UserSessionComponentImpl userSessionComponentImpl = this;

    /**
     * The enclosing component. Because the class is static, this field is the only path to
     * bindings the outer component owns. It has to be set before any provider that draws on those
     * bindings is built.
     */
    private final DaggerAppComponent appComponent;

    /**
     * The module and helper references below are final and set once. Every provider that draws on
     * a module sees the same module instance for the life of this component.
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
     * The provider fields are not final and have no initializer, so each one is null until it is
     * assigned. It must be assigned before anything calls get() on it. If one provider is built
     * from another, the other must be assigned first. Otherwise the null held at that moment is
     * what gets captured. Each get() may return a fresh or a shared instance, depending on how the
     * binding is scoped.
     */
    private Provider<UserEnrollmentService> userEnrollmentServiceProvider;

    private Provider<UserRecoveryService> userRecoveryServiceProvider;

    /**
     * The table providers sit on the session component, so they are reachable only while a session
     * component exists.
     */
    private Provider<UserTable> userTableProvider;

    private Provider<TokenTable> tokenTableProvider;

    private Provider<TagTable> tagTableProvider;

    private Provider<UserEntitlementsTable> userEntitlementsTableProvider;

    private Provider<TravelNoticeTable> travelNoticeTableProvider;

    private Provider<UserPreferencesTable> userPreferencesTableProvider;

    private Provider<TransferTable> transferTableProvider;

    private Provider<TransactionTable> transactionTableProvider;

    private Provider<TransferAccountTable> transferAccountTableProvider;

    private Provider<UserLocalDataSource> userLocalDataSourceProvider;

    private Provider<SyncStatusModel> syncStatusModelProvider;

    private Provider<UserPreferencesChangeProcessor> userPreferencesChangeProcessorProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<UserAuthRepository> userAuthRepositoryProvider;

    private Provider<UserProfileNetworkService> userProfileNetworkServiceProvider;

    private Provider<VersionModel> versionModelProvider;

    /**
     * This holds the nested Factory type, not the view model itself. Callers obtain the factory
     * and build view models through it. The same applies to every other .Factory provider here.
     */
    private Provider<VersionInfoViewModel.Factory> versionInfoViewModelFactoryProvider;

    private Provider<UpdatedSinceLocalDataSource> updatedSinceLocalDataSourceProvider;

    private Provider<TaskRepository> taskRepositoryProvider;

    private Provider<UserProfileManager> userProfileManagerProvider;

    private Provider<UserProfileService> userProfileServiceProvider;

    private Provider<UserFragmentFactory> userFragmentFactoryProvider;

    private Provider<UserOverviewViewModelFactory> userOverviewViewModelFactoryProvider;

    private Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider;

    private Provider<UserAgreementListViewModel.Factory> userAgreementListViewModelFactoryProvider;

    private Provider<TransferModel> transferModelProvider;

    private Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;

    private Provider<ValidateUsernameUseCase> validateUsernameUseCaseProvider;

    private Provider<ToastUtil> toastUtilProvider;

    private Provider<UserAgreementViewModel.Factory> userAgreementViewModelFactoryProvider;

    /**
     * SyncTransferAccounts through SyncPayees feed a SyncRunner and SyncUtil. Each type has its
     * own provider, so swapping one binding leaves the others untouched.
     */
    private Provider<SyncTransferAccounts> syncTransferAccountsProvider;

    private Provider<SyncTransfers> syncTransfersProvider;

    /**
     * SyncTransactions and SyncMoreTransactionsUseCase are separate types with separate providers.
     * Changing the binding for one does not change the other.
     */
    private Provider<SyncTransactions> syncTransactionsProvider;

    private Provider<SyncUserPreferences> syncUserPreferencesProvider;

    private Provider<SyncUser> syncUserProvider;

    private Provider<SyncRunner> syncRunnerProvider;

    private Provider<VerifyPasscodeUseCase> verifyPasscodeUseCaseProvider;

    private Provider<SyncPayments> syncPaymentsProvider;

    private Provider<SyncPaymentsConfiguration> syncPaymentsConfigurationProvider;

    /**
     * SyncMessages and SyncMessagesUseCase are distinct types from different packages, each with
     * its own provider. The same split holds for SyncPayees/SyncPayeesUseCase,
     * SyncPayments/SyncPaymentsUseCase and
     * SyncPaymentsConfiguration/SyncPaymentsConfigurationUseCase.
     */
    private Provider<SyncMessages> syncMessagesProvider;

    private Provider<SyncPayees> syncPayeesProvider;

    private Provider<SyncUtil> syncUtilProvider;

    private Provider<TagLocalDataSource> tagLocalDataSourceProvider;

    private Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

    private Provider<TransactionNetworkService> transactionNetworkServiceProvider;

    private Provider<TransactionSyncModel> transactionSyncModelProvider;

    private Provider<TransactionImagesViewModelFactory> transactionImagesViewModelFactoryProvider;

    private Provider<TransactionImageTable> transactionImageTableProvider;

    private Provider<TransactionImagesCache> transactionImagesCacheProvider;

    private Provider<TransactionListViewModelFactory> transactionListViewModelFactoryProvider;

    private Provider<TransactionDetailsViewModelFactory> transactionDetailsViewModelFactoryProvider;

    private Provider<TransactionCameraViewModelFactory> transactionCameraViewModelFactoryProvider;

    private Provider<VerifiedUsernamePasswordUseCase> verifiedUsernamePasswordUseCaseProvider;

    private Provider<VerifyMicroDepositVerificationUseCase> verifyMicroDepositVerificationUseCaseProvider;

    private Provider<UsernameNetworkService> usernameNetworkServiceProvider;

    private Provider<TaskEventDependencies> taskEventDependenciesProvider;

    private Provider<TaskEventFlowFactory> taskEventFlowFactoryProvider;

    private Provider<TransactionSearchViewModelFactory> transactionSearchViewModelFactoryProvider;

    /**
     * The field name and the provided type differ. Injection is matched by the type,
     * TransactionDualPaneViewModelFactory, not by the field name.
     */
    private Provider<TransactionDualPaneViewModelFactory> transactionDuelPaneModelFactoryProvider;

    private Provider<TransactionSearchDualPaneViewModelFactory> transactionSearchDualPaneViewModelFactoryProvider;

    private Provider<WireViewModel.Factory> wireViewModelFactoryProvider;

    private Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider;

    private Provider<SyncMoreTransactionsUseCase> syncMoreTransactionsUseCaseProvider;

    /**
     * The field name and the provided type differ. Injection sites request
     * MarkMessageAsReadUseCase, and that type is what this provider supplies.
     */
    private Provider<MarkMessageAsReadUseCase> updateMessageReadStatusUseCaseProvider;

    private Provider<SyncPayeesUseCase> syncPayeesUseCaseProvider;

    private Provider<SyncPaymentsUseCase> syncPaymentsUseCaseProvider;

    private Provider<SyncPaymentsConfigurationUseCase> syncPaymentsConfigurationUseCaseProvider;

    private Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider;

    private Provider<SyncUserPreferencesUseCase> syncUserPreferencesUseCaseProvider;

    private Provider<UpdateCardStatusUseCase> updateCardStatusUseCaseProvider;

    private Provider<UpdatePrimaryInstitutionUseCase> updatePrimaryInstitutionUseCaseProvider;

    private Provider<UpdateAccountDocumentSettingsUseCase> updateAccountDocumentSettingsUseCaseProvider;

    /**
     * The field name and the provided type differ. It supplies
     * ObservePagedTransactionsForAccountUseCase, and lookups go by that type.
     */
    private Provider<ObservePagedTransactionsForAccountUseCase> transactionListPagerFactoryProvider;

    /**
     * The user update use cases each have a separate provider, one per profile field. Replacing
     * one leaves the others bound as before.
     */
    private Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

    private Provider<UpdatePreferredNameUseCase> updatePreferredNameUseCaseProvider;

    private Provider<UpdateRunningBalanceEnabledUseCase> updateRunningBalanceEnabledUseCaseProvider;

    private Provider<UpdateUserProfilePhotoUseCase> updateUserProfilePhotoUseCaseProvider;

    private Provider<UpdateUserAddressUseCase> updateUserAddressUseCaseProvider;

    private Provider<UpdateUserEmailUseCase> updateUserEmailUseCaseProvider;

    private Provider<UpdateUserPhoneNumbersUseCase> updateUserPhoneNumbersUseCaseProvider;

    /**
     * The two-factor providers are grouped here. The enrollment, add-token, delete and
     * default-enrollment use cases each have their own provider, so each can be rebound on its
     * own.
     */
    private Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

    /**
     * The field name and the provided type differ. It supplies a TwoFactorEnrollmentsRepository.
     */
    private Provider<TwoFactorEnrollmentsRepository> twoFactorRepositoryProvider;

    private Provider<TwoFactorFragmentFactory> twoFactorFragmentFactoryProvider;

    private Provider<TwoFactorSymantecEnrollmentUseCase> twoFactorSymantecEnrollmentUseCaseProvider;

    private Provider<TwoFactorSymantecAddTokenUseCase> twoFactorSymantecAddTokenUseCaseProvider;

    private Provider<TwoFactorVerificationViewModel.Factory> twoFactorVerificationViewModelFactoryProvider;

    /**
     * The field name and the provided type differ. It supplies
     * TwoFactorSymantecEnrollmentViewModel.Factory, not a view model.
     */
    private Provider<TwoFactorSymantecEnrollmentViewModel.Factory> twoFactorSymantecEnrollmentModelFactoryProvider;

    private Provider<UpdateDefaultEnrollmentUseCase> updateDefaultEnrollmentUseCaseProvider;

    private Provider<TwoFactorExternalAppNicknameViewModel.Factory> twoFactorExternalAppNicknameViewModelFactoryProvider;

    private Provider<TwoFactorDeleteEnrollmentUseCase> twoFactorDeleteEnrollmentUseCaseProvider;

    private Provider<TwoFactorDeleteSymantecCredentialUseCase> twoFactorDeleteSymantecCredentialUseCaseProvider;

    private Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider;

  }
}
