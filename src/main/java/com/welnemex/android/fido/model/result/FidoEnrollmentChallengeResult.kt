/*
 * Represents each outcome of requesting an enrollment challenge. On success the challenge arrives
 * as a PublicKeyCredential, not as a dedicated challenge type.
 */
package com.welnemex.android.fido.model.result

import com.welnemex.android.fido.model.PublicKeyCredential

sealed class FidoEnrollmentChallengeResult {
    data class Success(val enrollmentChallenge: PublicKeyCredential) :
        FidoEnrollmentChallengeResult()
    object UnauthorizedUser : FidoEnrollmentChallengeResult()
    object GenericFailure : FidoEnrollmentChallengeResult()
}
