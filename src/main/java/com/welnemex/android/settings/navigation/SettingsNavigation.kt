/*
 * Registers the settings destinations and their actions in the app's navigation graph, choosing by
 * isTablet between dual-pane fragments and separate single screens. Per-screen action sets live in
 * private builders, so a tablet pane and the phone screens it replaces get the same actions from
 * one place. The address, email and phone edit flows are nested graphs built by editFlow, and
 * change username is another nested graph. Two-factor enrollment is a flat set of destinations
 * that share one success page and one high-risk destination. Web links go through graph-level
 * actions to a custom tab destination.
 */
package com.welnemex.android.settings.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.ui.navigation.customTab
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.common.ui.welnemex.view.SuccessFragment
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragment
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations.AggUserProfile
import com.welnemex.android.settings.navigation.SettingsDestinations.ChangeUsernameProcess
import com.welnemex.android.settings.navigation.SettingsDestinations.CoreUserProfile
import com.welnemex.android.settings.navigation.SettingsDestinations.EditAddressFlow
import com.welnemex.android.settings.navigation.SettingsDestinations.EditEmailFlow
import com.welnemex.android.settings.navigation.SettingsDestinations.EditPhoneFlow
import com.welnemex.android.settings.navigation.SettingsDestinations.HighRiskAuthorization
import com.welnemex.android.settings.navigation.SettingsDestinations.InstitutionSettings
import com.welnemex.android.settings.navigation.SettingsDestinations.Security
import com.welnemex.android.settings.navigation.SettingsDestinations.SettingsAccountSettings
import com.welnemex.android.settings.navigation.SettingsDestinations.SettingsList
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorAppNickname
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorAuthMethods
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorAuthyDeliveryMethods
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorAuthyEnrollment
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorEmailEnrollment
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorExternalAppVerification
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorFidoEnrollment
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorPhoneEnrollment
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorPhoneEnrollmentDelivery
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorSuccess
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorSymantecEnrollment
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorSymantecVerification
import com.welnemex.android.settings.navigation.SettingsDestinations.TwoFactorVerificationScreen
import com.welnemex.android.settings.view.ChangePasscodeFragment
import com.welnemex.android.settings.view.CropUserProfilePhotoFragment
import com.welnemex.android.settings.view.DevicesFragment
import com.welnemex.android.settings.view.EditAddressFragment
import com.welnemex.android.settings.view.EditEmailFragment
import com.welnemex.android.settings.view.EditPhoneFragment
import com.welnemex.android.settings.view.InstitutionAccountSettingsDualPaneFragment
import com.welnemex.android.settings.view.InstitutionSettingsFragment
import com.welnemex.android.settings.view.NotificationSettingsFragment
import com.welnemex.android.settings.view.SettingsAccountSettingsFragment
import com.welnemex.android.settings.view.SettingsAggregationUserProfileFragment
import com.welnemex.android.settings.view.SettingsChangePasswordFragment
import com.welnemex.android.settings.view.SettingsChangeUsernameFragment
import com.welnemex.android.settings.view.SettingsCoreUserProfileFragment
import com.welnemex.android.settings.view.SettingsDualPaneFragment
import com.welnemex.android.settings.view.SettingsSecurityFragment
import com.welnemex.android.settings.view.SettingsTwoFactorAuthyDeliveryMethodsFragment
import com.welnemex.android.settings.view.SettingsTwoFactorAuthyEnrollmentFragment
import com.welnemex.android.settings.view.SettingsTwoFactorEmailEnrollmentFragment
import com.welnemex.android.settings.view.SettingsTwoFactorExternalAuthenticatorVerificationFragment
import com.welnemex.android.settings.view.SettingsTwoFactorFidoEnrollmentFragment
import com.welnemex.android.settings.view.SettingsTwoFactorMethodsFragment
import com.welnemex.android.settings.view.SettingsTwoFactorPhoneEnrollmentDeliveryFragment
import com.welnemex.android.settings.view.SettingsTwoFactorPhoneEnrollmentFragment
import com.welnemex.android.settings.view.SettingsTwoFactorSymantecEnrollmentFragment
import com.welnemex.android.settings.view.SettingsTwoFactorSymantecVerificationFragment
import com.welnemex.android.settings.view.SettingsTwoFactorVerificationFragment
import com.welnemex.android.settings.view.TwoFactorExternalAppNicknameFragment
import com.welnemex.android.settings.view.UserAgreementFragment
import com.welnemex.android.settings.view.UserAgreementListFragment
import com.welnemex.android.settings.view.settingslist.SettingsListFragment
import com.welnemex.android.settings.view.versioninfo.VersionInfoFragment
import com.welnemex.android.user.view.EditPreferredNameFragment

/**
 * The settings screens in the app graph. On tablets the dual pane stands for the list, security,
 * profile and version screens, so it carries their actions; every id(isTablet) below takes the
 * same value.
 */
fun NavGraphBuilder.settingsNavigation(isTablet: Boolean) {
    // On tablets two pane fragments carry the action sets that the phone branch spreads over seven
    // separate fragments; the list, security, profile, version and institution screens get no
    // destination of their own there.
    if (isTablet) {
        // This pane takes four action sets, so the settings list's, security's and both profiles'
        // actions are all available from it.
        fragment<SettingsDualPaneFragment>(SettingsDestinations.SettingsDualPane.id) {
            settingsListActions(isTablet)
            securityActions()
            coreUserProfileActions()
            aggUserProfileActions()
        }
        // Institution and account settings share one pane, which carries accountSettingsActions
        // and so covers both screens' actions.
        fragment<InstitutionAccountSettingsDualPaneFragment>(SettingsDestinations.InstitutionAccountSettingsDualPane.id) {
            accountSettingsActions(isTablet)
        }
    } else {
        // Each phone screen passes isTablet, so its own id and its action targets agree on the
        // layout.
        fragment<SettingsListFragment>(SettingsList.id(isTablet)) { settingsListActions(isTablet) }
        fragment<SettingsSecurityFragment>(Security.id(isTablet)) { securityActions() }
        fragment<SettingsCoreUserProfileFragment>(CoreUserProfile.id(isTablet)) { coreUserProfileActions() }
        fragment<SettingsAggregationUserProfileFragment>(AggUserProfile.id(isTablet)) { aggUserProfileActions() }
        // The version list has no actions block; its only action, to the custom tab, is added at
        // graph level further down.
        fragment<VersionInfoFragment>(SettingsDestinations.VersionInfoList.id(isTablet))
        // Institution settings and account settings each get the full accountSettingsActions set,
        // the account settings screen's own actions included.
        fragment<InstitutionSettingsFragment>(InstitutionSettings.id(isTablet)) { accountSettingsActions(isTablet) }
        fragment<SettingsAccountSettingsFragment>(SettingsAccountSettings.id(isTablet)) { accountSettingsActions(isTablet) }
    }
    // From here on the destinations are the same in both layouts, and their ids take no isTablet
    // argument.
    fragment<NotificationSettingsFragment>(SettingsDestinations.NotificationSettings.id)
    fragment<UserAgreementListFragment>(SettingsDestinations.UserAgreementList.id) {
        // Opening an agreement from the list puts UserAgreement on top; the same destination is
        // also reached straight from the settings list's toEula action.
        defaultAction(SettingsDestinations.UserAgreementList.toUserAgreement, SettingsDestinations.UserAgreement.id)
    }
    fragment<UserAgreementFragment>(SettingsDestinations.UserAgreement.id)
    // These five destinations have no actions of their own; the profile and security action sets
    // below lead to them.
    fragment<EditPreferredNameFragment>(SettingsDestinations.EditPreferredName.id)
    fragment<CropUserProfilePhotoFragment>(SettingsDestinations.CropProfilePhoto.id)
    fragment<SettingsChangePasswordFragment>(SettingsDestinations.ChangePassword.id)
    fragment<ChangePasscodeFragment>(SettingsDestinations.ChangePasscode.id)
    fragment<DevicesFragment>(SettingsDestinations.Devices.id)
    // Security.toChangeUsername targets this graph's id, so entry lands on startingDestination,
    // and the username screen's high-risk action targets the copy registered inside this graph.
    navigation(id = ChangeUsernameProcess.id, startDestination = ChangeUsernameProcess.startingDestination) {
        fragment<SettingsChangeUsernameFragment>(ChangeUsernameProcess.ChangeUsername.id) {
            defaultAction(ChangeUsernameProcess.ChangeUsername.toHighRisk, ChangeUsernameProcess.HighRiskAuthorization.id)
        }
        fragment<HighRiskAuthorizationFragment>(ChangeUsernameProcess.HighRiskAuthorization.id)
    }
    // Each edit flow receives its form as the lambda; the core profile's edit actions target the
    // flow ids, so entry starts at the form.
    editFlow(EditAddressFlow.id, EditAddressFlow.EditAddress.id, EditAddressFlow.Success.id, EditAddressFlow.HighRiskAuthorization.id) {
        fragment<EditAddressFragment>(EditAddressFlow.EditAddress.id) {
            defaultAction(EditAddressFlow.EditAddress.toSuccess, EditAddressFlow.Success.id, EditAddressFlow.EditAddress.id to true)
            defaultAction(EditAddressFlow.EditAddress.toHighRiskAuthorization, EditAddressFlow.HighRiskAuthorization.id)
        }
    }
    // Same shape as the address flow, with every id taken from EditEmailFlow so the flows never
    // point into each other.
    editFlow(EditEmailFlow.id, EditEmailFlow.EditEmail.id, EditEmailFlow.Success.id, EditEmailFlow.HighRiskAuthorization.id) {
        fragment<EditEmailFragment>(EditEmailFlow.EditEmail.id) {
            defaultAction(EditEmailFlow.EditEmail.toSuccess, EditEmailFlow.Success.id, EditEmailFlow.EditEmail.id to true)
            defaultAction(EditEmailFlow.EditEmail.toHighRiskAuthorization, EditEmailFlow.HighRiskAuthorization.id)
        }
    }
    // The phone flow also takes all of its ids from its own destination object, EditPhoneFlow.
    editFlow(EditPhoneFlow.id, EditPhoneFlow.EditPhone.id, EditPhoneFlow.Success.id, EditPhoneFlow.HighRiskAuthorization.id) {
        fragment<EditPhoneFragment>(EditPhoneFlow.EditPhone.id) {
            defaultAction(EditPhoneFlow.EditPhone.toSuccess, EditPhoneFlow.Success.id, EditPhoneFlow.EditPhone.id to true)
            defaultAction(EditPhoneFlow.EditPhone.toHighRiskAuthorization, EditPhoneFlow.HighRiskAuthorization.id)
        }
    }
    // The two-factor destinations are added flat to this graph rather than nested; the security
    // screen's toTwoFactorAuthMethods leads in.
    twoFactorMethodsNavigation()

    // The links of the settings list, the licences, the privacy policies and phone enrollment, opened in a custom tab.
    defaultAction(SettingsList.toCustomTab, SettingsDestinations.CustomTab.id)
    defaultAction(SettingsDestinations.VersionInfoList.toCustomTab, SettingsDestinations.CustomTab.id)
    defaultAction(SettingsDestinations.UserAgreementList.toCustomTab, SettingsDestinations.CustomTab.id)
    defaultAction(TwoFactorPhoneEnrollmentDelivery.toCustomTab, SettingsDestinations.CustomTab.id)
    // The actions store only the target id, so the custom tab destination may be added after them.
    customTab(SettingsDestinations.CustomTab.id)
}

/**
 * An edit flow: its form first, then its success page in the form's place (so the page's back
 * leads to the profile), with the flow's own high-risk check.
 */
private fun NavGraphBuilder.editFlow(id: Int, formId: Int, successId: Int, highRiskId: Int, form: NavGraphBuilder.() -> Unit) {
    navigation(id = id, startDestination = formId) {
        // The caller's lambda registers the form inside this nested graph, next to the success and
        // high-risk destinations added after it; formId must name a fragment the lambda adds,
        // since the graph starts there.
        form()
        fragment<SuccessFragment>(successId)
        fragment<HighRiskAuthorizationFragment>(highRiskId)
    }
}

/**
 * The methods list branches to six enrollment paths. Email, phone and TwoFactorAuthyEnrollment end
 * at the shared verification screen, the authenticator app and TwoFactorSymantecEnrollment have
 * verification screens of their own, and FIDO has only a high-risk action. Every high-risk action
 * here targets the single HighRiskAuthorization destination at the end.
 */
private fun NavGraphBuilder.twoFactorMethodsNavigation() {
    fragment<SettingsTwoFactorMethodsFragment>(TwoFactorAuthMethods.id) {
        defaultAction(TwoFactorAuthMethods.toEmailEnrollment, TwoFactorEmailEnrollment.id)
        defaultAction(TwoFactorAuthMethods.toAuthenticatorNickname, TwoFactorAppNickname.id)
        defaultAction(TwoFactorAuthMethods.toAuthyEnrollment, TwoFactorAuthyEnrollment.id)
        defaultAction(TwoFactorAuthMethods.toPhoneEnrollment, TwoFactorPhoneEnrollment.id)
        defaultAction(TwoFactorAuthMethods.toSymantecEnrollment, TwoFactorSymantecEnrollment.id)
        defaultAction(TwoFactorAuthMethods.toFidoEnrollment, TwoFactorFidoEnrollment.id)
        defaultAction(TwoFactorAuthMethods.toHighRisk, HighRiskAuthorization.id)
    }
    // FIDO enrollment has no verification or success route in this graph.
    fragment<SettingsTwoFactorFidoEnrollmentFragment>(TwoFactorFidoEnrollment.id) {
        defaultAction(TwoFactorFidoEnrollment.toHighRisk, HighRiskAuthorization.id)
    }
    fragment<SettingsTwoFactorEmailEnrollmentFragment>(TwoFactorEmailEnrollment.id) {
        defaultAction(TwoFactorEmailEnrollment.toVerificationScreen, TwoFactorVerificationScreen.id)
        defaultAction(TwoFactorEmailEnrollment.toHighRisk, HighRiskAuthorization.id)
    }
    // This screen is shared by the email, phone and TwoFactorAuthyEnrollment paths. Success pairs
    // the methods screen's id with false, while the way back to the methods screen pairs it with
    // true, as the phone delivery screen's way back does.
    fragment<SettingsTwoFactorVerificationFragment>(TwoFactorVerificationScreen.id) {
        defaultAction(TwoFactorVerificationScreen.toSuccess, TwoFactorSuccess.id, TwoFactorAuthMethods.id to false)
        defaultAction(TwoFactorVerificationScreen.toHighRisk, HighRiskAuthorization.id)
        defaultAction(TwoFactorVerificationScreen.toTwoFactorMethods, TwoFactorAuthMethods.id, TwoFactorAuthMethods.id to true)
    }
    fragment<TwoFactorExternalAppNicknameFragment>(TwoFactorAppNickname.id) {
        defaultAction(TwoFactorAppNickname.toAppVerification, TwoFactorExternalAppVerification.id)
        defaultAction(TwoFactorAppNickname.toHighRisk, HighRiskAuthorization.id)
    }
    fragment<SettingsTwoFactorExternalAuthenticatorVerificationFragment>(TwoFactorExternalAppVerification.id) {
        // As on the other verification screens, success pairs the methods screen's id with false.
        defaultAction(TwoFactorExternalAppVerification.toSuccess, TwoFactorSuccess.id, TwoFactorAuthMethods.id to false)
        defaultAction(TwoFactorExternalAppVerification.toHighRisk, HighRiskAuthorization.id)
    }
    fragment<SettingsTwoFactorPhoneEnrollmentFragment>(TwoFactorPhoneEnrollment.id) {
        defaultAction(TwoFactorPhoneEnrollment.toTwoFactorPhoneEnrollmentDelivery, TwoFactorPhoneEnrollmentDelivery.id)
        defaultAction(TwoFactorPhoneEnrollment.toHighRisk, HighRiskAuthorization.id)
    }
    // The delivery screen has no high-risk action; its link out is the graph-level custom tab
    // action added in settingsNavigation.
    fragment<SettingsTwoFactorPhoneEnrollmentDeliveryFragment>(TwoFactorPhoneEnrollmentDelivery.id) {
        defaultAction(TwoFactorPhoneEnrollmentDelivery.toVerificationScreen, TwoFactorVerificationScreen.id)
        defaultAction(TwoFactorPhoneEnrollmentDelivery.toTwoFactorMethods, TwoFactorAuthMethods.id, TwoFactorAuthMethods.id to true)
    }
    // This enrollment screen has only its forward action; the delivery methods screen after it
    // carries the high-risk action.
    fragment<SettingsTwoFactorAuthyEnrollmentFragment>(TwoFactorAuthyEnrollment.id) {
        defaultAction(TwoFactorAuthyEnrollment.toAuthyDeliveryMethodSelection, TwoFactorAuthyDeliveryMethods.id)
    }
    fragment<SettingsTwoFactorAuthyDeliveryMethodsFragment>(TwoFactorAuthyDeliveryMethods.id) {
        defaultAction(TwoFactorAuthyDeliveryMethods.toVerificationScreen, TwoFactorVerificationScreen.id)
        defaultAction(TwoFactorAuthyDeliveryMethods.toHighRisk, HighRiskAuthorization.id)
    }
    fragment<SettingsTwoFactorSymantecEnrollmentFragment>(TwoFactorSymantecEnrollment.id) {
        defaultAction(TwoFactorSymantecEnrollment.toSymantecVerification, TwoFactorSymantecVerification.id)
        defaultAction(TwoFactorSymantecEnrollment.toHighRisk, HighRiskAuthorization.id)
    }
    fragment<SettingsTwoFactorSymantecVerificationFragment>(TwoFactorSymantecVerification.id) {
        defaultAction(TwoFactorSymantecVerification.toSuccess, TwoFactorSuccess.id, TwoFactorAuthMethods.id to false)
        defaultAction(TwoFactorSymantecVerification.toHighRisk, HighRiskAuthorization.id)
    }
    // This is the same SuccessFragment class the edit flows use, under its own id; the three
    // success routes above all target it.
    fragment<SuccessFragment>(TwoFactorSuccess.id)
    fragment<HighRiskAuthorizationFragment>(HighRiskAuthorization.id)
}

/**
 * Used by both the phone list and the tablet pane. Targets with id(isTablet) are screens the
 * tablet panes stand in for, plus the message module's conversation details; the rest are fixed
 * ids in other modules or in this graph.
 */
private fun FragmentNavigatorDestinationBuilder.settingsListActions(isTablet: Boolean) {
    defaultAction(SettingsList.toNotifications, SettingsDestinations.NotificationSettings.id)
    defaultAction(SettingsList.toSecurity, Security.id(isTablet))
    defaultAction(SettingsList.toUserAlerts, AlertConfigDestinations.UserAlertsList.id)
    defaultAction(SettingsList.toTravelNotices, TravelNoticesDestinations.TravelNotices.id)
    defaultAction(SettingsList.toInstitutionSettings, InstitutionSettings.id(isTablet))
    defaultAction(SettingsList.toExternalTransfers, ExternalTransferAccountDestinations.ExternalTransferAccountList.id)
    defaultAction(SettingsList.toAddAccount, AccountDestinations.AccountProcessContainer.id)
    defaultAction(SettingsList.toUserAgreementList, SettingsDestinations.UserAgreementList.id)
    // toEula skips the agreement list and opens UserAgreement directly.
    defaultAction(SettingsList.toEula, SettingsDestinations.UserAgreement.id)
    defaultAction(SettingsList.toVersionInfo, SettingsDestinations.VersionInfoList.id(isTablet))
    defaultAction(SettingsList.toOrganizationUserManagement, OrganizationDestinations.UserManagement.id)
    defaultAction(SettingsList.toAggUserProfile, AggUserProfile.id(isTablet))
    defaultAction(SettingsList.toCoreUserProfile, CoreUserProfile.id(isTablet))
    defaultAction(SettingsList.toConversation, MessageDestinations.ConversationDetails.id(isTablet))
    defaultAction(SettingsList.toJavascriptBridgeWebview, InstitutionLinkDestinations.JavascriptBridgeWebView.id)
}

/**
 * Change username targets the nested graph's id and two-factor targets the methods list, while the
 * other three actions open single screens.
 */
private fun FragmentNavigatorDestinationBuilder.securityActions() {
    defaultAction(Security.toChangeUsername, ChangeUsernameProcess.id)
    defaultAction(Security.toChangePassword, SettingsDestinations.ChangePassword.id)
    defaultAction(Security.toChangePasscode, SettingsDestinations.ChangePasscode.id)
    defaultAction(Security.toDevices, SettingsDestinations.Devices.id)
    defaultAction(Security.toTwoFactorAuthMethods, SettingsDestinations.TwoFactorAuthMethods.id)
}

/**
 * The three edit actions target the flow graphs, so each enters at its form, and support opens in
 * the institution module.
 */
private fun FragmentNavigatorDestinationBuilder.coreUserProfileActions() {
    defaultAction(CoreUserProfile.toEditPreferredName, SettingsDestinations.EditPreferredName.id)
    defaultAction(CoreUserProfile.toCropProfilePhoto, SettingsDestinations.CropProfilePhoto.id)
    defaultAction(CoreUserProfile.toEditAddress, EditAddressFlow.id)
    defaultAction(CoreUserProfile.toEditEmail, EditEmailFlow.id)
    defaultAction(CoreUserProfile.toEditPhone, EditPhoneFlow.id)
    defaultAction(CoreUserProfile.toSupport, InstitutionDestinations.Support.id)
}

/**
 * The aggregation profile gets only the name and photo actions of the core profile, with no edit
 * flows and no support.
 */
private fun FragmentNavigatorDestinationBuilder.aggUserProfileActions() {
    defaultAction(AggUserProfile.toEditPreferredName, SettingsDestinations.EditPreferredName.id)
    defaultAction(AggUserProfile.toCropProfilePhoto, SettingsDestinations.CropProfilePhoto.id)
}

/**
 * The institution settings and an account's settings (one pane on tablets); the account settings
 * are the account screens' own, which navigate by the account settings' actions.
 */
private fun FragmentNavigatorDestinationBuilder.accountSettingsActions(isTablet: Boolean) {
    // Only this target depends on isTablet; the other six are fixed ids.
    defaultAction(InstitutionSettings.toSettingsAccountSettings, SettingsAccountSettings.id(isTablet))
    defaultAction(InstitutionSettings.toExternalTransferAccountSetup, ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id)
    defaultAction(AccountDestinations.AccountSettings.toAccountAlertCategoriesList, AlertConfigDestinations.AccountAlertCategoriesList.id)
    defaultAction(AccountDestinations.AccountSettings.toRenameAccount, AccountDestinations.RenameAccount.id)
    defaultAction(AccountDestinations.AccountSettings.toDocuments, DocumentDestinations.Documents.id)
    defaultAction(AccountDestinations.AccountSettings.toJavascriptBridgeWebView, InstitutionLinkDestinations.JavascriptBridgeWebView.id)
    // Account settings and institution settings both lead to the same external transfer account
    // setup process.
    defaultAction(AccountDestinations.AccountSettings.toExternalTransferAccountSetup, ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id)
}
