package com.welnemex.android.enrollment.network

/** Looks up a bank member who wants to enroll, by the details they give. */
data class UserLookupNetworkRequest(
    val memberNumber: String?,
    val ssnLastFour: String?,
    val dateOfBirth: String?,
    val phoneNumber: String?,
)
