package com.welnemex.android.signin.network

/** The credentials of a sign-in. */
data class LoginNetworkRequest(
    val username: String,
    val password: String,
)
