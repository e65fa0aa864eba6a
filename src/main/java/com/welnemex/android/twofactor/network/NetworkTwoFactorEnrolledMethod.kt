package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

/**
 * One enrolled method as the server lists it. Which fields are set depends on [authMethod].
 */
@Serializable
data class NetworkTwoFactorEnrolledMethod(
    val authMethod: String,
    val enrollmentId: String? = null,
    val createdOn: String? = null,
    val email: String? = null,
    val countryCode: String? = null,
    val confirmed: Boolean = false,
    val phone: String? = null,
    val validDeliveryMethods: List<String>? = null,
    val registered: Boolean = false,
    val userId: String? = null,
    val institutionId: String? = null,
    val devices: List<String>? = null,
    val phoneNumber: String? = null,
    val nickname: String? = null,
    val credentials: List<NetworkSymantecCredential>? = null,
)
