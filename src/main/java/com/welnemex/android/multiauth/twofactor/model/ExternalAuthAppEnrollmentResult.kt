/*
 * Outcome of enrolling an authenticator app. Success carries the enrollment and its TOTP secret as
 * a Base32 string for setting up the app; the four objects are failures.
 */
package com.welnemex.android.multiauth.twofactor.model

import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment

sealed class ExternalAuthAppEnrollmentResult {
    data class Success(
        val enrollment: TwoFactorExternalAuthenticatorEnrollment,
        val totpSecretBase32: String,
    ) : ExternalAuthAppEnrollmentResult()
    object UnauthorizedUser : ExternalAuthAppEnrollmentResult()
    object HighRiskError : ExternalAuthAppEnrollmentResult()
    object DoSError : ExternalAuthAppEnrollmentResult()
    object GenericFailure : ExternalAuthAppEnrollmentResult()
}
