package com.welnemex.android.enrollment.usecase

/** The rules a new username and password must meet. */
sealed class CredentialsRulesResult {
    data class Success(val usernameRules: List<String>, val passwordRules: List<String>) : CredentialsRulesResult()
    object Unauthorized : CredentialsRulesResult()
    object Failure : CredentialsRulesResult()
}
