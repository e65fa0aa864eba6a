package com.welnemex.android.user.network

/** Whether a new username meets the rules. */
sealed class ValidateUsernameResult {
    object UsernameValid : ValidateUsernameResult()
    data class UsernameInvalid(val violatedRules: List<String>) : ValidateUsernameResult()
    object Failure : ValidateUsernameResult()
}
