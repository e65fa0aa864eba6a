/*
 * Outcome of an Authy enrollment. Success carries the new enrollment, AuthyError carries the
 * server's messages, and the other five cases are failure kinds with no data.
 */
package com.welnemex.android.multiauth.twofactor.model

import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment

sealed class AuthyEnrollmentResult {
    data class Success(val enrollment: TwoFactorAuthyEnrollment) : AuthyEnrollmentResult()
    data class AuthyError(val messages: List<String>) : AuthyEnrollmentResult()
    object NeedsHighRisk : AuthyEnrollmentResult()
    object UnableToEnroll : AuthyEnrollmentResult()
    object DoSError : AuthyEnrollmentResult()
    object UnauthorizedUser : AuthyEnrollmentResult()
    object GenericFailure : AuthyEnrollmentResult()
}
