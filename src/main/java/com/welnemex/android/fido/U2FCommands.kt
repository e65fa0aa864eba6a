package com.welnemex.android.fido

import com.welnemex.android.fido.model.AuthenticatorGetAssertionParameters
import com.welnemex.android.fido.model.PublicKeyCredential
import com.welnemex.android.fido.util.PublicKeyUtil
import com.welnemex.android.utils.HashUtils
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.decodeHex

/**
 * Helper class to build U2F commands
 */
internal object U2FCommands {
  /**
   * Build a select command to use U2F applet in FIDO tokens.
   */
  fun buildAppletSelectionCommand(): ByteArray =
    byteArrayOf(
      0x00.toByte(), // Class
      0xA4.toByte(), // Instructions
      0x04.toByte(), // Param 1
      0x00.toByte(), // Param 2
      0x08.toByte(), // Length
    ) + "A0000006472F0001".decodeHex().toByteArray()

  /**
   * Wrap a U2F Register Request.
   * Header: CLA = 0x00, INS = 0x01, P1 = 0x00, P2 = 0x00, LC = 0x00
   * Content: Length (00 00 LL), Registration Data (LL bytes) <= 64k bytes
   */
  fun buildRegistrationCommand(publicKeyCredential: PublicKeyCredential): ByteArray {
    val data = getRegistrationData(publicKeyCredential)

    // Length is sent as 00 00 LL, but toByte keeps only the low 8 bits. Registration data is
    // always 64 bytes, so LL is 0x40.
    return byteArrayOf(
      0x00.toByte(), // Class
      0x01.toByte(), // Instructions
      0x00.toByte(), // Param 1
      0x00.toByte(), // Param 2
      0x00.toByte(),
      0x00.toByte(),
      data.size.toByte()
    ) + data
  }

  /**
   * Wrap a U2F Authenticate Request.
   * Header: CLA = 0x00, INS = 0x02, P1 = 0x03, P2 = 0x00, LC = 0x00
   * Content: Length (00 00 LL), Authentication Data (LL bytes) <= 64k bytes
   */
  fun buildAuthenticationCommand(authenticatorGetAssertionParameters: AuthenticatorGetAssertionParameters)
      : ByteArray {
    val authenticationData = getAuthenticationData(authenticatorGetAssertionParameters)

    // Same 00 00 LL length as registration. With a 64-byte key handle the data is 32 + 32 + 1 + 64
    // = 161 bytes, so LL is 0xA1.
    return byteArrayOf(
      0x00.toByte(), // Class
      0x02.toByte(), // Instructions
      0x03.toByte(), // Param 1
      0x00.toByte(), // Param 2
      0x00.toByte(),
      0x00.toByte(),
      authenticationData.size.toByte()
    ) + authenticationData
  }

  /**
   * Get U2F registration data.
   * Data: Client Data Hash (32 bytes) + Relying Party ID Hash (32 bytes)
   */
  private fun getRegistrationData(publicKeyCredential: PublicKeyCredential): ByteArray {
    val relyingPartyIdHash = HashUtils.sha256(publicKeyCredential.relyingParty.id)

    val clientDataHash: ByteArray =
      HashUtils.sha256(
        PublicKeyUtil.toAuthenticatorMakeCredentialClientDataJson(
          relyingPartyId = publicKeyCredential.relyingParty.id,
          challenge = publicKeyCredential.challenge
        )
      )

    // Client data hash comes first, then the relying party id hash, 64 bytes in all. Swapping them
    // changes the request the token signs.
    return clientDataHash + relyingPartyIdHash
  }

  /**
   * Get U2F authentication data.
   * Data: Client Data Hash (32 bytes) + Relying Party ID Hash (32 bytes) +
   *       Key Handle Size (1 byte) + Key Handle (N bytes)
   */
  private fun getAuthenticationData(authenticatorGetAssertionParameters: AuthenticatorGetAssertionParameters)
      : ByteArray {
    val relyingPartyIdHash = HashUtils.sha256(authenticatorGetAssertionParameters.relyingPartyId)

    val clientDataHash = HashUtils.sha256(
      PublicKeyUtil.toAuthenticatorGetAssertionClientDataJson(
        relyingPartyId = authenticatorGetAssertionParameters.relyingPartyId,
        challenge = authenticatorGetAssertionParameters.challenge
      )
    )

    // A missing or undecodable credential id becomes an empty key handle, sent with a length byte
    // of 0.
    val keyHandle = authenticatorGetAssertionParameters.credentialId.decodeBase64()?.toByteArray()
      ?: ByteArray(0)

    // The key handle length fits in one byte, so toByte wraps sizes above 255.
    return clientDataHash + relyingPartyIdHash + keyHandle.size.toByte() + keyHandle
  }

  /**
   * Wrap a U2F GetResponse Request.
   * Use when getting the response from a second APDU.
   * Header: CLA = 0x00, INS = 0xC0, P1 = 0x00, P2 = 0x00, LC = lengthRemainingBytes
   */
  fun buildGetResponseCommand(lengthRemainingBytes: Int): ByteArray {
    // The final byte is the expected response length. toByte keeps the low 8 bits, so 256 is sent
    // as 0x00.
    return byteArrayOf(
      0x00.toByte(), // Class
      0xC0.toByte(), // Instructions
      0x00.toByte(), // Param 1
      0x00.toByte(), // Param 2
      lengthRemainingBytes.toByte()
    )
  }
}
