/*
 * Serializable enrollment reply whose message defaults to null when absent, while the enrolled
 * method must be present.
 */
package com.welnemex.android.fido.network.model

import com.welnemex.android.twofactor.network.NetworkTwoFactorEnrolledMethod
import kotlinx.serialization.Serializable

@Serializable
data class NetworkFidoEnrollmentResponse(
    var message: String? = null,
    var enrollment: NetworkTwoFactorEnrolledMethod
)
