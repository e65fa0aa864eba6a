package com.welnemex.android.verification.network

/** The task step giving the institution's username and password again. */
data class NetworkVerifiedUsernamePassword(val username: String, val password: String) {
    val type = "VerifyUsernamePassword"
}
