package com.welnemex.android.fido.mappings

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.fido.model.AuthenticatorGetAssertionParameters
import com.welnemex.android.fido.model.AuthenticatorGetAssertionResponse
import com.welnemex.android.fido.model.FidoAuthenticationChallenge
import com.welnemex.android.fido.model.FidoVerifyRequest
import com.welnemex.android.fido.model.FidoVerifyRequestEncodedResponse
import com.welnemex.android.fido.model.U2FAuthenticationResponse
import com.welnemex.android.fido.model.error.FidoAuthenticationFailure
import com.welnemex.android.fido.util.PublicKeyUtil
import com.welnemex.android.utils.encodeToBase64UrlSafeString
import com.welnemex.android.utils.HashUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * [AuthenticatorGetAssertionResponse] object transformer into [FidoVerifyRequest].
 *
 * @param authenticatorGetAssertionParameters [AuthenticatorGetAssertionParameters] object used to build the [FidoVerifyRequest].
 *
 * @return A [FidoVerifyRequest] object.
 */
internal fun AuthenticatorGetAssertionResponse.toFidoVerifyRequest(
  authenticatorGetAssertionParameters: AuthenticatorGetAssertionParameters
): FidoVerifyRequest {
  // Built from the same relying party id and challenge as the authenticate command, so its hash
  // matches what the token signed. Any change to this JSON makes the signature fail to verify.
  val clientDataJson = PublicKeyUtil.toAuthenticatorGetAssertionClientDataJson(
    authenticatorGetAssertionParameters.relyingPartyId,
    authenticatorGetAssertionParameters.challenge
  )

  return FidoVerifyRequest(
    rememberDevice = true,
    setAsDefaultAuthMethod = false,
    id = this.credentialId,
    response = FidoVerifyRequestEncodedResponse(
      this.authenticatorData.encodeToBase64UrlSafeString(),
      clientDataJson.toByteArray().encodeToBase64UrlSafeString(),
      this.signature.encodeToBase64UrlSafeString()
    )
  )
}

/**
 * [FidoAuthenticationChallenge] object transformer into [AuthenticatorGetAssertionParameters].
 *
 * @return A [AuthenticatorGetAssertionParameters] object.
 */
internal fun FidoAuthenticationChallenge.toAuthenticatorGetAssertionParameters()
    : Either<FidoAuthenticationFailure.NoEnrolledFidoTokens, AuthenticatorGetAssertionParameters> {
  // With no allowed credentials there is no key handle to send, so this returns
  // NoEnrolledFidoTokens instead of building parameters.
  if (this.allowCredentials.isEmpty()) {
    return FidoAuthenticationFailure.NoEnrolledFidoTokens.left()
  } else {
    // Only the last allowed credential is used. Any earlier entries are ignored.
    val credentialId = this.allowCredentials.last().id
    return AuthenticatorGetAssertionParameters(
      this.relyingPartyId,
      this.challenge,
      credentialId
    ).right()
  }
}

/**
 * [U2FAuthenticationResponse] object transformer into [AuthenticatorGetAssertionResponse].
 *
 * @param authenticatorGetAssertionParameters [AuthenticatorGetAssertionParameters] object used to build the [AuthenticatorGetAssertionResponse].
 *
 * @return A [AuthenticatorGetAssertionResponse] object.
 */
internal fun U2FAuthenticationResponse.toAuthenticationGetAssertionResponse(
  authenticatorGetAssertionParameters: AuthenticatorGetAssertionParameters
)
    : AuthenticatorGetAssertionResponse {
  // Must hash the same relying party id that was sent in the command, or the rebuilt data will not
  // match the signed bytes.
  val authenticatorData = createAuthenticatorData(
    HashUtils.sha256(authenticatorGetAssertionParameters.relyingPartyId),
    this
  )
  return AuthenticatorGetAssertionResponse(
    authenticatorGetAssertionParameters.credentialId,
    authenticatorData,
    this.signature,
  )
}

/**
 * Creates authenticator data using
 * - the hash of relying party id
 * - user presence (1 byte)
 * - counter (4 bytes)
 *
 * @param relyingPartyIdHash [ByteArray] containing the hash of the relying party id.
 * @param u2FAuthenticationResponse [U2FAuthenticationResponse] that is just received.
 *
 * @return A [ByteArray] object.
 */
private fun createAuthenticatorData(
  relyingPartyIdHash: ByteArray,
  u2FAuthenticationResponse: U2FAuthenticationResponse
)
    : ByteArray {
  val userPresence = u2FAuthenticationResponse.userPresence
  val counter: Int = u2FAuthenticationResponse.counter

  // For a SHA-256 hash this is 32 + 1 + 4 = 37 bytes, so the buffer ends up exactly full.
  val buffer: ByteBuffer = ByteBuffer.allocate(
    relyingPartyIdHash.size + 1 + 4
  )
  // The counter is written big-endian, so a counter of 5 becomes 00 00 00 05.
  buffer.order(ByteOrder.BIG_ENDIAN)
  buffer.put(relyingPartyIdHash)
  buffer.put(userPresence)
  buffer.putInt(counter)

  // array() returns the whole backing array. This is correct only because every byte of the
  // allocated capacity has been written.
  return buffer.array()
}
