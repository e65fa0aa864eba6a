package com.welnemex.grip.signin

import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId

/**
 * Where the two-factor flow starts, for each of the ways into it: signing in, enrolling a new
 * user and recovering an account. It starts at the code check when a code was already sent, at
 * the method selection when the user has methods to choose from, and at enrollment when the user
 * has none.
 */
sealed class TwoFactorEntryStep {

    data class LoginVerifyCode(
        val enrollmentId: EnrollmentId,
        val authMethod: AuthMethod,
        val deliveryMethod: DeliveryMethod?,
        val email: String?,
        val phone: String?,
        val nickname: String?,
    ) : TwoFactorEntryStep()

    data class NewUserEnrollmentVerifyCode(
        val enrollmentId: EnrollmentId,
        val authMethod: AuthMethod,
        val deliveryMethod: DeliveryMethod?,
        val email: String?,
        val phone: String?,
        val nickname: String?,
    ) : TwoFactorEntryStep()

    data class RecoveryVerifyCode(
        val enrollmentId: EnrollmentId,
        val authMethod: AuthMethod,
        val deliveryMethod: DeliveryMethod?,
        val email: String?,
        val phone: String?,
        val nickname: String?,
    ) : TwoFactorEntryStep()

    object LoginTwoFactorSelectionScreen : TwoFactorEntryStep()
    object NewUserEnrollmentTwoFactorSelectionScreen : TwoFactorEntryStep()
    object RecoveryTwoFactorSelectionScreen : TwoFactorEntryStep()

    object LoginUserTwoFactorEnrollment : TwoFactorEntryStep()
    object NewUserEnrollmentTwoFactorEnrollment : TwoFactorEntryStep()
    object RecoveryUserTwoFactorEnrollment : TwoFactorEntryStep()
}
