package com.welnemex.android.fido.network

import com.welnemex.android.fido.model.FidoEnrollmentRequest
import com.welnemex.android.fido.model.PublicKeyCredParam
import com.welnemex.android.fido.model.PublicKeyCredential
import com.welnemex.android.fido.model.RelyingPartyEntity
import com.welnemex.android.fido.model.UserEntity
import com.welnemex.android.fido.network.model.NetworkAuthenticatorAttestationResponse
import com.welnemex.android.fido.network.model.NetworkFidoEnrollmentChallengeResponse
import com.welnemex.android.fido.network.model.NetworkFidoEnrollmentRequest
import com.welnemex.android.fido.network.model.NetworkPublicKeyCredParam
import com.welnemex.android.fido.network.model.NetworkRelyingPartyEntity
import com.welnemex.android.fido.network.model.NetworkUserEntity

// Identity conversion is a simple implementation for building the network request body. In general, if you need to do
// something complex like a join across the graph, it might be best to do that work closer to where the data comes from,
// rather than possibly having to pass around external references.
fun FidoEnrollmentRequest.toNetwork() =
    NetworkFidoEnrollmentRequest(
        id = id,
        rawId = id,
        type = "public-key",
        nickname = nickname,
        response =
            NetworkAuthenticatorAttestationResponse(
                attestationObject = attestationObject,
                clientDataJSON = clientDataJSON,
            ),
    )

fun NetworkFidoEnrollmentChallengeResponse.toPublicKeyCredential(): PublicKeyCredential =
    PublicKeyCredential(
        challenge = challenge,
        relyingParty = rp.toDomain(),
        user = user.toDomain(),
        pubKeyCredParams = pubKeyCredParams.map { it.toDomain() },
        timeout = timeout,
    )

/**
 * Straight field copy; id, name and displayName are not validated here.
 */
fun NetworkUserEntity.toDomain() =
    UserEntity(
        id = id,
        name = name,
        displayName = displayName,
    )

fun NetworkRelyingPartyEntity.toDomain() =
    RelyingPartyEntity(
        id = id,
        name = name,
    )

/**
 * Keeps type and alg exactly as received, with no filtering of unknown values.
 */
fun NetworkPublicKeyCredParam.toDomain() =
    PublicKeyCredParam(
        type = type,
        cryptoAlgorithm = alg,
    )
