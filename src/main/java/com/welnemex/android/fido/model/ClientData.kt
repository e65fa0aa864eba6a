package com.welnemex.android.fido.model

import kotlinx.serialization.Serializable

/**
 * JSON object used as the value of the `clientDataJSON` attribute.
 */
@Serializable
internal data class ClientData(
    val type: String,
    val origin: String,
    val challenge: String,
    val hashAlgorithm: String = "SHA-256",
)
