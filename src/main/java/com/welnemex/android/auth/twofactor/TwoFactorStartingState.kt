package com.welnemex.android.auth.twofactor

import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId

/**
 * Where the sign-in two-factor graph starts: enrolling a first method, choosing among the
 * enrolled methods, or checking a code that was already sent.
 */
sealed class TwoFactorStartingState {
    object EnrollmentNeeded : TwoFactorStartingState()

    object VerificationMethodSelection : TwoFactorStartingState()

    data class VerificationCodeSent(
        val enrollmentId: EnrollmentId,
        val authMethod: AuthMethod,
        val deliveryMethod: DeliveryMethod?,
        val email: String?,
        val phone: String?,
        val nickname: String?,
        val entryPoint: TwoFactorEntryPoint,
        val authenticationCode: String?,
    ) : TwoFactorStartingState()
}
