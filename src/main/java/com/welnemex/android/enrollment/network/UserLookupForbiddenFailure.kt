/*
 * The reasons a lookup can be refused; only AgeRestriction carries data, the minimum age the
 * server reports.
 */
package com.welnemex.android.enrollment.network

/** Why an enrollment lookup was refused (403). */
sealed class UserLookupForbiddenFailure {
    object PhoneNumberDoesNotMatchCore : UserLookupForbiddenFailure()
    object UnknownAge : UserLookupForbiddenFailure()
    data class AgeRestriction(val minimumAge: Int) : UserLookupForbiddenFailure()
    object NotRecognizedByClient : UserLookupForbiddenFailure()
}
