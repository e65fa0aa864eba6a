package com.welnemex.android.recovery.network

/** The next step of a recovery lookup, as the server names it. */
sealed class UserLookupRecoveryApiResult {
    object MustEnrollIn2FA : UserLookupRecoveryApiResult()
    object MustVerifyOOB : UserLookupRecoveryApiResult()
    data class SelectMagicLinkDeliveryChannel(
        val emailMaskedValue: String?,
        val smsMaskedValue: String?,
    ) : UserLookupRecoveryApiResult()
    object NotRecognizedByClient : UserLookupRecoveryApiResult()
}
