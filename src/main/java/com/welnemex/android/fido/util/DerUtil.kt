package com.welnemex.android.fido.util

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.welnemex.android.fido.model.error.U2FError

import java.math.BigInteger
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

/**
 * Utility for parsing ASN.1 DER data.
 */
object DerUtil {
    /**
     * Determine the total length (type, length and value bytes) of a DER encoded value
     * which is in the bytebuffer, starting at the current position.
     * The type and length bytes are read with relative reads, so the buffer position
     * is left at the beginning of the value (so it can be sliced, read or skipped).
     *
     * If length is bogus (too long in a series of bytes, first byte is something invalid,
     * or data missing), return error, but leave buffer at an undefined state
     */
    fun findDerEncodedLength(buf: ByteBuffer): Either<U2FError.InvalidMessageData, Int> {
        try {
            // The tag is taken to be a single byte; its value is not checked.
            buf.get() // skip type

            // read length
            val lengthMsb = buf.get().toInt()
            // get() sign-extends, so 0xFF compares as -1. A length byte of 0xFF is rejected.
            return if (lengthMsb == 0xFF.toByte().toInt()) {
                // We can't determine the length, and therefore can't skip our
                // position anyway, so propagate the error.
                U2FError.InvalidMessageData("Invalid DER: length missing").left()
            } else if ((lengthMsb and 0x80.toByte().toInt()) == 0) {
                // Short form: the byte itself is the length
                (lengthMsb + 2).right()
            } else {
                // Long form: the lower 7 bits give the number of following length bytes
                val numLengthBytes = lengthMsb and LOWER_7_BITS.toInt()

                // At most four length bytes are accepted, so the length fits the Long arithmetic
                // below.
                if (numLengthBytes > MAX_NUMBER_OF_BYTES) {
                    U2FError.InvalidMessageData("Invalid DER: length field too big ($lengthMsb)").left()
                } else {
                    val lengthBytes = ByteArray(numLengthBytes)
                    // For example, 0x30 0x82 0x01 0x00 gives 256 value bytes plus tag, prefix and
                    // two length bytes, which is 260.
                    buf[lengthBytes]
                    val totalLength = BigInteger(1, lengthBytes).toLong() + 2 + numLengthBytes
                    if (totalLength > Int.MAX_VALUE) {
                        U2FError.InvalidMessageData("Invalid DER: length too big ($totalLength)").left()
                    } else {
                        totalLength.toInt().right()
                    }
                }
            }
        } catch (e: BufferUnderflowException) {
            // Any read past the limit lands here, and the position has already moved.
            return U2FError.InvalidMessageData("Invalid DER: length too short").left()
        }
    }
}

private const val LOWER_7_BITS = 0x7F.toByte()

private const val MAX_NUMBER_OF_BYTES = 4
