package com.welnemex.android.user.network

/** The outcome of changing the signed-in user's username. */
sealed class ChangeUsernameResult {
    object Success : ChangeUsernameResult()
    data class UsernameInvalid(val violatedRules: List<String>) : ChangeUsernameResult()
    object Failure : ChangeUsernameResult()
}
