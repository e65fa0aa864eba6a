package com.welnemex.android.password.usecase

/** The rules a new password must meet, or why they couldn't be had. */
sealed class GetPasswordRulesResult {
    data class Success(val passwordRules: List<String>) : GetPasswordRulesResult()
    object Unauthorized : GetPasswordRulesResult()
    object Error : GetPasswordRulesResult()
}
