/*
 * Kotlinx-serializable model carrying an attestation object and client data JSON, both as plain
 * strings.
 */
package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAuthenticatorAttestationResponse(
    val attestationObject: String,
    val clientDataJSON: String,
)
