package com.welnemex.android.fido.network

import com.welnemex.android.fido.model.AllowCredential
import com.welnemex.android.fido.model.FidoAuthenticationChallenge
import com.welnemex.android.fido.model.FidoVerifyRequest
import com.welnemex.android.fido.model.FidoVerifyRequestEncodedResponse
import com.welnemex.android.fido.network.model.NetworkAllowCredential
import com.welnemex.android.fido.network.model.NetworkAuthenticatorAssertionResponse
import com.welnemex.android.fido.network.model.NetworkFidoAuthenticationChallengeResponse
import com.welnemex.android.fido.network.model.NetworkFidoVerifyRequest

/**
 * Converts the challenge response into the domain model, copying challenge and rpId unchanged. The
 * allowCredentials list keeps its order and size, so an empty list stays empty.
 */
fun NetworkFidoAuthenticationChallengeResponse.toDomain(): FidoAuthenticationChallenge =
    FidoAuthenticationChallenge(
        challenge = challenge,
        allowCredentials = allowCredentials.map { it.toDomain() },
        relyingPartyId = rpId,
    )

/**
 * Copies type and id field for field, with no checks or defaults, so the domain model receives
 * exactly the strings the server sent.
 */
fun NetworkAllowCredential.toDomain() =
    AllowCredential(
        type = type,
        id = id,
    )

// Identity conversion is a simple implementation for building the network request body. In general, if you need to do
// something complex like a join across the graph, it might be best to do that work closer to where the data comes from,
// rather than possibly having to pass around external references.
fun FidoVerifyRequest.toNetwork() = NetworkFidoVerifyRequest(
    rememberDevice = rememberDevice,
    setAsDefaultAuthMethod = setAsDefaultAuthMethod,
    id = id,
    rawId = id,
    type = "public-key",
    response = response.toNetwork(),
)

// Identity conversion is a simple implementation for building the network request body. In general, if you need to do
// something complex like a join across the graph, it might be best to do that work closer to where the data comes from,
// rather than possibly having to pass around external references.
fun FidoVerifyRequestEncodedResponse.toNetwork() = NetworkAuthenticatorAssertionResponse(
    authenticatorData = authenticatorData,
    clientDataJSON = clientDataJSON,
    signature = signature,
)
