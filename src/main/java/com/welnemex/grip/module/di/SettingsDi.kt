/*
 * Wires the settings screens into the Dagger graph. Each provider method builds one view-model
 * factory, use case or network service from its constructor dependencies, and Dagger binds the
 * result by its return type, so method names play no part in lookup. The root,
 * settingsFragmentFactory, receives every screen's factory as a javax.inject.Provider and hands
 * each one to SettingsFragmentFactory as a lambda, so a screen's dependency graph is built only
 * when that lambda runs. No binding here carries a scope annotation, so each injection creates
 * fresh objects, and any sharing comes from how the injected collaborators are bound. The device,
 * password and username interfaces are bound to concrete Ktor or Retrofit classes. The
 * security-key enrollment factory is assembled by hand, with one TwoFactorNetworkService instance
 * shared by its four network use cases.
 */
package com.welnemex.grip.module.di

import android.content.Context

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase
import com.welnemex.android.account.usecase.ObserveAvailableAccountFilterOptionsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.SearchAccountsUseCase
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.auth.fido.usecase.AuthenticatorGetAssertionUseCase
import com.welnemex.android.auth.fido.usecase.AuthenticatorMakeCredentialUseCase
import com.welnemex.android.auth.fido.usecase.FidoAuthenticateSecurityKeyDuringEnrollmentUseCase
import com.welnemex.android.auth.fido.usecase.FidoEnrollSecurityKeyUseCase
import com.welnemex.android.auth.fido.usecase.FidoRegisterSecurityKeyUseCase
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSettingManager
import com.welnemex.android.common.ui.welnemex.darkmode.DarkModeSwitcher
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager
import com.welnemex.android.common.ui.welnemex.theme.InstitutionThemesProvider
import com.welnemex.android.device.KtorDeviceNetworkService
import com.welnemex.android.device.network.DeviceNetworkService
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.usecase.DeleteDeviceUseCase
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.fido.usecase.EnrollSecurityKeyWithServiceUseCase
import com.welnemex.android.fido.usecase.GetFidoAuthenticationChallengeUseCase
import com.welnemex.android.fido.usecase.GetFidoEnrollmentChallengeUseCase
import com.welnemex.android.fido.usecase.VerifySecurityKeyWithServiceDuringEnrollmentUseCase
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.password.network.PasswordNetworkService
import com.welnemex.android.password.network.RetrofitPasswordNetworkService
import com.welnemex.android.password.usecase.ChangePasswordUseCase
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase
import com.welnemex.android.password.usecase.ValidatePasswordUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.settings.persistence.PushNotificationManager
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel
import com.welnemex.android.settings.presentation.UserAgreementViewModel
import com.welnemex.android.settings.presentation.account.InstitutionSettingsViewModelFactory
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory
import com.welnemex.android.settings.presentation.devices.DevicesViewModel
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentDeliveryViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorFidoEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory
import com.welnemex.android.settings.presentation.versioninfo.AppVersion
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase
import com.welnemex.android.settings.usecase.GetFeedbackUseCase
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase
import com.welnemex.android.settings.usecase.account.GetInstitutionAccountManageAlertsStateUseCase
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase
import com.welnemex.android.settings.view.SettingsDualPaneViewModelFactory
import com.welnemex.android.settings.view.SettingsFragmentFactory
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.user.KtorUsernameNetworkService
import com.welnemex.android.user.network.UsernameNetworkService
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.user.usecase.ChangeUsernameUseCase
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.user.usecase.ValidateUsernameUseCase
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.environment.CurrentEnvironment
import com.welnemex.grip.environment.Environment
import com.welnemex.grip.module.ForApplication

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import java.util.UUID

import javax.inject.Named
import javax.inject.Provider

/**
 * Dagger module with a no-argument constructor and no fields. Every provider is an instance
 * method, so the component needs an instance of this class, which Dagger can create itself because
 * the constructor takes nothing.
 */
@Module
class SettingsDi {

    /**
     * Builds the fragment factory for every settings screen. Each dependency arrives as a Provider
     * and is wrapped in a lambda, so nothing behind it is constructed until
     * SettingsFragmentFactory calls that lambda. For the unscoped factories declared in this
     * module, every call yields a new instance. The arguments are positional and follow the
     * constructor's order, which differs from this method's parameter order: the
     * external-authenticator lambda comes before the two phone-enrollment lambdas. Insert any new
     * dependency by the constructor's signature. DefaultNotificationChannelIdProvider is passed
     * directly, not through a Provider.
     */
    @Provides
    fun settingsFragmentFactory(
        pushNotificationManager: Provider<PushNotificationManager>,
        settingsListViewModelFactory: Provider<SettingsListViewModel.Factory>,
        userAgreementListViewModelFactory: Provider<UserAgreementListViewModel.Factory>,
        userAgreementViewModelFactory: Provider<UserAgreementViewModel.Factory>,
        devicesViewModelFactory: Provider<DevicesViewModel.Factory>,
        versionInfoViewModelFactory: Provider<VersionInfoViewModel.Factory>,
        settingsChangePasswordViewModelFactory: Provider<SettingsChangePasswordViewModelFactory>,
        settingsChangeUsernameViewModelFactory: Provider<SettingsChangeUsernameViewModelFactory>,
        changePasswordViewModelFactory: Provider<ChangePasscodeViewModelFactory>,
        settingsSecurityViewModelFactory: Provider<SettingsSecurityViewModelFactory>,
        institutionSettingsViewModelFactory: Provider<InstitutionSettingsViewModelFactory>,
        smartLockUtil: Provider<SmartLockUtil>,
        biometricUtil: Provider<BiometricUtil>,
        inAppBiometricAuthManager: Provider<InAppBiometricAuthManager>,
        userAuthRepository: Provider<UserAuthRepository>,
        settingsAggregationUserProfileViewModelFactory: Provider<SettingsAggregationUserProfileViewModelFactory>,
        cropUserProfilePhotoViewModelFactory: Provider<CropUserProfilePhotoViewModelFactory>,
        editEmailViewModelFactory: Provider<EditEmailViewModelFactory>,
        settingsTwoFactorMethodsViewModelFactory: Provider<SettingsTwoFactorMethodsViewModel.Factory>,
        editAddressViewModelFactory: Provider<EditAddressViewModelFactory>,
        editPhoneViewModelFactory: Provider<EditPhoneViewModelFactory>,
        settingsTwoFactorAuthyEnrollment: Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory>,
        settingsTwoFactorAuthyDeliveryMethods: Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory>,
        settingsCoreUserProfileViewModelFactory: Provider<SettingsCoreUserProfileViewModelFactory>,
        settingsTwoFactorEmailEnrollmentViewModelFactory: Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory>,
        settingsDualPaneViewModelFactory: Provider<SettingsDualPaneViewModelFactory>,
        twoFactorExternalAppNicknameViewModelFactory: Provider<TwoFactorExternalAppNicknameViewModel.Factory>,
        settingsTwoFactorPhoneEnrollmentViewModelFactory: Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory>,
        settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactory: Provider<SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory>,
        settingsTwoFactorExternalAuthenticatorViewModelFactory: Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory>,
        settingsTwoFactorVerificationViewModelFactory: Provider<SettingsTwoFactorVerificationViewModel.Factory>,
        settingsTwoFactorSymantecEnrollmentViewModelFactory: Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory>,
        settingsTwoFactorSymantecVerificationViewModelFactory: Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory>,
        accountSettingsViewModelFactory: Provider<AccountSettingsViewModelFactory>,
        settingsTwoFactorFidoEnrollmentViewModelFactory: Provider<SettingsTwoFactorFidoEnrollmentViewModel.Factory>,
    ): SettingsFragmentFactory = SettingsFragmentFactory(
        DefaultNotificationChannelIdProvider,
        { pushNotificationManager.get() },
        { settingsListViewModelFactory.get() },
        { userAgreementListViewModelFactory.get() },
        { userAgreementViewModelFactory.get() },
        { devicesViewModelFactory.get() },
        { versionInfoViewModelFactory.get() },
        { settingsChangePasswordViewModelFactory.get() },
        { settingsChangeUsernameViewModelFactory.get() },
        { changePasswordViewModelFactory.get() },
        { settingsSecurityViewModelFactory.get() },
        { institutionSettingsViewModelFactory.get() },
        { smartLockUtil.get() },
        { biometricUtil.get() },
        { inAppBiometricAuthManager.get() },
        { userAuthRepository.get() },
        { settingsAggregationUserProfileViewModelFactory.get() },
        { cropUserProfilePhotoViewModelFactory.get() },
        { editEmailViewModelFactory.get() },
        { settingsTwoFactorMethodsViewModelFactory.get() },
        { editAddressViewModelFactory.get() },
        { editPhoneViewModelFactory.get() },
        { settingsTwoFactorAuthyEnrollment.get() },
        { settingsTwoFactorAuthyDeliveryMethods.get() },
        { settingsCoreUserProfileViewModelFactory.get() },
        { settingsTwoFactorEmailEnrollmentViewModelFactory.get() },
        { settingsDualPaneViewModelFactory.get() },
        { twoFactorExternalAppNicknameViewModelFactory.get() },
        { settingsTwoFactorExternalAuthenticatorViewModelFactory.get() },
        { settingsTwoFactorPhoneEnrollmentViewModelFactory.get() },
        { settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactory.get() },
        { settingsTwoFactorVerificationViewModelFactory.get() },
        { settingsTwoFactorSymantecEnrollmentViewModelFactory.get() },
        { settingsTwoFactorSymantecVerificationViewModelFactory.get() },
        { accountSettingsViewModelFactory.get() },
        { settingsTwoFactorFidoEnrollmentViewModelFactory.get() },
    )

    /**
     * Pass-through provider. The five dependencies go to SettingsListViewModel.Factory in
     * parameter order. The inferred return type is the type Dagger binds for the matching Provider
     * in settingsFragmentFactory.
     */
    @Provides
    fun settingsListViewModelFactory(
        observeSettingsListViewStateUseCase: ObserveSettingsListViewStateUseCase,
        getFeedbackUseCase: GetFeedbackUseCase,
        darkModeSettingManager: DarkModeSettingManager,
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        dispatchers: DispatcherProvider,
    ) = SettingsListViewModel.Factory(
        observeSettingsListViewStateUseCase,
        getFeedbackUseCase,
        darkModeSettingManager,
        getInstitutionLinkUrlUseCase,
        dispatchers
    )

    /**
     * Assembles the settings-list state use case. The argument order differs from the parameter
     * order: requireCurrentUserUseCase is passed sixth, straight after
     * observeEnabledDisplayAccountsUseCase, to match the constructor. The user id comes from the
     * UUID binding qualified as localUserId, so an unqualified UUID binding would not satisfy it.
     * DarkModeSwitcher is passed as a fixed value, not injected, so it cannot be swapped through
     * the graph.
     */
    @Provides
    fun observeSettingsListViewStateUseCase(
        @Named("localUserId") localUserId: UUID,
        userRepository: UserRepository,
        institutionLocalDataSource: InstitutionLocalDataSource,
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
        documentDisclosureManager: DocumentDisclosureManager,
        darkModeSettingManager: DarkModeSettingManager,
        appThemeManager: AppThemeManager,
        developerOptionsManager: DeveloperOptionsManager,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
    ) = ObserveSettingsListViewStateUseCase(
        localUserId,
        userRepository,
        institutionLocalDataSource,
        documentSettingsLocalDataSource,
        observeEnabledDisplayAccountsUseCase,
        requireCurrentUserUseCase,
        documentDisclosureManager,
        darkModeSettingManager,
        appThemeManager,
        developerOptionsManager,
        DarkModeSwitcher,
    )

    /**
     * Wires the user-agreement list view-model factory to its state use case, which the next
     * provider builds, and to the dispatcher provider.
     */
    @Provides
    fun userAgreementListViewModelFactory(
        useCase: ObserveUserAgreementListViewStateUseCase,
        dispatchers: DispatcherProvider
    ) = UserAgreementListViewModel.Factory(useCase, dispatchers)

    /**
     * Combines document settings, disclosure state and the primary-institution stream into the
     * list state. All three are passed unchanged and in parameter order.
     */
    @Provides
    fun observeUserAgreementListViewStateUseCase(
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
        documentDisclosureManager: DocumentDisclosureManager,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    ) = ObserveUserAgreementListViewStateUseCase(
        documentSettingsLocalDataSource,
        documentDisclosureManager,
        observePrimaryInstitutionUseCase,
    )

    /**
     * Provides the factory for a single user-agreement screen. Its only input is the view-state
     * use case bound by the provider just below.
     */
    @Provides
    fun userAgreementViewModelFactory(userAgreementViewStateUseCase: UserAgreementViewStateUseCase) =
        UserAgreementViewModel.Factory(
            userAgreementViewStateUseCase
        )

    /**
     * The method name has an observe prefix, but Dagger matches the return type
     * UserAgreementViewStateUseCase, so renaming the method changes nothing for injection. The
     * arguments keep parameter order: dispatchers, the EULA manager, then the disclosure manager.
     */
    @Provides
    fun observeUserAgreementViewStateUseCase(
        dispatcherProvider: DispatcherProvider,
        eulaManager: EulaManager,
        documentDisclosureManager: DocumentDisclosureManager,
    ) = UserAgreementViewStateUseCase(
        dispatcherProvider,
        eulaManager,
        documentDisclosureManager
    )

    /**
     * Binds the device network interface to the Ktor implementation, built from the injected
     * HttpClient and error handler. Because the binding is unscoped, the state use case and the
     * delete use case below each receive their own KtorDeviceNetworkService.
     */
    @Provides
    fun deviceNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): DeviceNetworkService = KtorDeviceNetworkService(client, defaultApiErrorHandler)

    /**
     * The devices screen gets two use cases, one that produces its view state and one that deletes
     * a device. Both depend on the DeviceNetworkService binding above.
     */
    @Provides
    fun devicesViewModelFactory(
        useCase: DevicesViewStateUseCase,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dispatchers: DispatcherProvider
    ) = DevicesViewModel.Factory(useCase, deleteDeviceUseCase, dispatchers)

    /**
     * Builds the device list state from the current user, the remote device service and the local
     * DeviceProvider.
     */
    @Provides
    fun devicesViewStateUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        deviceNetworkService: DeviceNetworkService,
        deviceProvider: DeviceProvider
    ) = DevicesViewStateUseCase(requireCurrentUserUseCase, deviceNetworkService, deviceProvider)

    /**
     * Device deletion takes only the current user and the network service. Unlike the state use
     * case, it is not given DeviceProvider.
     */
    @Provides
    fun deleteDeviceUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        deviceNetworkService: DeviceNetworkService
    ) = DeleteDeviceUseCase(requireCurrentUserUseCase, deviceNetworkService)

    /**
     * Delegates to the top-level appVersion function by its full package name. Inside this class
     * an unqualified appVersion(context) would resolve to this member method and call itself
     * forever, so the qualifier is required. The context is the one qualified with ForApplication.
     */
    @Provides
    fun appVersion(@ForApplication context: Context): AppVersion =
        com.welnemex.android.settings.presentation.versioninfo.appVersion(context)

    /**
     * The third argument is computed each time this factory is provided. It is true only when
     * CurrentEnvironment.ENVIRONMENT equals Environment.PRODUCTION. For any other environment
     * value, the view model receives false.
     */
    @Provides
    fun versionInfoViewModelFactory(
        appVersion: AppVersion,
        developerOptionsManager: DeveloperOptionsManager,
    ) = VersionInfoViewModel.Factory(
        appVersion,
        developerOptionsManager,
        CurrentEnvironment.ENVIRONMENT == Environment.PRODUCTION,
    )

    /**
     * Change-password screen. It gets three password use cases, each built on
     * PasswordNetworkService, plus UserManager, SmartLockUtil and the dispatcher provider, all in
     * parameter order.
     */
    @Provides
    fun settingsChangePasswordViewModelFactory(
        getPasswordRulesUseCase: GetPasswordRulesUseCase,
        validatePasswordUseCase: ValidatePasswordUseCase,
        changePasswordUseCase: ChangePasswordUseCase,
        userManager: UserManager,
        smartLockUtil: SmartLockUtil,
        dispatcherProvider: DispatcherProvider
    ) =
        SettingsChangePasswordViewModelFactory(
            getPasswordRulesUseCase,
            validatePasswordUseCase,
            changePasswordUseCase,
            userManager,
            smartLockUtil,
            dispatcherProvider
        )

    /**
     * The rules, validation and change use cases each receive their own PasswordNetworkService,
     * because that binding is unscoped.
     */
    @Provides
    fun getPasswordRulesUseCase(
        service: PasswordNetworkService,
        dispatcherProvider: DispatcherProvider
    ) = GetPasswordRulesUseCase(service, dispatcherProvider)

    /**
     * Same shape as the rules use case: the network service plus the dispatcher provider.
     */
    @Provides
    fun validatePasswordUseCase(
        service: PasswordNetworkService,
        dispatcherProvider: DispatcherProvider
    ) = ValidatePasswordUseCase(service, dispatcherProvider)

    /**
     * Same shape again. The three password use cases differ only in type, which is how Dagger
     * tells them apart.
     */
    @Provides
    fun changePasswordUseCase(
        service: PasswordNetworkService,
        dispatcherProvider: DispatcherProvider
    ) = ChangePasswordUseCase(service, dispatcherProvider)

    /**
     * Binds the password network interface to the Retrofit implementation, wrapping the injected
     * PasswordApi with the same DefaultApiErrorHandler type the Ktor services in this module take.
     */
    @Provides
    fun passwordNetworkService(
        api: PasswordApi,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): PasswordNetworkService = RetrofitPasswordNetworkService(api, defaultApiErrorHandler)

    /**
     * Combines the passcode verification and passcode change use cases with UserAuthRepository, in
     * parameter order. The Provider in settingsFragmentFactory that receives this factory is named
     * changePasswordViewModelFactory. Only its type, ChangePasscodeViewModelFactory, links the
     * two.
     */
    @Provides
    fun changePasscodeViewModelFactory(
        verifyPasscodeUseCase: VerifyPasscodeUseCase,
        userAuthRepository: UserAuthRepository,
        changePasscodeUseCase: ChangePasscodeUseCase,
        dispatcherProvider: DispatcherProvider
    ) =
        ChangePasscodeViewModelFactory(verifyPasscodeUseCase, userAuthRepository, changePasscodeUseCase, dispatcherProvider)

    /**
     * Change-username screen. It gets the three username use cases bound below plus UserManager.
     * Dispatchers are passed fourth, before userManager, matching parameter order.
     */
    @Provides
    fun settingsChangeUsernameViewModelFactory(
        changeUsernameUseCase: ChangeUsernameUseCase,
        validateUsernameUseCase: ValidateUsernameUseCase,
        getUsernameRulesUseCase: GetUsernameRulesUseCase,
        dispatchers: DispatcherProvider,
        userManager: UserManager,
    ) =
        SettingsChangeUsernameViewModelFactory(changeUsernameUseCase, validateUsernameUseCase, getUsernameRulesUseCase, dispatchers, userManager)

    /**
     * Each username use case takes the same two inputs. With the unscoped service binding, each
     * one gets its own KtorUsernameNetworkService.
     */
    @Provides
    fun changeUsernameUseCase(service: UsernameNetworkService, dispatcherProvider: DispatcherProvider) = ChangeUsernameUseCase(service, dispatcherProvider)

    /**
     * Validation uses the same service type as the change and rules use cases.
     */
    @Provides
    fun validateUsernameUseCase(service: UsernameNetworkService, dispatcherProvider: DispatcherProvider) = ValidateUsernameUseCase(service, dispatcherProvider)

    /**
     * Rules lookup takes the same inputs as the two use cases above.
     */
    @Provides
    fun getUsernameRulesUseCase(service: UsernameNetworkService, dispatcherProvider: DispatcherProvider) = GetUsernameRulesUseCase(service, dispatcherProvider)

    /**
     * Unlike the device and password service bindings, this one receives RequireCurrentUserUseCase
     * alongside the HTTP client and error handler, and passes all three in that order.
     */
    @Provides
    fun usernameNetworkService(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): UsernameNetworkService = KtorUsernameNetworkService(requireCurrentUserUseCase, client, defaultApiErrorHandler)

    /**
     * Security settings screen. It combines the list-state use case, the two-factor enrollments
     * use case and SecurityPreferencesManager. The list-state use case built below reads the same
     * manager type.
     */
    @Provides
    fun settingsSecurityViewModelFactory(
        observeSecurityListViewStateUseCase: ObserveSecurityListViewStateUseCase,
        getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
        securityPreferencesManager: SecurityPreferencesManager,
    ) = SettingsSecurityViewModelFactory(
        observeSecurityListViewStateUseCase,
        getEnrollmentsUseCase,
        securityPreferencesManager,
    )

    /**
     * Factory for managing existing two-factor methods. It receives the enrollments repository
     * together with the enrollment-delete, credential-delete and default-update use cases, in
     * parameter order.
     */
    @Provides
    fun settingsTwoFactorMethodsViewModelFactory(
        enrollmentsRepository: TwoFactorEnrollmentsRepository,
        deleteEnrollmentsUseCase: TwoFactorDeleteEnrollmentUseCase,
        deleteSymantecCredentialUseCase: TwoFactorDeleteSymantecCredentialUseCase,
        updateDefaultEnrollmentUseCase: UpdateDefaultEnrollmentUseCase,
    ) = SettingsTwoFactorMethodsViewModel.Factory(
        enrollmentsRepository,
        deleteEnrollmentsUseCase,
        deleteSymantecCredentialUseCase,
        updateDefaultEnrollmentUseCase,
    )

    /**
     * The security list state takes a SchedulerProvider, not the DispatcherProvider most bindings
     * here use, together with the primary-institution stream and the security preferences.
     */
    @Provides
    fun observeSecurityListViewStateUseCase(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        securityPreferencesManager: SecurityPreferencesManager,
        schedulers: SchedulerProvider
    ) = ObserveSecurityListViewStateUseCase(
        observePrimaryInstitutionUseCase,
        securityPreferencesManager,
        schedulers,
    )

    /**
     * The method name mentions V2, but Dagger binds the return type
     * InstitutionSettingsViewModelFactory. That is the type settingsFragmentFactory requests
     * through its institutionSettingsViewModelFactory Provider. All seven dependencies pass
     * through in parameter order.
     */
    @Provides
    fun institutionAccountSettingsViewModelV2Factory(
        accountSettingsUseCase: GetInstitutionAccountsSettingsUseCase,
        updateRunningBalanceEnabledUseCase: UpdateRunningBalanceEnabledUseCase,
        institutionDeleteUseCase: InstitutionDeleteUseCase,
        searchAccountsUseCase: SearchAccountsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observeAvailableAccountFilterOptionsUseCase: ObserveAvailableAccountFilterOptionsUseCase,
        dispatchers: DispatcherProvider,
    ) = InstitutionSettingsViewModelFactory(
        accountSettingsUseCase,
        updateRunningBalanceEnabledUseCase,
        institutionDeleteUseCase,
        searchAccountsUseCase,
        observePrimaryInstitutionUseCase,
        observeAvailableAccountFilterOptionsUseCase,
        dispatchers
    )

    /**
     * The first two arguments are swapped relative to the parameters: getAccountSettingsUseCase is
     * passed first, then institutionLocalDataSource, matching the constructor. The
     * primary-institution stream stays last.
     */
    @Provides
    fun getInstitutionAccountsSettingsUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
        getAccountSettingsUseCase: GetAccountSettingsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    ) = GetInstitutionAccountsSettingsUseCase(
        getAccountSettingsUseCase,
        institutionLocalDataSource,
        observePrimaryInstitutionUseCase,
    )

    /**
     * Builds the alert-management state for an institution's accounts from local account data, the
     * primary institution and account alerts. This provider takes the require variant of the
     * primary-institution use case, where most others here take the observe variant.
     */
    @Provides
    fun getInstitutionAccountManageAlertsStateUseCase(
        accountLocalDataSource: AccountLocalDataSource,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase,
    ) = GetInstitutionAccountManageAlertsStateUseCase(
        accountLocalDataSource,
        requirePrimaryInstitutionUseCase,
        getAllAlertsForAccountUseCase,
    )

    /**
     * The app's themes. A new provider is returned on each request.
     */
    @Provides
    fun institutionThemesProvider(): InstitutionThemesProvider {
        // The concrete class is referenced without an import, so it resolves from this module's
        // own package. Callers and Dagger see only the declared InstitutionThemesProvider
        // interface.
        return InstitutionThemesProviderImpl()
    }

    /**
     * Aggregation user profile screen. It gets the current user, the profile update and the
     * profile photo info use cases, with dispatchers last.
     */
    @Provides
    fun settingsAggregationUserProfileViewModelFactory(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        updateProfileUseCase: UpdateUserProfileUseCase,
        profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
        dispatchers: DispatcherProvider,
    ) = SettingsAggregationUserProfileViewModelFactory(
        requireCurrentUserUseCase,
        updateProfileUseCase,
        profilePhotoInfoUseCase,
        dispatchers,
    )

    /**
     * Photo cropping needs only the profile-photo update use case. No dispatcher provider is
     * injected for this screen.
     */
    @Provides
    fun cropUserProfilePhotoViewModelFactory(
        updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
    ) = CropUserProfilePhotoViewModelFactory(
        updateUserProfilePhotoUseCase
    )

    /**
     * Edit-email screen. It gets the current user and the email update use case, plus dispatchers.
     */
    @Provides
    fun editEmailViewModelFactory(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        updateUserEmailUseCase: UpdateUserEmailUseCase,
        dispatchers: DispatcherProvider,
    ) = EditEmailViewModelFactory(
        requireCurrentUserUseCase,
        updateUserEmailUseCase,
        dispatchers,
    )

    /**
     * Beside the address update, the edit-address screen takes CreateNewConversationUseCase and
     * EnqueueMessageUseCase from the conversations package. This factory therefore depends on that
     * feature's bindings as well as on user updates.
     */
    @Provides
    fun editAddressViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        createNewConversationUseCase: CreateNewConversationUseCase,
        enqueueMessageUseCase: EnqueueMessageUseCase,
        updateUserAddressUseCase: UpdateUserAddressUseCase,
        dispatchers: DispatcherProvider,
    ) = EditAddressViewModelFactory(
        observePrimaryInstitutionUseCase,
        requireCurrentUserUseCase,
        createNewConversationUseCase,
        enqueueMessageUseCase,
        updateUserAddressUseCase,
        dispatchers,
    )

    /**
     * Edit-phone screen receives only the phone-number update use case.
     */
    @Provides
    fun editPhoneViewModelFactory(
        updateUserPhoneNumbersUseCase: UpdateUserPhoneNumbersUseCase,
    ) = EditPhoneViewModelFactory(
        updateUserPhoneNumbersUseCase,
    )

    /**
     * This enrollment screen gets only the primary-institution stream and dispatchers. The
     * enrollment use case itself goes to the delivery-methods factory below.
     */
    @Provides
    fun settingsTwoFactorAuthyEnrollmentViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider,
    ) = SettingsTwoFactorAuthyEnrollmentViewModel.Factory(
        observePrimaryInstitutionUseCase,
        dispatchers
    )

    /**
     * The delivery-methods step receives the enrollment use case and nothing else, not even a
     * dispatcher provider.
     */
    @Provides
    fun settingsTwoFactorAuthyDeliveryMethodsViewModelFactory(
        enrollAuthyUseCase: TwoFactorEnrollmentAuthyUseCase
    ) = SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory(
        enrollAuthyUseCase
    )

    /**
     * Core user profile. Six dependencies, including phone numbers, organization summary and
     * profile photo info, pass through in parameter order.
     */
    @Provides
    fun settingsCoreUserProfileViewModelFactory(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        getUserPhoneNumbersUseCase: GetUserPhoneNumbersUseCase,
        observeOrganizationSummaryUseCase: ObserveOrganizationSummaryUseCase,
        profilePhotoInfoUseCase: ProfilePhotoInfoUseCase,
        dispatchers: DispatcherProvider,
    ) = SettingsCoreUserProfileViewModelFactory(
        requireCurrentUserUseCase,
        observePrimaryInstitutionUseCase,
        getUserPhoneNumbersUseCase,
        observeOrganizationSummaryUseCase,
        profilePhotoInfoUseCase,
        dispatchers,
    )

    /**
     * Email two-factor enrollment. It gets the primary institution, the email enrollment use case
     * and dispatchers.
     */
    @Provides
    fun settingsTwoFactorEmailEnrollmentViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        enrollEmailUseCase: TwoFactorEnrollEmailAuthUseCase,
        dispatchers: DispatcherProvider,
    ) = SettingsTwoFactorEmailEnrollmentViewModel.Factory(
        observePrimaryInstitutionUseCase,
        enrollEmailUseCase,
        dispatchers
    )

    /**
     * The dual-pane factory has no dependencies. It is still provided here so
     * settingsFragmentFactory can request it through a Provider like every other screen.
     */
    @Provides
    fun settingsDualPaneViewModelFactory() = SettingsDualPaneViewModelFactory()

    /**
     * Nickname step for an external authenticator app. Its single input is the external-app
     * enrollment use case.
     */
    @Provides
    fun twoFactorExternalAppNicknameViewModelFactory(
        externalAppUseCase: TwoFactorEnrollmentExternalAppUseCase
    ) = TwoFactorExternalAppNicknameViewModel.Factory(externalAppUseCase)

    /** A security key's enrollment: registered with the key and the bank, then authenticated with, then listed. */
    @Provides
    fun settingsTwoFactorFidoEnrollmentViewModelFactory(
        twoFactorNetworkService: TwoFactorNetworkService,
        signInSuccessProcessor: SignInSuccessProcessor,
        enrollmentsRepository: TwoFactorEnrollmentsRepository,
        dispatchers: DispatcherProvider,
    ) = SettingsTwoFactorFidoEnrollmentViewModel.Factory(
        FidoEnrollSecurityKeyUseCase(
            FidoRegisterSecurityKeyUseCase(
                GetFidoEnrollmentChallengeUseCase(twoFactorNetworkService),
                EnrollSecurityKeyWithServiceUseCase(twoFactorNetworkService),
                AuthenticatorMakeCredentialUseCase(),
            ),
            FidoAuthenticateSecurityKeyDuringEnrollmentUseCase(
                GetFidoAuthenticationChallengeUseCase(twoFactorNetworkService),
                VerifySecurityKeyWithServiceDuringEnrollmentUseCase(twoFactorNetworkService, signInSuccessProcessor),
                AuthenticatorGetAssertionUseCase(),
            ),
            enrollmentsRepository,
        ),
        dispatchers,
    )

    /**
     * The external-authenticator screen takes SettingsTwoFactorVerificationUseCase, the same
     * verification type given to the generic and token verification factories, plus the
     * enrollments repository.
     */
    @Provides
    fun settingsTwoFactorExternalAuthenticatorViewModelFactory(
        verifyAuthUseCase: SettingsTwoFactorVerificationUseCase,
        enrollmentRepository: TwoFactorEnrollmentsRepository,
    ) = SettingsTwoFactorExternalAuthenticatorViewModel.Factory(
        verifyAuthUseCase,
        enrollmentRepository
    )

    /**
     * The only factory here that takes GripApplication. It pairs the send and verify use cases
     * with the enrollments repository.
     */
    @Provides
    fun settingsTwoFactorVerificationViewModelFactory(
        application: GripApplication,
        sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
        verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
        enrollmentRepository: TwoFactorEnrollmentsRepository,
    ) = SettingsTwoFactorVerificationViewModel.Factory(
        application,
        sendTwoFactorAuthMethodUseCase,
        verifyTwoFactorAuthUseCase,
        enrollmentRepository,
    )

    /**
     * Phone enrollment. It gets the primary institution, the phone enrollment use case and
     * dispatchers.
     */
    @Provides
    fun settingsTwoFactorPhoneEnrollmentViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
        dispatchers: DispatcherProvider,
    ) = SettingsTwoFactorPhoneEnrollmentViewModel.Factory(
        observePrimaryInstitutionUseCase,
        enrollPhoneUseCase,
        dispatchers
    )

    /**
     * Delivery step for phone enrollment. It takes SendTwoFactorAuthMethodUseCase, the same type
     * given to the verification factory above, along with the primary institution and dispatchers.
     */
    @Provides
    fun settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactory(
        sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider,
    ) = SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory(
        sendTwoFactorAuthMethodUseCase, observePrimaryInstitutionUseCase, dispatchers
    )

    /**
     * Token enrollment. It gets an enrollment use case and an add-token use case, with the
     * primary-institution stream passed under the name institutionUseCase.
     */
    @Provides
    fun settingsTwoFactorSymantecEnrollmentViewModelFactory(
        institutionUseCase: ObservePrimaryInstitutionUseCase,
        enrollSymantecUseCase: TwoFactorSymantecEnrollmentUseCase,
        addSymantecTokenUseCase: TwoFactorSymantecAddTokenUseCase,
        dispatchers: DispatcherProvider,
    ) = SettingsTwoFactorSymantecEnrollmentViewModel.Factory(
        institutionUseCase, enrollSymantecUseCase, addSymantecTokenUseCase, dispatchers
    )

    /**
     * Verification step for token enrollment. It uses the same verification use case type as the
     * external-authenticator and generic verification factories, plus the enrollments repository
     * and dispatchers.
     */
    @Provides
    fun settingsTwoFactorSymantecVerificationViewModelFactory(
        institutionUseCase: ObservePrimaryInstitutionUseCase,
        verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
        enrollmentsRepository: TwoFactorEnrollmentsRepository,
        dispatchers: DispatcherProvider,
    ) = SettingsTwoFactorSymantecVerificationViewModel.Factory(
        institutionUseCase, verifyTwoFactorAuthUseCase, enrollmentsRepository, dispatchers
    )

    /**
     * Builds the use case that writes test transaction data from the account and transaction local
     * data sources and the dispatcher provider, in parameter order.
     */
    @Provides
    fun addTransactionTestDataUseCase(
        accountLocalDataSource: AccountLocalDataSource,
        transactionLocalDataSource: TransactionLocalDataSource,
        dispatchers: DispatcherProvider,
    ) =
        AddTransactionTestDataUseCase(
            accountLocalDataSource,
            transactionLocalDataSource,
            dispatchers
        )
}
