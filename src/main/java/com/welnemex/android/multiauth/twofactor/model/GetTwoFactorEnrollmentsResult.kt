/*
 * Outcome of fetching enrollments. Success carries them, and NoEnrolledInfo is kept apart from the
 * three failure objects.
 */
package com.welnemex.android.multiauth.twofactor.model

sealed class GetTwoFactorEnrollmentsResult {
    data class Success(val enrollments: TwoFactorEnrollments) : GetTwoFactorEnrollmentsResult()
    object NoEnrolledInfo : GetTwoFactorEnrollmentsResult()
    object DoSError : GetTwoFactorEnrollmentsResult()
    object UnauthorizedUser : GetTwoFactorEnrollmentsResult()
    object GenericFailure : GetTwoFactorEnrollmentsResult()
}
