package com.welnemex.android.alert.network

import kotlinx.serialization.Serializable

/**
 * An alert as users/{userId}/alerts lists it; dates are the API's date-time strings.
 */
@Serializable
data class NetworkAlert(
    val id: String,
    val name: String,
    val message: String? = null,
    val date: String,
    val expirationDate: String? = null,
    val alertType: String? = null,
    val read: Boolean? = null,
    val deepLink: String? = null,
)

@Serializable
data class NetworkAlerts(val alerts: List<NetworkAlert>)

@Serializable
data class NetworkAlertReadBody(val read: Boolean)
