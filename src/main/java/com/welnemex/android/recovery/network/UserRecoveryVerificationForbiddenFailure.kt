/*
 * Two cases name server reasons; NotRecognizedByClient covers any other or missing reason, as its
 * deserializer maps it.
 */
package com.welnemex.android.recovery.network

/** Why a recovery lookup was refused (403). */
sealed class UserRecoveryVerificationForbiddenFailure {
    object CashManagementUserNotEnrolledIn2FA : UserRecoveryVerificationForbiddenFailure()
    object UserHasNoMobilePhoneOrEmail : UserRecoveryVerificationForbiddenFailure()
    object NotRecognizedByClient : UserRecoveryVerificationForbiddenFailure()
}
