package com.welnemex.android.recovery.network

/** Looks up the user who wants to recover their sign-in: an email or phone number, and an account number. */
data class UserLookupRecoveryNetworkRequest(
    val identifier: String,
    val accountNumber: String,
)
