/*
 * Holds a credential assertion's id, rawId, type and response along with remember-device and
 * default-method flags, all serializable through kotlinx serialization.
 */
package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkFidoVerifyRequest(
    val rememberDevice: Boolean,
    val setAsDefaultAuthMethod: Boolean,
    val id: String,
    val rawId: String,
    val type: String,
    val response: NetworkAuthenticatorAssertionResponse
)
