package com.welnemex.android.account.network

/** Links the user's accounts at another institution, signing in there with [loginFields]. */
data class CreateAccountRequest(
    val institutionId: String,
    val loginFields: Map<String, String>
)
