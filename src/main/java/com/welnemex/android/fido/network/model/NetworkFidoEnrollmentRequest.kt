/*
 * Serializable request body for enrolling a FIDO credential, pairing its identifiers and nickname
 * with the attestation response.
 */
package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkFidoEnrollmentRequest (
    val id: String,
    val rawId: String,
    val type: String,
    val nickname: String,
    val response: NetworkAuthenticatorAttestationResponse
)
