/*
 * Gives each screen of the sign-in two-factor graph its destination id, the ids of the actions
 * that leave it, and a Parcelable Args type for what it is given. Screens that take nothing use an
 * Args object with no fields. The routing screen's Args carry the nullable fields it may need to
 * forward. Each nested Kotlin object runs its newActionId calls when it is first accessed, so the
 * order of those calls follows the order in which the objects are first touched.
 */
package com.welnemex.android.auth.twofactor

import android.os.Parcelable
import androidx.annotation.IdRes
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.navigation.newActionId
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod
import kotlinx.parcelize.Parcelize

/**
 * The screens of the sign-in two-factor graph. Every flow starts at the routing screen, which
 * sends the user on by entry point and method; destination and action ids are made at runtime.
 */
object TwoFactorDestinations {

    /**
     * Reading this initializes TwoFactorRoutingScreen, so the routing screen's ids are drawn no
     * later than this object's first use.
     */
    @IdRes
    val startingDestinationId: Int = TwoFactorRoutingScreen.id

    object TwoFactorRoutingScreen {
        @IdRes
        val id = newActionId()
        @IdRes
        val toTwoFactorIntro = newActionId()
        @IdRes
        val toTwoFactorVerification = newActionId()
        @IdRes
        val toExternalAuthVerification = newActionId()
        @IdRes
        val toSymantecVerification = newActionId()
        @IdRes
        val toEnrolledMethodSelection = newActionId()

        /**
         * entryPoint is the only non-null field; each other field may be null, so the routing
         * screen has to handle a missing value before passing it on.
         */
        @Parcelize
        data class Args(
            val enrollmentId: String?,
            val authMethod: AuthMethod?,
            val deliveryMethod: DeliveryMethod?,
            val email: String?,
            val phone: String?,
            val nickname: String?,
            val entryPoint: TwoFactorEntryPoint,
            val authenticationCode: String?,
        ) : Parcelable
    }

    object TwoFactorIntro {
        @IdRes
        val id = newActionId()
        @IdRes
        val toPhoneEnrollment = newActionId()
        @IdRes
        val toEmailEnrollment = newActionId()
        @IdRes
        val toAuthyEnrollment = newActionId()

        /**
         * An Args with no fields; the single object instance stands for a screen that takes no
         * arguments.
         */
        @Parcelize
        object Args : Parcelable
    }

    object TwoFactorPhoneEnrollment {
        @IdRes
        val id = newActionId()
        @IdRes
        val toTwoFactorPhoneEnrollmentDelivery = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object TwoFactorPhoneEnrollmentDelivery {
        @IdRes
        val id = newActionId()
        /**
         * Three ways out of the delivery screen: the SMS terms, the privacy policy in a custom
         * tab, or on to phone verification.
         */
        @IdRes
        val toSmsTerms = newActionId()
        @IdRes
        val toCustomTab = newActionId()
        @IdRes
        val toTwoFactorPhoneVerification = newActionId()

        /**
         * Unlike the routing Args, enrollmentId and phoneNumber are non-null here.
         */
        @Parcelize
        data class Args(
            val enrollmentId: String,
            val phoneNumber: String,
            val verificationType: VerificationType,
            val entryPoint: TwoFactorEntryPoint,
        ) : Parcelable
    }

    object TwoFactorSmsTerms {
        @IdRes
        val id = newActionId()

        /**
         * The terms screen is given only the institution name.
         */
        @Parcelize
        data class Args(val institutionName: String) : Parcelable
    }

    object TwoFactorEmailEnrollment {
        @IdRes
        val id = newActionId()
        @IdRes
        val toTwoFactorEmailVerification = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object TwoFactorAuthyEnrollment {
        @IdRes
        val id = newActionId()
        @IdRes
        val toAuthyDeliveryMethods = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object TwoFactorAuthyDeliveryMethods {
        @IdRes
        val id = newActionId()
        @IdRes
        val toTwoFactorAuthyVerification = newActionId()

        /**
         * All three strings are non-null.
         */
        @Parcelize
        data class Args(
            val email: String,
            val phone: String,
            val countryCode: String,
        ) : Parcelable
    }

    object TwoFactorSetupMethods {
        @IdRes
        val id = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object TwoFactorSymantecEnrollment {
        @IdRes
        val id = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object TwoFactorEnrolledMethodsScreen {
        @IdRes
        val id = newActionId()
        /**
         * Two ways on from the enrolled methods screen: the code verification screen or the
         * external authenticator verification screen.
         */
        @IdRes
        val toTwoFactorVerification = newActionId()
        @IdRes
        val toExternalAuthVerification = newActionId()

        @Parcelize
        object Args : Parcelable
    }

    object TwoFactorVerificationScreen {
        @IdRes
        val id = newActionId()
        @IdRes
        val toTwoFactorSuccessScreen = newActionId()
        /**
         * Besides success, verification can lead to enrollment or to try another way.
         */
        @IdRes
        val toEnrollment = newActionId()
        @IdRes
        val toTryAnotherWay = newActionId()

        /**
         * [phone] is the number the code goes to (phone and Authy); [email] the address (email).
         */
        @Parcelize
        data class Args(
            val enrollmentId: String?,
            val verificationType: VerificationType,
            val deliveryMethod: DeliveryMethod?,
            val email: String?,
            val phone: String?,
            val entryPoint: TwoFactorEntryPoint,
        ) : Parcelable {
            // A computed property outside the constructor, so Parcelize does not store it. It
            // turns a null phone into an empty string: for an email verification with phone null,
            // phoneNumber is "".
            val phoneNumber: String get() = phone.orEmpty()
        }
    }

    object TwoFactorAuthenticatorAppVerification {
        @IdRes
        val id = newActionId()

        /**
         * isSymantec lets this one destination serve both the Symantec code and other
         * authenticator apps.
         */
        @Parcelize
        data class Args(
            val authenticationCode: String?,
            val nickname: String?,
            val isSymantec: Boolean,
            val entryPoint: TwoFactorEntryPoint,
        ) : Parcelable
    }

    object TwoFactorSuccessScreen {
        @IdRes
        val id = newActionId()

        /**
         * username is non-null, unlike the nullable deliveryMethod.
         */
        @Parcelize
        data class Args(
            val verifyAuthMethod: VerifyAuthMethod,
            val deliveryMethod: DeliveryMethod?,
            val username: String,
        ) : Parcelable
    }

    /** The phone enrollment's privacy policy, opened in a custom tab. */
    object CustomTab {
        /**
         * Has a destination id but no Args and no outgoing actions.
         */
        @IdRes
        val id = newActionId()
    }
}
