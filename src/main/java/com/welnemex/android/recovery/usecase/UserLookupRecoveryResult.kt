/*
 * Its first three cases mirror the next steps of UserLookupRecoveryApiResult, two more mirror the
 * named reasons of UserRecoveryVerificationForbiddenFailure, and the remaining five are further
 * outcomes that carry no data.
 */
package com.welnemex.android.recovery.usecase

/** The outcome of looking up the user who wants to recover their sign-in. */
sealed class UserLookupRecoveryResult {
    object MustVerifyOOB : UserLookupRecoveryResult()
    object MustEnrollIn2FA : UserLookupRecoveryResult()
    /**
     * Either masked value may be null.
     */
    data class SelectMagicLinkDeliveryChannel(
        val maskedEmail: String?,
        val maskedPhoneNumber: String?,
    ) : UserLookupRecoveryResult()
    object UserNotEnrolled : UserLookupRecoveryResult()
    object MultipleProfilesFound : UserLookupRecoveryResult()
    object TooManyAttempts : UserLookupRecoveryResult()
    object MemoMode : UserLookupRecoveryResult()
    object CashManagementUserNotEnrolledIn2FA : UserLookupRecoveryResult()
    object UserHasNoMobilePhoneOrEmail : UserLookupRecoveryResult()
    object Failure : UserLookupRecoveryResult()
}
