/*
 * Registers 31 settings screens, each given as its fragment's Class together with a lambda that
 * constructs that fragment with its view model factory and any other helpers it needs. Every
 * dependency arrives as a zero-argument provider function and is called only inside the lambda of
 * the fragment that uses it, so nothing is resolved when this object is built or when its list is
 * read. The list is exposed as classToFragmentPairs, part of FeatureFragmentFactory. Most entries
 * pass exactly one view model factory. The notification screen takes a push notification manager
 * instead, and the list, security and change-password screens take extra helpers.
 */
package com.welnemex.android.settings.view

import com.welnemex.android.account.presentation.settings.AccountSettingsViewModelFactory
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.common.ui.welnemex.NotificationChannelId
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.settings.persistence.PushNotificationManager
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
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorFidoEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentDeliveryViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel
import com.welnemex.android.settings.view.settingslist.SettingsListFragment
import com.welnemex.android.settings.view.versioninfo.VersionInfoFragment

/**
 * Each of the 36 constructor parameters is a function that returns a dependency rather than the
 * dependency itself, and every one of them is called somewhere in classToFragmentPairs. A provider
 * is called once each time its fragment is constructed, so whether two fragments share an instance
 * depends on what the provider returns, not on this class. The suppression silences the
 * LongParameterList warning that this many parameters would raise. Adding a screen means adding a
 * provider here and an entry below.
 */
@Suppress("LongParameterList")
class SettingsFragmentFactory(
    private val defaultNotificationChannelId: () -> NotificationChannelId,
    private val pushNotificationManager: () -> PushNotificationManager,
    private val settingsListViewModelFactory: () -> SettingsListViewModel.Factory,
    private val userAgreementListViewModelFactory: () -> UserAgreementListViewModel.Factory,
    private val userAgreementViewModelFactory: () -> UserAgreementViewModel.Factory,
    private val devicesViewModelFactory: () -> DevicesViewModel.Factory,
    private val versionInfoViewModelFactory: () -> VersionInfoViewModel.Factory,
    private val settingsChangePasswordViewModelFactory: () -> SettingsChangePasswordViewModelFactory,
    private val settingsChangeUsernameViewModelFactory: () -> SettingsChangeUsernameViewModelFactory,
    private val changePasscodeViewModelFactory: () -> ChangePasscodeViewModelFactory,
    private val settingsSecurityViewModelFactory: () -> SettingsSecurityViewModelFactory,
    private val institutionSettingsViewModelFactory: () -> InstitutionSettingsViewModelFactory,
    private val smartLockUtil: () -> SmartLockUtil,
    private val biometricUtil: () -> BiometricUtil,
    private val inAppBiometricAuthManager: () -> InAppBiometricAuthManager,
    private val userAuthRepository: () -> UserAuthRepository,
    private val settingsAggregationUserProfileViewModelFactory: () -> SettingsAggregationUserProfileViewModelFactory,
    private val cropUserProfilePhotoViewModelFactory: () -> CropUserProfilePhotoViewModelFactory,
    private val editEmailViewModelFactory: () -> EditEmailViewModelFactory,
    private val settingsTwoFactorMethodsViewModelFactory: () -> SettingsTwoFactorMethodsViewModel.Factory,
    private val editAddressViewModelFactory: () -> EditAddressViewModelFactory,
    private val editPhoneViewModelFactory: () -> EditPhoneViewModelFactory,
    private val settingsTwoFactorAuthyEnrollment: () -> SettingsTwoFactorAuthyEnrollmentViewModel.Factory,
    private val settingsTwoFactorAuthyDeliveryMethods: () -> SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory,
    private val settingsCoreUserProfileViewModelFactory: () -> SettingsCoreUserProfileViewModelFactory,
    private val settingsTwoFactorEmailEnrollmentViewModelFactory: () -> SettingsTwoFactorEmailEnrollmentViewModel.Factory,
    private val settingsDualPaneViewModelFactory: () -> SettingsDualPaneViewModelFactory,
    private val twoFactorExternalAppNicknameViewModelFactory: () -> TwoFactorExternalAppNicknameViewModel.Factory,
    private val settingsTwoFactorExternalAuthenticatorViewModelFactory: () -> SettingsTwoFactorExternalAuthenticatorViewModel.Factory,
    private val settingsTwoFactorPhoneEnrollmentViewModelFactory: () -> SettingsTwoFactorPhoneEnrollmentViewModel.Factory,
    private val settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactory: () -> SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory,
    private val settingsTwoFactorVerificationViewModelFactory: () -> SettingsTwoFactorVerificationViewModel.Factory,
    private val settingsTwoFactorSymantecEnrollmentViewModelFactory: () -> SettingsTwoFactorSymantecEnrollmentViewModel.Factory,
    private val settingsTwoFactorSymantecVerificationViewModelFactory: () -> SettingsTwoFactorSymantecVerificationViewModel.Factory,
    private val accountSettingsViewModelFactory: () -> AccountSettingsViewModelFactory,
    private val settingsTwoFactorFidoEnrollmentViewModelFactory: () -> SettingsTwoFactorFidoEnrollmentViewModel.Factory,
) : FeatureFragmentFactory {
    // Because this is declared with get(), each read builds a new list of 31 entries and new
    // lambdas. No lambda runs while the list is being built, so reading the list calls no
    // provider. Each fragment class appears exactly once, and every lambda returns an instance of
    // the same class it is listed under.
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>>
        get() =
        listOf(
            to(NotificationSettingsFragment::class.java) { NotificationSettingsFragment(pushNotificationManager()) },
            to(SettingsListFragment::class.java) {
                // Arguments must follow the SettingsListFragment constructor order, with the
                // notification channel id first and the view model factory second. The channel id
                // provider is called again each time a list fragment is built, so the fragment
                // gets whatever the provider returns at that moment.
                SettingsListFragment(
                    defaultNotificationChannelId(),
                    settingsListViewModelFactory(),
                )
            },
            to(UserAgreementListFragment::class.java) { UserAgreementListFragment(userAgreementListViewModelFactory()) },
            to(UserAgreementFragment::class.java) { UserAgreementFragment(userAgreementViewModelFactory()) },
            to(DevicesFragment::class.java) { DevicesFragment(devicesViewModelFactory()) },
            to(VersionInfoFragment::class.java) { VersionInfoFragment(versionInfoViewModelFactory()) },
            to(ChangePasscodeFragment::class.java) { ChangePasscodeFragment(changePasscodeViewModelFactory()) },
            to(InstitutionSettingsFragment::class.java) { InstitutionSettingsFragment(institutionSettingsViewModelFactory()) },
            to(SettingsAccountSettingsFragment::class.java) { SettingsAccountSettingsFragment(accountSettingsViewModelFactory()) },
            // Security Fragment and related
            to(SettingsSecurityFragment::class.java) {
                // This is the only entry with four collaborators. The biometric helper, the in-app
                // biometric auth manager and the user auth repository are passed ahead of the
                // security view model factory, and each is taken from its own provider when this
                // fragment is created.
                SettingsSecurityFragment(
                    biometricUtil(),
                    inAppBiometricAuthManager(),
                    userAuthRepository(),
                    settingsSecurityViewModelFactory(),
                )
            },
            to(SettingsChangeUsernameFragment::class.java) {
                // The username and password screens follow the security screen, and this one needs
                // nothing beyond its view model factory.
                SettingsChangeUsernameFragment(
                    settingsChangeUsernameViewModelFactory(),
                )
            },
            to(SettingsChangePasswordFragment::class.java) {
                // Besides its view model factory, the password screen receives the smart-lock
                // helper as its second argument, which is the only place the smartLockUtil
                // provider is used.
                SettingsChangePasswordFragment(
                    settingsChangePasswordViewModelFactory(),
                    smartLockUtil(),
                )
            },
            // UserProfile Fragments
            to(SettingsAggregationUserProfileFragment::class.java) { SettingsAggregationUserProfileFragment(settingsAggregationUserProfileViewModelFactory()) },
            to(CropUserProfilePhotoFragment::class.java) { CropUserProfilePhotoFragment(cropUserProfilePhotoViewModelFactory()) },
            to(EditEmailFragment::class.java) { EditEmailFragment(editEmailViewModelFactory()) },
            // Address fragments
            to(EditAddressFragment::class.java) { EditAddressFragment(editAddressViewModelFactory()) },
            to(EditPhoneFragment::class.java) { EditPhoneFragment(editPhoneViewModelFactory()) },
            // TwoFactor Fragments and related support
            to(SettingsTwoFactorMethodsFragment::class.java) {
                // Every entry from here to the end passes a single view model factory taken from
                // its matching provider. The group comment is loose: the core user profile and
                // dual-pane screens sit among the two-factor entries.
                SettingsTwoFactorMethodsFragment(
                    settingsTwoFactorMethodsViewModelFactory(),
                )
            },
            to(SettingsTwoFactorAuthyEnrollmentFragment::class.java) {
                // The two Authy provider parameters leave off the ViewModelFactory suffix, but
                // this one still returns SettingsTwoFactorAuthyEnrollmentViewModel.Factory.
                SettingsTwoFactorAuthyEnrollmentFragment(
                    settingsTwoFactorAuthyEnrollment(),
                )
            },
            to(SettingsTwoFactorAuthyDeliveryMethodsFragment::class.java) {
                // This uses the second Authy provider, which returns the factory for the
                // delivery-methods view model rather than the enrollment one.
                SettingsTwoFactorAuthyDeliveryMethodsFragment(
                    settingsTwoFactorAuthyDeliveryMethods(),
                )
            },
            to(SettingsTwoFactorVerificationFragment::class.java) {
                // The generic verification screen gets its own factory, separate from the Symantec
                // and external-authenticator verification screens below.
                SettingsTwoFactorVerificationFragment(
                    settingsTwoFactorVerificationViewModelFactory(),
                )
            },
            to(SettingsCoreUserProfileFragment::class.java) { SettingsCoreUserProfileFragment(settingsCoreUserProfileViewModelFactory()) },
            to(SettingsTwoFactorEmailEnrollmentFragment::class.java) {
                // Email enrollment takes the factory for
                // SettingsTwoFactorEmailEnrollmentViewModel, a type imported from the security
                // presentation package.
                SettingsTwoFactorEmailEnrollmentFragment(
                    settingsTwoFactorEmailEnrollmentViewModelFactory(),
                )
            },
            to(SettingsDualPaneFragment::class.java) { SettingsDualPaneFragment(settingsDualPaneViewModelFactory()) },
            to(TwoFactorExternalAppNicknameFragment::class.java) {
                // The nickname screen for an external authenticator app is registered separately
                // from the external authenticator verification screen that follows.
                TwoFactorExternalAppNicknameFragment(
                    twoFactorExternalAppNicknameViewModelFactory(),
                )
            },
            to(SettingsTwoFactorExternalAuthenticatorVerificationFragment::class.java) {
                // The fragment name says Verification but the provider type is
                // SettingsTwoFactorExternalAuthenticatorViewModel.Factory, so when editing, match
                // entries by the provider's type rather than by the name.
                SettingsTwoFactorExternalAuthenticatorVerificationFragment(
                    settingsTwoFactorExternalAuthenticatorViewModelFactory(),
                )
            },
            to(SettingsTwoFactorPhoneEnrollmentFragment::class.java) {
                // Phone enrollment and phone enrollment delivery are two fragment classes, each
                // with its own provider and view model factory type.
                SettingsTwoFactorPhoneEnrollmentFragment(
                    settingsTwoFactorPhoneEnrollmentViewModelFactory(),
                )
            },
            to(SettingsTwoFactorPhoneEnrollmentDeliveryFragment::class.java) {
                // This takes the delivery factory,
                // SettingsTwoFactorPhoneEnrollmentDeliveryViewModel.Factory, not the enrollment
                // one used in the entry above.
                SettingsTwoFactorPhoneEnrollmentDeliveryFragment(
                    settingsTwoFactorPhoneEnrollmentDeliveryViewModelFactory(),
                )
            },
            to(SettingsTwoFactorSymantecEnrollmentFragment::class.java) {
                // Symantec enrollment and Symantec verification are kept as separate entries, each
                // backed by a distinct view model factory.
                SettingsTwoFactorSymantecEnrollmentFragment(
                    settingsTwoFactorSymantecEnrollmentViewModelFactory(),
                )
            },
            to(SettingsTwoFactorSymantecVerificationFragment::class.java) {
                // This passes the verification provider, whose type is
                // SettingsTwoFactorSymantecVerificationViewModel.Factory.
                SettingsTwoFactorSymantecVerificationFragment(
                    settingsTwoFactorSymantecVerificationViewModelFactory(),
                )
            },
            to(SettingsTwoFactorFidoEnrollmentFragment::class.java) {
                // FIDO enrollment is the last entry. The trailing comma after it lets a new entry
                // be appended without touching this line.
                SettingsTwoFactorFidoEnrollmentFragment(settingsTwoFactorFidoEnrollmentViewModelFactory())
            },
        )
}
