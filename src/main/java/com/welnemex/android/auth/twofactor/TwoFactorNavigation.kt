/*
 * Declares the sign-in two-factor navigation graph in one NavGraphBuilder extension. Each fragment
 * call registers a screen under its destination id. Each defaultAction inside that screen's block
 * ties an action id from TwoFactorDestinations to the destination it opens, and a view model that
 * emits an action id relies on that pairing. The routing screen fans out to enrollment, method
 * choice or code verification. The enrollment screens lead into verification, and verification
 * ends in success or returns to enrollment or to the method list.
 */
package com.welnemex.android.auth.twofactor

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorAuthyEnrollment
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorEmailEnrollment
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorEnrolledMethodsScreen
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorIntro
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorPhoneEnrollment
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorPhoneEnrollmentDelivery
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorRoutingScreen
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorSmsTerms
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorSuccessScreen
import com.welnemex.android.auth.twofactor.TwoFactorDestinations.TwoFactorVerificationScreen
import com.welnemex.android.common.ui.navigation.customTab
import com.welnemex.android.common.ui.navigation.defaultAction

/**
 * The sign-in two-factor screens and the ways between them, from the routing screen on: the
 * introduction, phone, email and Authy enrollment, the SMS terms, the choice of an enrolled method,
 * the code check and success, and the privacy policy's custom tab.
 */
fun NavGraphBuilder.twoFactorNavigation() {
    // These three actions are the ways out of the routing screen: to the intro, to the
    // verification screen and to the enrolled method list.
    fragment<TwoFactorRoutingFragment>(TwoFactorRoutingScreen.id) {
        defaultAction(TwoFactorRoutingScreen.toTwoFactorIntro, TwoFactorIntro.id)
        defaultAction(TwoFactorRoutingScreen.toTwoFactorVerification, TwoFactorVerificationScreen.id)
        defaultAction(TwoFactorRoutingScreen.toEnrolledMethodSelection, TwoFactorEnrolledMethodsScreen.id)
    }
    fragment<TwoFactorEnrolledAuthMethodSelectionFragment>(TwoFactorEnrolledMethodsScreen.id) {
        defaultAction(TwoFactorEnrolledMethodsScreen.toTwoFactorVerification, TwoFactorVerificationScreen.id)
    }
    // The intro branches into the three enrollment paths: phone, email and Authy.
    fragment<TwoFactorIntroFragment>(TwoFactorIntro.id) {
        defaultAction(TwoFactorIntro.toPhoneEnrollment, TwoFactorPhoneEnrollment.id)
        defaultAction(TwoFactorIntro.toEmailEnrollment, TwoFactorEmailEnrollment.id)
        defaultAction(TwoFactorIntro.toAuthyEnrollment, TwoFactorAuthyEnrollment.id)
    }
    // Phone enrollment has a single exit, to the delivery screen.
    fragment<TwoFactorPhoneEnrollmentFragment>(TwoFactorPhoneEnrollment.id) {
        defaultAction(TwoFactorPhoneEnrollment.toTwoFactorPhoneEnrollmentDelivery, TwoFactorPhoneEnrollmentDelivery.id)
    }
    // The delivery screen can open the SMS terms or the custom tab, or go on to verification with
    // a phone-specific action; the email and routing flows reach that same verification
    // destination.
    fragment<TwoFactorPhoneEnrollmentDeliveryFragment>(TwoFactorPhoneEnrollmentDelivery.id) {
        defaultAction(TwoFactorPhoneEnrollmentDelivery.toSmsTerms, TwoFactorSmsTerms.id)
        defaultAction(TwoFactorPhoneEnrollmentDelivery.toTwoFactorPhoneVerification, TwoFactorVerificationScreen.id)
        defaultAction(TwoFactorPhoneEnrollmentDelivery.toCustomTab, TwoFactorDestinations.CustomTab.id)
    }
    // The custom tab is registered as a destination of its own, so the delivery screen's
    // toCustomTab action has a target to resolve to.
    customTab(TwoFactorDestinations.CustomTab.id)
    // The SMS terms screen declares no actions of its own here.
    fragment<TwoFactorSmsTermsFragment>(TwoFactorSmsTerms.id)
    fragment<TwoFactorEmailEnrollmentFragment>(TwoFactorEmailEnrollment.id) {
        defaultAction(TwoFactorEmailEnrollment.toTwoFactorEmailVerification, TwoFactorVerificationScreen.id)
    }
    // Authy enrollment declares no actions of its own here.
    fragment<TwoFactorAuthyEnrollmentFragment>(TwoFactorAuthyEnrollment.id)
    // Within this graph, verification is reached from four screens and can loop back: toEnrollment
    // returns to the intro, and toTryAnotherWay returns to the enrolled method list.
    fragment<TwoFactorVerificationFragment>(TwoFactorVerificationScreen.id) {
        defaultAction(TwoFactorVerificationScreen.toTwoFactorSuccessScreen, TwoFactorSuccessScreen.id)
        defaultAction(TwoFactorVerificationScreen.toEnrollment, TwoFactorIntro.id)
        defaultAction(TwoFactorVerificationScreen.toTryAnotherWay, TwoFactorEnrolledMethodsScreen.id)
    }
    // Success declares no actions here.
    fragment<TwoFactorSuccessFragment>(TwoFactorSuccessScreen.id)
}
