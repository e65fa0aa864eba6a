package com.welnemex.android.enrollment.network

/** The rules a new username and password must meet, as texts to show. */
data class GetEnrollmentCredentialsRulesApiResult(val username: List<String>, val password: List<String>)
