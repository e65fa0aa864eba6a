/*
 * Builds the WebAuthn client data JSON for credential creation or assertion by serializing a
 * ClientData with the matching type string, an https origin made from the relying party id, and
 * the challenge unchanged.
 */
package com.welnemex.android.fido.util

import com.welnemex.android.fido.model.ClientData

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PublicKeyUtil {
    fun toAuthenticatorMakeCredentialClientDataJson(relyingPartyId: String, challenge: String): String =
        toClientDataJson("webauthn.create", relyingPartyId, challenge)

    fun toAuthenticatorGetAssertionClientDataJson(relyingPartyId: String, challenge: String): String =
        toClientDataJson("webauthn.get", relyingPartyId, challenge)

    private fun toClientDataJson(
        type: String,
        relyingPartyId: String,
        challenge: String
    ): String = Json.encodeToString(
        ClientData(
            type = type,
            origin = "https://$relyingPartyId",
            challenge = challenge
        )
    )
}
