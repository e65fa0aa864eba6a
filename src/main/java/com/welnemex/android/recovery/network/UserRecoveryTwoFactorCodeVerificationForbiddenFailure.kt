package com.welnemex.android.recovery.network

/** Why the two-factor code of a recovery was refused (403). */
sealed class UserRecoveryTwoFactorCodeVerificationForbiddenFailure {
    object TooManyAttempts : UserRecoveryTwoFactorCodeVerificationForbiddenFailure()
    object CodeExpired : UserRecoveryTwoFactorCodeVerificationForbiddenFailure()
    object NotRecognizedByClient : UserRecoveryTwoFactorCodeVerificationForbiddenFailure()
}
