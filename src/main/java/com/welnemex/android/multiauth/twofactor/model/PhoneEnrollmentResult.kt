/*
 * Outcome of a phone enrollment. Success carries the enrollment id and a phone number that may be
 * null; the seven objects are failures, among them invalid and duplicate numbers.
 */
package com.welnemex.android.multiauth.twofactor.model

sealed class PhoneEnrollmentResult {
    data class Success(val enrollmentId: EnrollmentId, val phoneNumber: String?) : PhoneEnrollmentResult()
    object NeedsHighRisk : PhoneEnrollmentResult()
    object UnableToEnroll : PhoneEnrollmentResult()
    object DoSError : PhoneEnrollmentResult()
    object UnauthorizedUser : PhoneEnrollmentResult()
    object InvalidPhoneNumber : PhoneEnrollmentResult()
    object DuplicatePhoneNumber : PhoneEnrollmentResult()
    object GenericFailure : PhoneEnrollmentResult()
}
