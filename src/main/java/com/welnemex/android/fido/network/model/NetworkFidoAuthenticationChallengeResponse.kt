package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

/**
 * The Challenge object that's needed for authentication
 */
@Serializable
data class NetworkFidoAuthenticationChallengeResponse(
    val challenge: String,
    val allowCredentials: List<NetworkAllowCredential>,
    val rpId: String,
)
