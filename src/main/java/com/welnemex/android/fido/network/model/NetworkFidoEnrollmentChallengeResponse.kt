/*
 * Holds a server's enrollment challenge: relying party, user, accepted key parameters,
 * attestation, authenticator selection and timeout.
 */
package com.welnemex.android.fido.network.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is missing.
 */
@Serializable
public data class NetworkFidoEnrollmentChallengeResponse(
    val challenge: String,
    val rp: NetworkRelyingPartyEntity,
    val user: NetworkUserEntity,
    val pubKeyCredParams: List<NetworkPublicKeyCredParam>,
    val attestation: String,
    val authenticatorSelection: NetworkAuthenticatorSelection,
    val timeout: Int
)
