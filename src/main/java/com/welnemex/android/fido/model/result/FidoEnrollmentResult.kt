/*
 * Represents each outcome of submitting a FIDO enrollment. Only success carries data, the enrolled
 * FIDO method, and every failure reason is an object with no payload.
 */
package com.welnemex.android.fido.model.result

import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod

sealed class FidoEnrollmentResult {
    data class Success(val fidoEnrollment: TwoFactorEnrolledMethod.TwoFactorFidoEnrollment) :
        FidoEnrollmentResult()

    /**
     * Each rejection reason is its own object, so callers can handle nickname problems apart from
     * authorization needs.
     */
    object VerificationFailure : FidoEnrollmentResult()
    object MissingRegistration : FidoEnrollmentResult()
    object DuplicateNickname : FidoEnrollmentResult()
    object NicknameTooLong : FidoEnrollmentResult()
    object NeedsHighRiskAuthorization : FidoEnrollmentResult()
    object UnauthorizedUser : FidoEnrollmentResult()
    object GenericFailure : FidoEnrollmentResult()
}
