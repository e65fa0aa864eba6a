package com.welnemex.android.recovery.network

/** The body of a 400 to a recovery password check or reset. */
sealed class ValidateRecoveryPasswordErrorResult {
    data class ViolatedRules(val violatedRules: List<String>) : ValidateRecoveryPasswordErrorResult()
    object NotRecognizedByClient : ValidateRecoveryPasswordErrorResult()
}
