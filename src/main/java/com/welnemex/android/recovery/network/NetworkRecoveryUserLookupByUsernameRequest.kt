package com.welnemex.android.recovery.network

/** Looks up the user who wants to recover their password, by username and email. */
data class NetworkRecoveryUserLookupByUsernameRequest(val username: String, val email: String)
