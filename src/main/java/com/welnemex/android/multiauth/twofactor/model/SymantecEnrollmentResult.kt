/*
 * Outcome of a Symantec enrollment. Success carries the new enrollment; the eight objects are
 * failures, several about the credential: invalid, too many, or already used by another user.
 */
package com.welnemex.android.multiauth.twofactor.model

import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment

sealed class SymantecEnrollmentResult {
    data class Success(val enrollment: TwoFactorAuthSymantecEnrollment) : SymantecEnrollmentResult()
    object HighRiskError : SymantecEnrollmentResult()
    object DoSError : SymantecEnrollmentResult()
    object UserAlreadyEnrolled : SymantecEnrollmentResult()
    object CredentialIdInvalid : SymantecEnrollmentResult()
    object TooManyCredentials : SymantecEnrollmentResult()
    object CredentialAlreadyUsedForAnotherUser : SymantecEnrollmentResult()
    object UnauthorizedUser : SymantecEnrollmentResult()
    object GenericFailure : SymantecEnrollmentResult()
}
