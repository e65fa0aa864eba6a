/*
 * Turns a U2F registration response into a WebAuthn-style make-credential response, and then into
 * an enrollment request. The attestation object is built from the inside out.
 * createAttestationData packs the credential, createAuthenticatorData puts the relying party hash,
 * flags and counter in front of it, and createAttestationObject pairs that with the attestation
 * statement under the "fido-u2f" format. Each step runs in Arrow's either.eager, so the first
 * failing bind stops the chain and returns its U2FError.InvalidMessageData. The enrollment mapping
 * only base64url-encodes the finished bytes.
 */
package com.welnemex.android.fido.mappings

import arrow.core.Either
import arrow.core.computations.either
import com.welnemex.android.fido.model.AttestationObject
import com.welnemex.android.fido.model.AuthenticatorMakeCredentialResponse
import com.welnemex.android.fido.model.FidoEnrollmentRequest
import com.welnemex.android.fido.model.PublicKeyCredential
import com.welnemex.android.fido.model.U2FRegistrationResponse
import com.welnemex.android.fido.model.error.U2FError
import com.welnemex.android.fido.util.CosePublicKeyUtil
import com.welnemex.android.fido.util.PublicKeyUtil
import com.welnemex.android.utils.encodeToBase64UrlSafeString
import com.welnemex.android.utils.HashUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * rawId is set to the U2F key handle by the mapping below, so the enrollment id is the
 * base64url-encoded key handle.
 */
fun AuthenticatorMakeCredentialResponse.toFidoEnrollmentRequest(nickname: String): FidoEnrollmentRequest = FidoEnrollmentRequest(
    id = rawId.encodeToBase64UrlSafeString(),
    nickname = nickname,
    attestationObject = attestationObject.encodeToBase64UrlSafeString(),
    clientDataJSON = PublicKeyUtil.toAuthenticatorMakeCredentialClientDataJson(
          publicKeyCredential.relyingParty.id,
          publicKeyCredential.challenge
      ).toByteArray().encodeToBase64UrlSafeString()
)

fun U2FRegistrationResponse.toAuthenticatorMakeCredentialResponse(
  publicKeyCredential: PublicKeyCredential
): Either<U2FError.InvalidMessageData, AuthenticatorMakeCredentialResponse> = either.eager {
  // bind yields the bytes, or ends this block early with the left value, so no response is built
  // on failure.
  val attestationObject = createAttestationObject(this@toAuthenticatorMakeCredentialResponse, publicKeyCredential).bind()

  AuthenticatorMakeCredentialResponse(
    attestationObject = attestationObject,
    publicKeyCredential = publicKeyCredential,
    rawId = keyHandle
  )
}

private fun createAttestationObject(
  u2fRegistrationResponse: U2FRegistrationResponse,
  publicKeyCredential: PublicKeyCredential
): Either<U2FError.InvalidMessageData, ByteArray> = either.eager {
  val authenticatorData = createAuthenticatorData(
    HashUtils.sha256(publicKeyCredential.relyingParty.id), // rpIdHash
    u2fRegistrationResponse,
    publicKeyCredential
  ).bind()

  val attStmt = CosePublicKeyUtil.createAttestationStatement(
      u2fRegistrationResponse.attestationCertification,
      u2fRegistrationResponse.signature).bind()

  val attestationObject = AttestationObject(
    fmt = "fido-u2f",
    authData = authenticatorData,
    attStmt = attStmt
  )

  CosePublicKeyUtil.createAttestationObject(attestationObject).bind()
}

private fun createAuthenticatorData(
  relyingPartyIdHash: ByteArray,
  u2fRegistrationResponse: U2FRegistrationResponse,
  publicKeyCredential: PublicKeyCredential
): Either<U2FError.InvalidMessageData, ByteArray> = either.eager {
  val flags = 0x41.toByte() // attested credential data (0x40) | user present (0x01)
  val usageCount = ByteArray(4) { 0x0 } // usage count of zero
  val attestedCredentialData = createAttestationData(u2fRegistrationResponse, publicKeyCredential).bind()

  // The size is exact because a SHA-256 hash is 32 bytes: with, say, 159 bytes of attested data
  // the buffer holds 32+1+4+159 = 196 bytes, and array() returns it fully written.
  val authenticatorData = ByteBuffer.allocate(
    relyingPartyIdHash.size + 1 + 4 + attestedCredentialData.size)
  authenticatorData.order(ByteOrder.BIG_ENDIAN) // big-endian byte order
  authenticatorData.put(relyingPartyIdHash) // Write relying party id
  authenticatorData.put(flags) // 1 byte of flags
  authenticatorData.put(usageCount) // 4 bytes of usage count, effectively ignored
  authenticatorData.put(attestedCredentialData) // Write credential info data
  authenticatorData.array()
}


private fun createAttestationData(
  u2fRegistrationResponse: U2FRegistrationResponse,
  publicKeyCredential: PublicKeyCredential): Either<U2FError.InvalidMessageData, ByteArray> = either.eager {
  val authenticatorAttestationGuid = ByteArray(16) { 0x0 } // all zeroes (no AAGUID)
  val credentialIdLength = u2fRegistrationResponse.keyHandle
  // The algorithm picked from the requested parameters is passed on to decide how the X9.62 public
  // key is encoded.
  val publicKeyAlgorithm = CosePublicKeyUtil.findPublicKeyAlgorithm(publicKeyCredential.pubKeyCredParams)
  val credentialPublicKey = CosePublicKeyUtil.encodeX962PublicKeyAsCose(
    u2fRegistrationResponse.publicKey,
    publicKeyAlgorithm
  ).bind()

  // The capacity matches the four puts below exactly: a 64-byte key handle and a 77-byte encoded
  // key give 16+2+64+77 = 159 bytes.
  val attestationData = ByteBuffer.allocate(authenticatorAttestationGuid.size + 2 + credentialIdLength.size + credentialPublicKey.size)

  attestationData.put(authenticatorAttestationGuid)
  // Despite its name, credentialIdLength holds the key handle bytes themselves. Their count is
  // written first as two bytes in the buffer's default big-endian order, and the handle follows.
  attestationData.putShort(credentialIdLength.size.toShort())
  attestationData.put(credentialIdLength)
  attestationData.put(credentialPublicKey)
  attestationData.array()
}
