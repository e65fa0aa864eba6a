/*
 * The outcomes of an enrollment lookup; only AgeRestriction carries data, the minimum age, and
 * every other case is a singleton object.
 */
package com.welnemex.android.enrollment.usecase

/** The outcome of looking up a member who wants to enroll. */
sealed class UserLookupResult {
    object MustEnrollInTwoFA : UserLookupResult()
    object MustVerifyOOB : UserLookupResult()
    object MismatchPhoneNumber : UserLookupResult()
    object UnknownAge : UserLookupResult()
    data class AgeRestriction(val minimumAge: Int) : UserLookupResult()
    object NoUserFound : UserLookupResult()
    object UserAlreadyEnrolled : UserLookupResult()
    object TooManyAttempts : UserLookupResult()
    object MemoMode : UserLookupResult()
    object Failure : UserLookupResult()
}
