package com.welnemex.android.verification.network

/** The task step declining to give the institution's username and password again. */
class NetworkDismissUsernamePasswordVerification {
    val type = "DismissUsernamePasswordVerification"
}
