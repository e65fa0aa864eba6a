package com.welnemex.android.fido.model

/**
 * Represents a FIDO authentication challenge.
 */
data class FidoAuthenticationChallenge(
    val challenge: String,
    val allowCredentials: List<AllowCredential>,
    val relyingPartyId: String,
)
