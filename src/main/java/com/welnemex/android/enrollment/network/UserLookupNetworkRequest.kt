package com.welnemex.android.enrollment.network

/** Looks up a bank member who wants to enroll, by the details the lookup screen asks for. */
data class UserLookupNetworkRequest(
    val identifier: String,
    val accountNumber: String,
    val email: String,
    val phoneNumber: String,
)
