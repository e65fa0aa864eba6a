package com.welnemex.android.fido.util

import arrow.core.Either
import arrow.core.left

import co.nstant.`in`.cbor.CborBuilder
import co.nstant.`in`.cbor.CborDecoder
import co.nstant.`in`.cbor.CborEncoder
import co.nstant.`in`.cbor.CborException
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.UnicodeString

import com.welnemex.android.fido.model.AttestationObject
import com.welnemex.android.fido.model.PublicKeyCredParam
import com.welnemex.android.fido.model.encoding.CborConstants
import com.welnemex.android.fido.model.encoding.CoseIdentifiers
import com.welnemex.android.fido.model.error.U2FError
import com.welnemex.android.utils.Logs

import java.io.ByteArrayOutputStream

object CosePublicKeyUtil {
    /**
     * Encode a X9.62 public key encoded as a byte array into a CBOR-encoded
     * COSE encoded byte array.
     * The public key must be in uncompressed X9.62 encoding (`0x04 || X || Y`).
     *
     * @param publicKey Public key that is an uncompressed X9.62 encoded public key
     * @param algorithm COSE algorithm
     * @return CBOR-formatted COSE representation of the public key
     */
    fun encodeX962PublicKeyAsCose(
        publicKey: ByteArray,
        algorithm: CoseIdentifiers.CoseAlg,
    ): Either<U2FError.InvalidMessageData, ByteArray> {
        // 65 bytes is one prefix byte plus a 32-byte X and a 32-byte Y; any other size is rejected
        // before parsing.
        if (publicKey.size != 65) {
            return U2FError.InvalidMessageData("Invalid length for X9.62 public key!").left()
        }
        // Only the 0x04 uncompressed prefix is accepted; the compressed prefixes 0x02 and 0x03
        // fail here.
        if (publicKey[0].toInt() != X962_UNCOMPRESSED) {
            return U2FError.InvalidMessageData("X9.62 public key must be uncompressed format!").left()
        }
        // copyOfRange excludes its end index, so X is bytes 1 to 32 and Y is bytes 33 to 64.
        val xCoord = publicKey.copyOfRange(1, 33)
        val yCoord = publicKey.copyOfRange(33, 65)
        // The curve is always P-256 whichever algorithm is passed, which matches the 32-byte
        // coordinates taken above.
        val cosePublicKey = CborBuilder()
            .addMap()
            .put(CoseIdentifiers.KTY, CoseIdentifiers.KTY_EC2)
            .put(CoseIdentifiers.ALG, algorithm.cborLabel)
            .put(CoseIdentifiers.CRV, CoseIdentifiers.CRV_P256)
            .put(CoseIdentifiers.X, ByteString(xCoord))
            .put(CoseIdentifiers.Y, ByteString(yCoord))
            .end()
            .build()
        // Encoding exceptions become InvalidMessageData with the exception's message, which may be
        // null.
        return Either.catch {
            writeCborDataToBytes(cosePublicKey)
        }.mapLeft { throwable ->
            U2FError.InvalidMessageData(throwable.message)
        }
    }

    /**
     * Create the attestationObject byte string from the given [AttestationObject]
     * and return the attestationObject encoded as a CBOR map.
     * ```
     * {
     *     fmt: (string),
     *     authData: (bytestring),
     *     attStmt: (first CBOR data item decoded from the attestation statement bytes)
     * }
     * ```
     */
    fun createAttestationObject(
        attestationObject: AttestationObject,
    ): Either<U2FError.InvalidMessageData, ByteArray> =
        Either.catch {
            // attStmt must already be CBOR. Only the first decoded item is embedded and any later
            // items are dropped. If decoding yields no items, [0] throws and the catch maps it to
            // InvalidMessageData.
            writeCborDataToBytes(
                CborBuilder()
                    .addMap()
                    .put(CborConstants.FMT, UnicodeString(attestationObject.fmt))
                    .put(CborConstants.AUTH_DATA, ByteString(attestationObject.authData))
                    .put(
                        CborConstants.ATT_STMT,
                        CborDecoder.decode(attestationObject.attStmt)[0]
                    )
                    .end()
                    .build()
            )
        }.mapLeft { throwable ->
            U2FError.InvalidMessageData(throwable.message)
        }

    /**
     * Find the public key algorithm that the server wants the client to use
     * when generating the public and private keys, based on the server's
     * list of acceptable public key parameters.
     *
     * This implementation simply selects _only_ ES256 (`-7`) as the acceptable public key.
     *
     * @param publicKeyCredParameters List of the server's preferred (or acceptable)
     * public key credential parameters in the order of preference. If empty, this
     * implementation of `findPublicKeyAlgorithm` will just default to ES256.
     */
    fun findPublicKeyAlgorithm(
        publicKeyCredParameters: List<PublicKeyCredParam>,
    ): CoseIdentifiers.CoseAlg =
        if (publicKeyCredParameters.isEmpty()) {
            // If there's an issue getting the accepted public key parameters from the server,
            // default to ES256
            CoseIdentifiers.CoseAlg.ES256
        } else {
            // Only the first, most preferred entry is inspected; the rest of the list is ignored.
            val acceptablePublicKey = publicKeyCredParameters.first()
            // A non-ES256 or non-"public-key" entry is only logged and never causes a failure.
            if (
                acceptablePublicKey.type != "public-key" ||
                acceptablePublicKey.cryptoAlgorithm != CoseIdentifiers.CoseAlg.ES256.label
            ) {
                // Although this implementation only requests ES256, it is theoretically
                // possible that a server doesn't accept ES256 but accepts a different algorithm.
                Logs.logMessage(
                    "FIDO default public-key algorithm is not (-7)ES256 but was " +
                            "${acceptablePublicKey.cryptoAlgorithm}. Will attempt (-7)ES256 anyway."
                )
            }
            // Every branch returns ES256, so the caller always generates an ES256 key.
            CoseIdentifiers.CoseAlg.ES256
        }

    /**
     * Format an attestation statement into a CBOR-encoded attestation statement.
     *
     * The attestation statement contains the attestation certificate and signature, encoded as the following:
     *
     * ```
     * {
     *   sig: (bytestring) the signature signed by the private key associated with the
     *       certificate (over the authData and clientDataHash)
     *   x5c: [(bytestring) the X.509 certificate corresponding to the private key
     *   that generated the signature over the authenticator data and client hash.]
     * }
     * ```
     */
    fun createAttestationStatement(
        attestationCertificate: ByteArray,
        signature: ByteArray,
    ): Either<U2FError.InvalidMessageData, ByteArray> =
        Either.catch {
            // x5c holds exactly one certificate. The first end() closes the array and the second
            // closes the map.
            writeCborDataToBytes(
                CborBuilder()
                    .addMap()
                    .put("sig", signature)
                    .putArray("x5c")
                    .add(attestationCertificate)
                    .end()
                    .end()
                    .build()
            )
        }.mapLeft { throwable ->
            U2FError.InvalidMessageData(throwable.message)
        }

    /**
     * Write the given CBOR-configured [cborData] DataItems to a byte array.
     */
    @Throws(CborException::class)
    private fun writeCborDataToBytes(cborData: List<DataItem>?): ByteArray =
        ByteArrayOutputStream()
            .apply {
                // A null list encodes nothing and yields an empty byte array.
                CborEncoder(this).encode(cborData.orEmpty())
            }
            .toByteArray()

    /**
     * Leading byte of an uncompressed X9.62 point.
     */
    private const val X962_UNCOMPRESSED = 0x04
}
