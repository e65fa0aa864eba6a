package com.welnemex.grip.di;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory;
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase;
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase;
import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.database.DatabaseConfigurationFieldsModule;
import com.welnemex.android.database.DatabaseConfigurationModule;
import com.welnemex.android.database.DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory;
import com.welnemex.android.device.network.DeviceNetworkService;
import com.welnemex.android.device.usecase.DeleteDeviceUseCase;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase;
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase;
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase;
import com.welnemex.android.password.usecase.ChangePasswordUseCase;
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase;
import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource;
import com.welnemex.android.settings.presentation.account.InstitutionSettingsViewModelFactory;
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory;
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory;
import com.welnemex.android.settings.presentation.devices.DevicesViewModel;
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory;
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory;
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory;
import com.welnemex.android.settings.presentation.versioninfo.AppVersion;
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase;
import com.welnemex.android.settings.usecase.GetFeedbackUseCase;
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase;
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.user.usecase.ChangeUsernameUseCase;
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase;
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase;
import com.welnemex.grip.account.AccountsModule;
import com.welnemex.grip.alert.AlertsConfigurationModule;
import com.welnemex.grip.cardmanagement.CardManagementModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule;
import com.welnemex.grip.conversations.ConversationsIntegrationModule_EnqueueMessageUseCaseFactory;
import com.welnemex.grip.institution.InstitutionModule;
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule;
import com.welnemex.grip.manager.PasscodeManager_Factory;
import com.welnemex.grip.message.MessageModule;
import com.welnemex.grip.module.ActivityModule;
import com.welnemex.grip.module.ActivityModule_ProvideLogFileUtilFactory;
import com.welnemex.grip.module.ActivityModule_ProvideSecurityPreferencesManagerFactory;
import com.welnemex.grip.module.DecoratorModule;
import com.welnemex.grip.module.FragmentModule;
import com.welnemex.grip.module.GripLibMiscModule;
import com.welnemex.grip.module.GripLibModule;
import com.welnemex.grip.module.GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionComenityReleaseFactory;
import com.welnemex.grip.module.LibraryModule;
import com.welnemex.grip.module.LibraryModule_SignInSuccessProcessorFactory;
import com.welnemex.grip.module.LibraryModule_UpdateEulaAcceptanceFactory;
import com.welnemex.grip.module.LibraryModule_UserRepositoryFactory;
import com.welnemex.grip.module.LoginModule;
import com.welnemex.grip.module.ManagerModule;
import com.welnemex.grip.module.OperationModule;
import com.welnemex.grip.module.OperationModule_ProvidePasswordApiFactory;
import com.welnemex.grip.module.SecurityModule;
import com.welnemex.grip.module.SecurityModule_ProvideBiometricUtilFactory;
import com.welnemex.grip.module.SecurityModule_ProvideSmartLockUtilFactory;
import com.welnemex.grip.module.ServiceModule;
import com.welnemex.grip.module.ServiceModule_GetDiagnosticReportUseCaseFactory;
import com.welnemex.grip.module.ServiceModule_GetGetFeedbackUseCaseFactory;
import com.welnemex.grip.module.SyncLayerModule;
import com.welnemex.grip.module.UseCaseModule;
import com.welnemex.grip.module.UseCaseModule_GetInstitutionDeleteUseCaseFactory;
import com.welnemex.grip.module.UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory;
import com.welnemex.grip.module.UtilModule;
import com.welnemex.grip.module.UtilModule_PushNotificationManagerFactory;
import com.welnemex.grip.module.di.AccountDi;
import com.welnemex.grip.module.di.AchDi;
import com.welnemex.grip.module.di.AlertConfigDi;
import com.welnemex.grip.module.di.AuthDi;
import com.welnemex.grip.module.di.AuthDi_InAppBiometricAuthManagerFactory;
import com.welnemex.grip.module.di.AuthDi_UserAuthRepositoryFactory;
import com.welnemex.grip.module.di.AuthDi_VerifyPasscodeUseCaseFactory;
import com.welnemex.grip.module.di.CardManagementDi;
import com.welnemex.grip.module.di.CoilDi;
import com.welnemex.grip.module.di.DashboardDi;
import com.welnemex.grip.module.di.DepositDi;
import com.welnemex.grip.module.di.DeveloperOptionsDi;
import com.welnemex.grip.module.di.DialogDi;
import com.welnemex.grip.module.di.DocumentDi;
import com.welnemex.grip.module.di.EnsentaDi;
import com.welnemex.grip.module.di.ExternalTransferAccountDi;
import com.welnemex.grip.module.di.FsccDi;
import com.welnemex.grip.module.di.HighRiskDi;
import com.welnemex.grip.module.di.InstitutionDi;
import com.welnemex.grip.module.di.InstitutionLinkDi;
import com.welnemex.grip.module.di.MessageDi;
import com.welnemex.grip.module.di.OrganizationDi;
import com.welnemex.grip.module.di.OrganizationDi_EntitlementsViewModelFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserAccountsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_GetOrganizationUsersUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_ObserveOrganizationSummaryUseCaseFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationAccountListViewModelFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationFragmentFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_OrganizationUserListViewModelFactoryFactory;
import com.welnemex.grip.module.di.OrganizationDi_UserOverviewViewModelFactoryFactory;
import com.welnemex.grip.module.di.PayeeDi;
import com.welnemex.grip.module.di.PayeeDi_PayeeCreationUseCaseFactory;
import com.welnemex.grip.module.di.PaymentCardDi;
import com.welnemex.grip.module.di.PaymentDi;
import com.welnemex.grip.module.di.RecoveryDi;
import com.welnemex.grip.module.di.SettingsDi;
import com.welnemex.grip.module.di.SettingsDi_AppVersionFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangePasscodeViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangePasswordUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ChangeUsernameUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_CropUserProfilePhotoViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_DeleteDeviceUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_DeviceNetworkServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_DevicesViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_DevicesViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_EditAddressViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_EditEmailViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_EditPhoneViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_GetPasswordRulesUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_GetUsernameRulesUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_InstitutionAccountSettingsViewModelV2FactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveSecurityListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveSettingsListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ObserveUserAgreementViewStateUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_PasswordNetworkServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsChangePasswordViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsChangeUsernameViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsDualPaneViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsFragmentFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsListViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsSecurityViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UserAgreementListViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UserAgreementViewModelFactoryFactory;
import com.welnemex.grip.module.di.SettingsDi_UsernameNetworkServiceFactory;
import com.welnemex.grip.module.di.SettingsDi_ValidatePasswordUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_ValidateUsernameUseCaseFactory;
import com.welnemex.grip.module.di.SettingsDi_VersionInfoViewModelFactoryFactory;
import com.welnemex.grip.module.di.TransactionDi;
import com.welnemex.grip.module.di.TwoFactorDi;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollAuthyUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollEmailAuthUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollPhoneAuthUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_EnrollmentExternalAppUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_GetEnrollmentsUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorNetworkServiceFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorRepositoryFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory;
import com.welnemex.grip.module.di.UserDi;
import com.welnemex.grip.module.di.UserDi_GetUserPhoneNumbersUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserAddressUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserEmailUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserPhoneNumbersUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfilePhotoUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UpdateUserProfileUseCaseFactory;
import com.welnemex.grip.module.di.UserDi_UserProfileNetworkServiceFactory;
import com.welnemex.grip.module.di.ZelleDi;
import com.welnemex.grip.navigation.NavigationModule;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import com.welnemex.grip.password.PasswordModule;
import com.welnemex.grip.payment.BillPayModule;
import com.welnemex.grip.settings.SettingsModule;
import com.welnemex.grip.settings.SettingsModule_DiagnosticLocalDataSourceFactory;
import com.welnemex.grip.smallbusiness.SmallBusinessModule;
import com.welnemex.grip.startup.StartupModule;
import com.welnemex.grip.sync.SyncModule;
import com.welnemex.grip.transfer.TransferModule;
import dagger.internal.DoubleCheck;
import java.util.UUID;

import javax.inject.Provider;

/**
 * Root implementation of AppComponent. It holds the application-wide providers, and
 * UserSessionComponentImpl below builds the per-session graph on top of them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference kept in a final field. It is set when the object is built, so code that reaches
   * the root component through this name never sees null.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Per-session component, built around one local user id (localUserIdParam). It is a static
   * nested class, so it holds no implicit link to the root component; root providers are reached
   * explicitly through appComponent. Every Provider field is assigned inside the initialize steps
   * rather than in a constructor, so the fields are not final, and each one stays null until its
   * step has run.
   */
  private static final class UserSessionComponentImpl implements UserSessionComponent {
    private Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

    private Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

    private Provider<AppVersion> appVersionProvider2;

    private Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;

    private Provider<ChangePasscodeViewModelFactory> changePasscodeViewModelFactoryProvider;

    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

    private Provider<ChangeUsernameUseCase> changeUsernameUseCaseProvider;

    private Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

    private Provider<CropUserProfilePhotoViewModelFactory> cropUserProfilePhotoViewModelFactoryProvider;

    /**
     * Shared error handler passed to every network service built in initialize6: device, password,
     * username, two-factor and user profile, plus the institution delete use case. It must be
     * assigned before initialize6 runs.
     */
    private Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

    private Provider<DeleteDeviceUseCase> deleteDeviceUseCaseProvider;

    private Provider<DeviceNetworkService> deviceNetworkServiceProvider;

    private Provider<DevicesViewModel.Factory> devicesViewModelFactoryProvider;

    private Provider<DevicesViewStateUseCase> devicesViewStateUseCaseProvider;

    private Provider<DiagnosticLocalDataSource> diagnosticLocalDataSourceProvider;

    /**
     * Read by both user agreement use cases and the settings list use case. It must be assigned
     * before initialize6 runs.
     */
    private Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

    private Provider<EditAddressViewModelFactory> editAddressViewModelFactoryProvider;

    private Provider<EditEmailViewModelFactory> editEmailViewModelFactoryProvider;

    private Provider<EditPhoneViewModelFactory> editPhoneViewModelFactoryProvider;

    private Provider<EnqueueMessageUseCase> enqueueMessageUseCaseProvider;

    private Provider<TwoFactorEnrollmentAuthyUseCase> enrollAuthyUseCaseProvider;

    private Provider<TwoFactorEnrollEmailAuthUseCase> enrollEmailAuthUseCaseProvider;

    private Provider<TwoFactorEnrollPhoneAuthUseCase> enrollPhoneAuthUseCaseProvider;

    private Provider<TwoFactorEnrollmentExternalAppUseCase> enrollmentExternalAppUseCaseProvider;

    private Provider<EntitlementsViewModelFactory> entitlementsViewModelProvider;

    private Provider<GetAccountSettingsUseCase> getAccountSettingsUseCaseProvider;

    private Provider<GetDiagnosticReportUseCase> getDiagnosticReportUseCaseProvider;

    private Provider<GetTwoFactorEnrollmentsUseCase> getEnrollmentsUseCaseProvider;

    private Provider<GetFeedbackUseCase> getGetFeedbackUseCaseProvider;

    private Provider<GetInstitutionAccountsSettingsUseCase> getInstitutionAccountsSettingsUseCaseProvider;

    private Provider<InstitutionDeleteUseCase> getInstitutionDeleteUseCaseProvider;

    private Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

    private Provider<GetOrganizationUserAccountEntitlementsUseCase> getOrganizationUserAccountEntitlementsUseCaseProvider;

    private Provider<GetOrganizationUserAccountsUseCase> getOrganizationUserAccountsUseCaseProvider;

    private Provider<GetOrganizationUserEntitlementsUseCase> getOrganizationUserEntitlementsUseCaseProvider;

    private Provider<GetOrganizationUsersUseCase> getOrganizationUsersUseCaseProvider;

    private Provider<GetPasswordRulesUseCase> getPasswordRulesUseCaseProvider;

    private Provider<GetUserPhoneNumbersUseCase> getUserPhoneNumbersUseCaseProvider;

    private Provider<GetUsernameRulesUseCase> getUsernameRulesUseCaseProvider;

    private Provider<InAppBiometricAuthManager> inAppBiometricAuthManagerProvider;

    private Provider<InstitutionSettingsViewModelFactory> institutionAccountSettingsViewModelV2FactoryProvider;

    /**
     * Read by the settings list state (353), account settings (391), institution removal (393) and
     * sign-in processing (431). It must be set before initialize6 runs.
     */
    private Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

    private Provider<ObserveAvailableAccountFilterOptionsUseCase> observeAvailableAccountFilterOptionsUseCaseProvider;

    private Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

    private Provider<ObserveOrganizationSummaryUseCase> observeOrganizationSummaryUseCaseProvider;

    /**
     * Feeds many screens in this method: user agreements, security, account settings, address,
     * profile and every two-factor enrollment screen. It must be assigned before initialize6 runs.
     */
    private Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

    private Provider<ObserveSecurityListViewStateUseCase> observeSecurityListViewStateUseCaseProvider;

    private Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider;

    // Wires the settings, two-factor, organization and payee providers of the user session.
    private void initialize6(final AccountsModule accountsModuleParam,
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
        final AchDi achDiParam, final AlertConfigDi alertConfigDiParam,
        final AuthDi authDiParam, final CardManagementDi cardManagementDiParam,
        final CoilDi coilDiParam, final DashboardDi dashboardDiParam,
        final DepositDi depositDiParam, final DeveloperOptionsDi developerOptionsDiParam,
        final DialogDi dialogDiParam, final DocumentDi documentDiParam,
        final EnsentaDi ensentaDiParam, final ExternalTransferAccountDi externalTransferAccountDiParam,
        final FsccDi fsccDiParam, final HighRiskDi highRiskDiParam,
        final InstitutionDi institutionDiParam, final InstitutionLinkDi institutionLinkDiParam,
        final MessageDi messageDiParam, final OrganizationDi organizationDiParam,
        final PayeeDi payeeDiParam, final PaymentDi paymentDiParam,
        final PaymentCardDi paymentCardDiParam, final RecoveryDi recoveryDiParam,
        final SettingsDi settingsDiParam, final TransactionDi transactionDiParam,
        final TwoFactorDi twoFactorDiParam, final UserDi userDiParam, final ZelleDi zelleDiParam,
        final SecurityModule securityModuleParam, final ServiceModule serviceModuleParam,
        final SettingsModule settingsModuleParam, final SmallBusinessModule smallBusinessModuleParam,
        final StartupModule startupModuleParam, final TransferModule transferModuleParam,
        final UtilModule utilModuleParam, final UUID localUserIdParam) {
      // Order in this method matters. Each create() call receives the value a Provider field holds
      // at that moment, so a field has to be assigned above any line that passes it. Assigning it
      // later does not reach a factory that already captured null. This line has no DoubleCheck,
      // so every get() calls into the UtilModule factory again instead of reusing a cached
      // manager.
      this.pushNotificationManagerProvider = UtilModule_PushNotificationManagerFactory.create(utilModuleParam, oneSignalPushNotificationManagerProvider);
      this.userRepositoryProvider = DoubleCheck.provider(LibraryModule_UserRepositoryFactory.create(libraryModuleParam, appComponent.provideUserManagerProvider));
      // Captures eleven providers. Only userRepositoryProvider is set in this method; the rest
      // must already be assigned before initialize6 runs, or this factory holds null for them.
      this.observeSettingsListViewStateUseCaseProvider = SettingsDi_ObserveSettingsListViewStateUseCaseFactory.create(settingsDiParam, provideLocalUserId$application_productionComenityReleaseProvider, userRepositoryProvider, institutionLocalDataSourceProvider, provideDocumentSettingsLocalDataSourceProvider, observeEnabledDisplayAccountsUseCaseProvider, documentDisclosureManagerProvider, provideDarkModeSettingManagerProvider, provideAppThemeManagerProvider, provideDeveloperOptionsManagerProvider, requireCurrentUserUseCaseProvider);
      this.provideLogFileUtilProvider = DoubleCheck.provider(ActivityModule_ProvideLogFileUtilFactory.create(activityModuleParam, appComponent.applicationProvider));
      // Chain whose order cannot change: log util (354), then diagnostic data source, then
      // diagnostic report (356), then feedback (357), then the settings list view model (358).
      this.diagnosticLocalDataSourceProvider = SettingsModule_DiagnosticLocalDataSourceFactory.create(settingsModuleParam, provideLogFileUtilProvider);
      this.getDiagnosticReportUseCaseProvider = ServiceModule_GetDiagnosticReportUseCaseFactory.create(serviceModuleParam, requirePrimaryInstitutionUseCaseProvider, diagnosticLocalDataSourceProvider);
      this.getGetFeedbackUseCaseProvider = ServiceModule_GetGetFeedbackUseCaseFactory.create(serviceModuleParam, getDiagnosticReportUseCaseProvider, createNewConversationUseCaseProvider, addAttachableUseCaseProvider, requirePrimaryInstitutionUseCaseProvider);
      this.settingsListViewModelFactoryProvider = SettingsDi_SettingsListViewModelFactoryFactory.create(settingsDiParam, observeSettingsListViewStateUseCaseProvider, getGetFeedbackUseCaseProvider, provideDarkModeSettingManagerProvider, getInstitutionLinkUrlUseCaseProvider, provideDispatcherProvider);
      this.observeUserAgreementListViewStateUseCaseProvider = SettingsDi_ObserveUserAgreementListViewStateUseCaseFactory.create(settingsDiParam, provideDocumentSettingsLocalDataSourceProvider, documentDisclosureManagerProvider, observePrimaryInstitutionUseCaseProvider);
      this.userAgreementListViewModelFactoryProvider = SettingsDi_UserAgreementListViewModelFactoryFactory.create(settingsDiParam, observeUserAgreementListViewStateUseCaseProvider, provideDispatcherProvider);
      this.observeUserAgreementViewStateUseCaseProvider = SettingsDi_ObserveUserAgreementViewStateUseCaseFactory.create(settingsDiParam, provideDispatcherProvider, provideEulaManagerProvider, documentDisclosureManagerProvider);
      this.userAgreementViewModelFactoryProvider = SettingsDi_UserAgreementViewModelFactoryFactory.create(settingsDiParam, observeUserAgreementViewStateUseCaseProvider);
      // Not scoped. The device state use case (364) and the delete use case (365) each get their
      // own DeviceNetworkService instance when they call get().
      this.deviceNetworkServiceProvider = SettingsDi_DeviceNetworkServiceFactory.create(settingsDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.devicesViewStateUseCaseProvider = SettingsDi_DevicesViewStateUseCaseFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, deviceNetworkServiceProvider, provideDeviceProvider$application_productionComenityReleaseProvider);
      this.deleteDeviceUseCaseProvider = SettingsDi_DeleteDeviceUseCaseFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, deviceNetworkServiceProvider);
      this.devicesViewModelFactoryProvider = SettingsDi_DevicesViewModelFactoryFactory.create(settingsDiParam, devicesViewStateUseCaseProvider, deleteDeviceUseCaseProvider, provideDispatcherProvider);
      this.appVersionProvider2 = SettingsDi_AppVersionFactory.create(settingsDiParam, provideContext$application_productionComenityReleaseProvider);
      this.versionInfoViewModelFactoryProvider = SettingsDi_VersionInfoViewModelFactoryFactory.create(settingsDiParam, appVersionProvider2, provideDeveloperOptionsManagerProvider);
      // The password API takes provideOkHttpClientProvider. The device, username, two-factor and
      // profile services take provideHttpClientProvider instead.
      this.providePasswordApiProvider = OperationModule_ProvidePasswordApiFactory.create(operationModuleParam, provideOkHttpClientProvider, provideDispatcherProvider);
      // One unscoped password network service provider feeds three use cases (rules, validation,
      // change). Each get() yields a separate service instance.
      this.passwordNetworkServiceProvider = SettingsDi_PasswordNetworkServiceFactory.create(settingsDiParam, providePasswordApiProvider, defaultApiErrorHandlerProvider);
      this.getPasswordRulesUseCaseProvider = SettingsDi_GetPasswordRulesUseCaseFactory.create(settingsDiParam, passwordNetworkServiceProvider, provideDispatcherProvider);
      this.validatePasswordUseCaseProvider = SettingsDi_ValidatePasswordUseCaseFactory.create(settingsDiParam, passwordNetworkServiceProvider, provideDispatcherProvider);
      this.changePasswordUseCaseProvider = SettingsDi_ChangePasswordUseCaseFactory.create(settingsDiParam, passwordNetworkServiceProvider, provideDispatcherProvider);
      this.provideSmartLockUtilProvider = SecurityModule_ProvideSmartLockUtilFactory.create(securityModuleParam, provideContext$application_productionComenityReleaseProvider);
      this.settingsChangePasswordViewModelFactoryProvider = SettingsDi_SettingsChangePasswordViewModelFactoryFactory.create(settingsDiParam, getPasswordRulesUseCaseProvider, validatePasswordUseCaseProvider, changePasswordUseCaseProvider, appComponent.provideUserManagerProvider, provideSmartLockUtilProvider, provideDispatcherProvider);
      this.usernameNetworkServiceProvider = SettingsDi_UsernameNetworkServiceFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.changeUsernameUseCaseProvider = SettingsDi_ChangeUsernameUseCaseFactory.create(settingsDiParam, usernameNetworkServiceProvider, provideDispatcherProvider);
      this.validateUsernameUseCaseProvider = SettingsDi_ValidateUsernameUseCaseFactory.create(settingsDiParam, usernameNetworkServiceProvider, provideDispatcherProvider);
      this.getUsernameRulesUseCaseProvider = SettingsDi_GetUsernameRulesUseCaseFactory.create(settingsDiParam, usernameNetworkServiceProvider, provideDispatcherProvider);
      this.settingsChangeUsernameViewModelFactoryProvider = SettingsDi_SettingsChangeUsernameViewModelFactoryFactory.create(settingsDiParam, changeUsernameUseCaseProvider, validateUsernameUseCaseProvider, getUsernameRulesUseCaseProvider, provideDispatcherProvider, appComponent.provideUserManagerProvider);
      // PasscodeManager is built from the context and this session's local user id. It is
      // unscoped, so every get() makes a new manager for the same user id.
      this.passcodeManagerProvider = PasscodeManager_Factory.create(provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider);
      // The passcode repository wraps the passcode manager. The same provider goes both to
      // passcode verification (383) and to the settings fragment factory (439).
      this.userAuthRepositoryProvider = AuthDi_UserAuthRepositoryFactory.create(authDiParam, passcodeManagerProvider);
      this.verifyPasscodeUseCaseProvider = AuthDi_VerifyPasscodeUseCaseFactory.create(authDiParam, requireCurrentUserUseCaseProvider, userAuthRepositoryProvider, provideDispatcherProvider);
      // changePasscodeUseCaseProvider is not set in this method and must be assigned before
      // initialize6 runs.
      this.changePasscodeViewModelFactoryProvider = SettingsDi_ChangePasscodeViewModelFactoryFactory.create(settingsDiParam, verifyPasscodeUseCaseProvider, userAuthRepositoryProvider, changePasscodeUseCaseProvider, provideDispatcherProvider);
      // Scoped per session and keyed by the local user id. The security list state (386) and the
      // security view model (390) therefore read the same preferences manager instance.
      this.provideSecurityPreferencesManagerProvider = DoubleCheck.provider(ActivityModule_ProvideSecurityPreferencesManagerFactory.create(activityModuleParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider));
      this.observeSecurityListViewStateUseCaseProvider = SettingsDi_ObserveSecurityListViewStateUseCaseFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, provideSecurityPreferencesManagerProvider, provideSchedulerProvider);
      // Unscoped two-factor network service. Every enrollment, delete, default, send and
      // verification use case below captures this same provider.
      this.twoFactorNetworkServiceProvider = TwoFactorDi_TwoFactorNetworkServiceFactory.create(twoFactorDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.twoFactorRepositoryProvider = DoubleCheck.provider(TwoFactorDi_TwoFactorRepositoryFactory.create(twoFactorDiParam));
      this.getEnrollmentsUseCaseProvider = TwoFactorDi_GetEnrollmentsUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.settingsSecurityViewModelFactoryProvider = SettingsDi_SettingsSecurityViewModelFactoryFactory.create(settingsDiParam, observeSecurityListViewStateUseCaseProvider, getEnrollmentsUseCaseProvider, provideSecurityPreferencesManagerProvider);
      // getAccountSettingsUseCaseProvider must be assigned before initialize6 runs.
      this.getInstitutionAccountsSettingsUseCaseProvider = SettingsDi_GetInstitutionAccountsSettingsUseCaseFactory.create(settingsDiParam, institutionLocalDataSourceProvider, getAccountSettingsUseCaseProvider, observePrimaryInstitutionUseCaseProvider);
      this.updateRunningBalanceEnabledUseCaseProvider = UseCaseModule_UpdateRunningBalanceEnabledUseCaseFactory.create(useCaseModuleParam, provideUserPreferencesLocalDataSourceProvider);
      // Scoped, so the session holds one removal use case. It takes the institution, account,
      // transaction and tag data sources, and all four must be set before this line runs.
      this.provideRemoveInstitutionAndAssociatedInformationUseCaseProvider = DoubleCheck.provider(DatabaseConfigurationModule_ProvideRemoveInstitutionAndAssociatedInformationUseCaseFactory.create(databaseConfigurationModuleParam, institutionLocalDataSourceProvider, accountLocalDataSourceProvider, transactionLocalDataSourceProvider, tagLocalDataSourceProvider));
      this.getInstitutionDeleteUseCaseProvider = UseCaseModule_GetInstitutionDeleteUseCaseFactory.create(useCaseModuleParam, provideRemoveInstitutionAndAssociatedInformationUseCaseProvider, requireCurrentUserUseCaseProvider, provideInstitutionApiProvider, defaultApiErrorHandlerProvider);
      // searchAccountsUseCaseProvider and observeAvailableAccountFilterOptionsUseCaseProvider are
      // captured here and must be set before initialize6 runs.
      this.institutionAccountSettingsViewModelV2FactoryProvider = SettingsDi_InstitutionAccountSettingsViewModelV2FactoryFactory.create(settingsDiParam, getInstitutionAccountsSettingsUseCaseProvider, updateRunningBalanceEnabledUseCaseProvider, getInstitutionDeleteUseCaseProvider, searchAccountsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeAvailableAccountFilterOptionsUseCaseProvider, provideDispatcherProvider);
      this.provideBiometricUtilProvider = SecurityModule_ProvideBiometricUtilFactory.create(securityModuleParam, provideContext$application_productionComenityReleaseProvider);
      this.inAppBiometricAuthManagerProvider = AuthDi_InAppBiometricAuthManagerFactory.create(authDiParam, provideContext$application_productionComenityReleaseProvider, provideLocalUserId$application_productionComenityReleaseProvider);
      // One profile network service provider serves profile, photo, email, address and phone
      // updates, and the phone number lookup.
      this.userProfileNetworkServiceProvider = UserDi_UserProfileNetworkServiceFactory.create(userDiParam, provideHttpClientProvider, defaultApiErrorHandlerProvider);
      this.updateUserProfileUseCaseProvider = UserDi_UpdateUserProfileUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.settingsAggregationUserProfileViewModelFactoryProvider = SettingsDi_SettingsAggregationUserProfileViewModelFactoryFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, updateUserProfileUseCaseProvider, profilePhotoInfoUseCaseProvider, provideDispatcherProvider);
      // Unlike the other profile updates, the photo update also takes provideCurrentTimeProvider.
      this.updateUserProfilePhotoUseCaseProvider = UserDi_UpdateUserProfilePhotoUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, userProfileNetworkServiceProvider, provideCurrentTimeProvider, provideDispatcherProvider);
      this.cropUserProfilePhotoViewModelFactoryProvider = SettingsDi_CropUserProfilePhotoViewModelFactoryFactory.create(settingsDiParam, updateUserProfilePhotoUseCaseProvider);
      this.updateUserEmailUseCaseProvider = UserDi_UpdateUserEmailUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.editEmailViewModelFactoryProvider = SettingsDi_EditEmailViewModelFactoryFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, updateUserEmailUseCaseProvider, provideDispatcherProvider);
      this.twoFactorDeleteEnrollmentUseCaseProvider = TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.twoFactorDeleteSymantecCredentialUseCaseProvider = TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.updateDefaultEnrollmentUseCaseProvider = TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      this.settingsTwoFactorMethodsViewModelFactoryProvider = SettingsDi_SettingsTwoFactorMethodsViewModelFactoryFactory.create(settingsDiParam, twoFactorRepositoryProvider, twoFactorDeleteEnrollmentUseCaseProvider, twoFactorDeleteSymantecCredentialUseCaseProvider, updateDefaultEnrollmentUseCaseProvider);
      this.enqueueMessageUseCaseProvider = ConversationsIntegrationModule_EnqueueMessageUseCaseFactory.create(conversationsIntegrationModuleParam);
      this.updateUserAddressUseCaseProvider = UserDi_UpdateUserAddressUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.editAddressViewModelFactoryProvider = SettingsDi_EditAddressViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, requireCurrentUserUseCaseProvider, createNewConversationUseCaseProvider, enqueueMessageUseCaseProvider, updateUserAddressUseCaseProvider, provideDispatcherProvider);
      this.updateUserPhoneNumbersUseCaseProvider = UserDi_UpdateUserPhoneNumbersUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userLocalDataSourceProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      this.editPhoneViewModelFactoryProvider = SettingsDi_EditPhoneViewModelFactoryFactory.create(settingsDiParam, updateUserPhoneNumbersUseCaseProvider);
      this.settingsTwoFactorAuthyEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorAuthyEnrollmentViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.enrollAuthyUseCaseProvider = TwoFactorDi_EnrollAuthyUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider = SettingsDi_SettingsTwoFactorAuthyDeliveryMethodsViewModelFactoryFactory.create(settingsDiParam, enrollAuthyUseCaseProvider);
      this.getUserPhoneNumbersUseCaseProvider = UserDi_GetUserPhoneNumbersUseCaseFactory.create(userDiParam, requireCurrentUserUseCaseProvider, userProfileNetworkServiceProvider, provideDispatcherProvider);
      // Read by the core profile view model (419) and the organization user overview (447). It
      // must be assigned before both.
      this.observeOrganizationSummaryUseCaseProvider = OrganizationDi_ObserveOrganizationSummaryUseCaseFactory.create(organizationDiParam, organizationSummaryLocalDataSourceProvider);
      this.settingsCoreUserProfileViewModelFactoryProvider = SettingsDi_SettingsCoreUserProfileViewModelFactoryFactory.create(settingsDiParam, requireCurrentUserUseCaseProvider, observePrimaryInstitutionUseCaseProvider, getUserPhoneNumbersUseCaseProvider, observeOrganizationSummaryUseCaseProvider, profilePhotoInfoUseCaseProvider, provideDispatcherProvider);
      this.enrollEmailAuthUseCaseProvider = TwoFactorDi_EnrollEmailAuthUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorEmailEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorEmailEnrollmentViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, enrollEmailAuthUseCaseProvider, provideDispatcherProvider);
      this.settingsDualPaneViewModelFactoryProvider = SettingsDi_SettingsDualPaneViewModelFactoryFactory.create(settingsDiParam);
      this.enrollmentExternalAppUseCaseProvider = TwoFactorDi_EnrollmentExternalAppUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.twoFactorExternalAppNicknameViewModelFactoryProvider = SettingsDi_TwoFactorExternalAppNicknameViewModelFactoryFactory.create(settingsDiParam, enrollmentExternalAppUseCaseProvider);
      this.enrollPhoneAuthUseCaseProvider = TwoFactorDi_EnrollPhoneAuthUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorPhoneEnrollmentViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, enrollPhoneAuthUseCaseProvider, provideDispatcherProvider);
      this.sendTwoFactorAuthMethodUseCaseProvider = TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider = SettingsDi_SettingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryFactory.create(settingsDiParam, sendTwoFactorAuthMethodUseCaseProvider, observePrimaryInstitutionUseCaseProvider, provideDispatcherProvider);
      this.updateEulaAcceptanceProvider = LibraryModule_UpdateEulaAcceptanceFactory.create(libraryModuleParam, provideUserAgreementApiProvider, requireCurrentUserUseCaseProvider, provideEulaManagerProvider, provideTaskManagerProvider);
      // Scoped and built from the local user id, so sign-in processing in this session always gets
      // the same listener.
      this.provideOnUserDetailsUpdatedListener$application_productionComenityReleaseProvider = DoubleCheck.provider(GripLibModule_ProvideOnUserDetailsUpdatedListener$application_productionComenityReleaseFactory.create(gripLibModuleParam, provideLocalUserId$application_productionComenityReleaseProvider));
      this.signInSuccessProcessorProvider = DoubleCheck.provider(LibraryModule_SignInSuccessProcessorFactory.create(libraryModuleParam, institutionLocalDataSourceProvider, userLocalDataSourceProvider, provideTokenLocalDataSourceProvider, provideCurrentTimeProvider, provideEulaManagerProvider, updateEulaAcceptanceProvider, syncUtilProvider, syncRunnerProvider, provideOnUserDetailsUpdatedListener$application_productionComenityReleaseProvider));
      this.settingsTwoFactorVerificationUseCaseProvider = TwoFactorDi_SettingsTwoFactorVerificationUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, signInSuccessProcessorProvider, provideDispatcherProvider);
      this.settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider = SettingsDi_SettingsTwoFactorExternalAuthenticatorViewModelFactoryFactory.create(settingsDiParam, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider);
      this.settingsTwoFactorVerificationViewModelFactoryProvider = SettingsDi_SettingsTwoFactorVerificationViewModelFactoryFactory.create(settingsDiParam, appComponent.applicationProvider, sendTwoFactorAuthMethodUseCaseProvider, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider);
      this.twoFactorSymantecEnrollmentUseCaseProvider = TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.twoFactorSymantecAddTokenUseCaseProvider = TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory.create(twoFactorDiParam, twoFactorNetworkServiceProvider, provideDispatcherProvider);
      this.settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider = SettingsDi_SettingsTwoFactorSymantecEnrollmentViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, twoFactorSymantecEnrollmentUseCaseProvider, twoFactorSymantecAddTokenUseCaseProvider, provideDispatcherProvider);
      this.settingsTwoFactorSymantecVerificationViewModelFactoryProvider = SettingsDi_SettingsTwoFactorSymantecVerificationViewModelFactoryFactory.create(settingsDiParam, observePrimaryInstitutionUseCaseProvider, settingsTwoFactorVerificationUseCaseProvider, twoFactorRepositoryProvider, provideDispatcherProvider);
      // Captures 35 providers. Every one of them must be assigned above this line or before
      // initialize6 runs, because a null captured here stays null inside the fragment factory.
      this.settingsFragmentFactoryProvider = SettingsDi_SettingsFragmentFactoryFactory.create(settingsDiParam, pushNotificationManagerProvider, settingsListViewModelFactoryProvider, userAgreementListViewModelFactoryProvider, userAgreementViewModelFactoryProvider, devicesViewModelFactoryProvider, versionInfoViewModelFactoryProvider, settingsChangePasswordViewModelFactoryProvider, settingsChangeUsernameViewModelFactoryProvider, changePasscodeViewModelFactoryProvider, settingsSecurityViewModelFactoryProvider, institutionAccountSettingsViewModelV2FactoryProvider, provideSmartLockUtilProvider, provideBiometricUtilProvider, inAppBiometricAuthManagerProvider, userAuthRepositoryProvider, settingsAggregationUserProfileViewModelFactoryProvider, cropUserProfilePhotoViewModelFactoryProvider, editEmailViewModelFactoryProvider, settingsTwoFactorMethodsViewModelFactoryProvider, editAddressViewModelFactoryProvider, editPhoneViewModelFactoryProvider, settingsTwoFactorAuthyEnrollmentViewModelFactoryProvider, settingsTwoFactorAuthyDeliveryMethodsViewModelFactoryProvider, settingsCoreUserProfileViewModelFactoryProvider, settingsTwoFactorEmailEnrollmentViewModelFactoryProvider, settingsDualPaneViewModelFactoryProvider, twoFactorExternalAppNicknameViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentViewModelFactoryProvider, settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactoryProvider, settingsTwoFactorExternalAuthenticatorViewModelFactoryProvider, settingsTwoFactorVerificationViewModelFactoryProvider, settingsTwoFactorSymantecEnrollmentViewModelFactoryProvider, settingsTwoFactorSymantecVerificationViewModelFactoryProvider, accountSettingsViewModelFactoryProvider);
      // All four organization use cases share organizationNetworkServiceProvider, which must be
      // set before this method runs.
      this.getOrganizationUserAccountsUseCaseProvider = OrganizationDi_GetOrganizationUserAccountsUseCaseFactory.create(organizationDiParam, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.organizationAccountListViewModelFactoryProvider = OrganizationDi_OrganizationAccountListViewModelFactoryFactory.create(organizationDiParam, getOrganizationUserAccountsUseCaseProvider, provideDispatcherProvider);
      this.getOrganizationUsersUseCaseProvider = OrganizationDi_GetOrganizationUsersUseCaseFactory.create(organizationDiParam, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.organizationUserListViewModelFactoryProvider = OrganizationDi_OrganizationUserListViewModelFactoryFactory.create(organizationDiParam, getOrganizationUsersUseCaseProvider, provideDispatcherProvider);
      this.getOrganizationUserEntitlementsUseCaseProvider = OrganizationDi_GetOrganizationUserEntitlementsUseCaseFactory.create(organizationDiParam, organizationNetworkServiceProvider, provideDispatcherProvider);
      this.getOrganizationUserAccountEntitlementsUseCaseProvider = OrganizationDi_GetOrganizationUserAccountEntitlementsUseCaseFactory.create(organizationDiParam, organizationNetworkServiceProvider, provideDispatcherProvider);
      // The entitlements factory needs both entitlement use cases (444, 445) assigned first.
      this.entitlementsViewModelProvider = OrganizationDi_EntitlementsViewModelFactory.create(organizationDiParam, getOrganizationUserEntitlementsUseCaseProvider, getOrganizationUserAccountEntitlementsUseCaseProvider);
      this.userOverviewViewModelFactoryProvider = OrganizationDi_UserOverviewViewModelFactoryFactory.create(organizationDiParam, observeOrganizationSummaryUseCaseProvider, provideDispatcherProvider);
      this.organizationUserDualPaneViewModelFactoryProvider = OrganizationDi_OrganizationUserDualPaneViewModelFactoryFactory.create(organizationDiParam);
      this.organizationFragmentFactoryProvider = OrganizationDi_OrganizationFragmentFactoryFactory.create(organizationDiParam, organizationAccountListViewModelFactoryProvider, organizationUserListViewModelFactoryProvider, entitlementsViewModelProvider, userOverviewViewModelFactoryProvider, organizationUserDualPaneViewModelFactoryProvider);
      // payeeLocalDataSourceProvider and payeeRetrofitServiceProvider must be set before
      // initialize6 runs.
      this.payeeCreationUseCaseProvider = PayeeDi_PayeeCreationUseCaseFactory.create(payeeDiParam, requireCurrentUserUseCaseProvider, payeeLocalDataSourceProvider, payeeRetrofitServiceProvider);
    }
  }
}
