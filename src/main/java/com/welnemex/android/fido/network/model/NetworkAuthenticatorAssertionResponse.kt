package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

/**
 * The network model representation, designed to work well with the serialization library that is
 * passed down to the network layer.
 */
@Serializable
class NetworkAuthenticatorAssertionResponse(
    val authenticatorData: String,
    val clientDataJSON: String,
    val signature: String,
    val userHandle: String? = null,
)
