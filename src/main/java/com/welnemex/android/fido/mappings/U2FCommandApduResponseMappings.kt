/*
 * Turns the raw bytes returned by a U2F authenticator into typed results. The byte array is split
 * into a payload and two status bytes, the status is mapped to success or a specific message
 * error, and a successful payload can then be parsed as a registration or authentication response.
 * Each parser reads one ByteBuffer forward field by field, so every length check must come before
 * its read; a shortfall returns a Left with InvalidMessageData instead of throwing.
 */
package com.welnemex.android.fido.mappings

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.fido.model.U2FAuthenticationResponse
import com.welnemex.android.fido.model.U2FCommandApduResponse
import com.welnemex.android.fido.model.U2FRegistrationResponse
import com.welnemex.android.fido.model.error.U2FError
import com.welnemex.android.fido.model.error.U2FMessageError
import com.welnemex.android.fido.model.result.U2FCommandApduResponseResult
import com.welnemex.android.fido.model.result.U2FResult
import com.welnemex.android.fido.util.DerUtil
import java.nio.ByteBuffer

/**
 * Status bytes are masked with 0xFF so that 0x90 reads as 144 and not -112. For example, bytes 01
 * 90 00 give payload [01], SW1 0x90 and SW2 0x00. Input shorter than two bytes makes payloadLength
 * negative, so the slice throws, and the exception is folded into Failure.
 */
fun ByteArray.toU2FCommandApduResponseResult(): U2FCommandApduResponseResult {
    return Either.catch {
        // The last two bytes are the status word (SW1, SW2), everything before is the payload
        val payloadLength = size - 2
        U2FCommandApduResponse(
                copyOfRange(0, payloadLength),
                this[payloadLength].toInt() and 0xFF,
                this[payloadLength + 1].toInt() and 0xFF
        )
    }.fold(
        { U2FCommandApduResponseResult.Failure },
        { U2FCommandApduResponseResult.Success(it) }
    )
}

fun U2FCommandApduResponse.toU2FResult(): U2FResult {
    // 0x9000: no error
    return if (this.statusCode == 0x9000) {
        U2FResult.Success(this)
    } else {
        statusCode.toU2FFailure()
    }
}

/**
 * Five known status words each get their own message error. Any other non-success value becomes
 * InvalidStatusCode.
 */
private fun Int.toU2FFailure(): U2FResult.Failure {
    return when (this) {
        0x6985 -> U2FResult.Failure(U2FError.MessageError(U2FMessageError.ConditionsNotSatisfied))
        0x6700 -> U2FResult.Failure(U2FError.MessageError(U2FMessageError.WrongLength))
        0x6A80 -> U2FResult.Failure(U2FError.MessageError(U2FMessageError.WrongData))
        0x6E00 -> U2FResult.Failure(U2FError.MessageError(U2FMessageError.ClaNotSupported))
        0x6D00 -> U2FResult.Failure(U2FError.MessageError(U2FMessageError.InsNotSupported))
        else -> U2FResult.Failure(U2FError.MessageError(U2FMessageError.InvalidStatusCode))
    }
}

fun U2FCommandApduResponse.toU2FRegistrationResponse(): Either<U2FError.InvalidMessageData, U2FRegistrationResponse> {
    // Fields are read in this order: a marker byte that must be 0x05, a 65-byte public key, a
    // one-byte key handle length followed by the key handle, a DER certificate whose length comes
    // from its own header, and finally all remaining bytes as the signature.
    val byteBuffer = ByteBuffer.wrap(data)
    if (!byteBuffer.hasRemaining()) {
        return U2FError.InvalidMessageData("Invalid U2F response, response is empty!").left()
    }
    val responseCodeByte = byteBuffer.get()

    if (responseCodeByte != 0x05.toByte()) {
        return U2FError.InvalidMessageData("Invalid U2F response, first byte must be 0x05!").left()
    }

    // Requiring 65 + 1 bytes also covers the length byte read right after the key.
    if (byteBuffer.remaining() < 65 + 1) {
        return U2FError.InvalidMessageData("Invalid U2F response, public key is incomplete!").left()
    }
    val publicKey = ByteArray(65)
    byteBuffer.get(publicKey)

    // A length of 0 gives an empty key handle.
    val coordinateLength = byteBuffer.get().toInt() and 0xFF
    if (coordinateLength > byteBuffer.remaining()) {
        return U2FError.InvalidMessageData("Invalid U2F response, key handle length exceeds response!").left()
    }
    val coordinate = ByteArray(coordinateLength)
    with(byteBuffer) {
        get(coordinate)
    }

    // The read-only view shares the bytes but keeps its own position, so measuring the certificate
    // does not advance byteBuffer. A Left from DerUtil is passed through unchanged.
    val derLength: Int = when (val lengthResult = DerUtil.findDerEncodedLength(byteBuffer.asReadOnlyBuffer())) {
        is Either.Right -> lengthResult.value
        is Either.Left -> return lengthResult.value.left()
    }

    if (derLength < 0 || derLength > byteBuffer.remaining()) {
        return U2FError.InvalidMessageData("Invalid U2F response, certificate length exceeds response!").left()
    }
    val certificate = ByteArray(derLength)
    with(byteBuffer) {
        get(certificate)
    }

    // The signature takes everything left after the certificate, so any trailing bytes count
    // toward its length.
    val remainingBytes = byteBuffer.remaining()
    if (remainingBytes < 70 || remainingBytes > 73) {
        return U2FError.InvalidMessageData("Signature length must be 70-73 bytes!").left()
    }
    val signature = ByteArray(remainingBytes)
    byteBuffer.get(signature)


    return U2FRegistrationResponse(
            publicKey = publicKey,
            keyHandle = coordinate,
            attestationCertification = certificate,
            signature = signature
    ).right()
}

/**
 * The counter is read big-endian, which is ByteBuffer's default order. Valid data therefore has 5
 * + 70 to 5 + 73 bytes: 75 bytes is accepted, while 74 or 79 is rejected.
 */
fun U2FCommandApduResponse.toU2FAuthenticationResponse(): Either<U2FError.InvalidMessageData, U2FAuthenticationResponse> {
    val byteBuffer = ByteBuffer.wrap(data)

    if (byteBuffer.remaining() < 1 + 4) {
        return U2FError.InvalidMessageData("Invalid U2F response, response is too short!").left()
    }
    val presence = byteBuffer.get()
    val counter = byteBuffer.int

    val remainingBytes = byteBuffer.remaining()
    if (remainingBytes < 70 || remainingBytes > 73) {
        return U2FError.InvalidMessageData("Signature length must be 70-73 bytes!").left()
    }
    val signature = ByteArray(remainingBytes)
    byteBuffer.get(signature)

    return U2FAuthenticationResponse(
            userPresence = presence,
            counter = counter,
            signature = signature
    ).right()
}
