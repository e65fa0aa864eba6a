package com.welnemex.android.password.network

/** The rules a new password must meet, as texts to show. */
data class GetPasswordRulesApiResult(val rules: List<String>)
