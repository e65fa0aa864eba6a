/*
 * Outcome of an email enrollment. Success carries the new enrollment's id; the six objects are
 * failures, among them an invalid or duplicate email.
 */
package com.welnemex.android.multiauth.twofactor.model

sealed class EmailEnrollmentResult {
    data class Success(val enrollmentId: EnrollmentId) : EmailEnrollmentResult()
    object HighRiskError : EmailEnrollmentResult()
    object DoSError : EmailEnrollmentResult()
    object UnauthorizedUser : EmailEnrollmentResult()
    object InvalidEmail : EmailEnrollmentResult()
    object DuplicateEmail : EmailEnrollmentResult()
    object GenericFailure : EmailEnrollmentResult()
}
