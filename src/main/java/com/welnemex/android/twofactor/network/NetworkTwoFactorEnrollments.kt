/*
 * Serializable summary of the user's enrollments. The defaults may be absent, and the enrolled and
 * supported lists are empty when omitted.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkTwoFactorEnrollments(
    val defaultAuthMethod: String? = null,
    val defaultDeliveryMethod: String? = null,
    val defaultEnrollmentId: String? = null,
    val enrolledAuthMethods: List<NetworkTwoFactorEnrolledMethod> = emptyList(),
    val supportedMethods: List<NetworkSupportedAuthMethod> = emptyList(),
)
