/*
 * Each call decodes the secret, signs the current step count and cuts the MAC down to a
 * zero-padded six-digit string; nothing is kept between calls.
 */
package com.welnemex.android.network.totp

import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Generates RFC 6238 time-based passcodes: HMAC-SHA1 over the number of [interval]-second steps
 * since the epoch, truncated to six digits.
 */
class TimeBasedPasscodeGenerator {

    fun generateCode(secret: String, interval: Long): String {
        // For example, at 1,700,000,059,000 ms with interval 30, counter is 56,666,668; an
        // interval of 0 throws ArithmeticException.
        val counter = System.currentTimeMillis() / 1000 / interval
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(decodeBase32(secret), ALGORITHM))
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array())
        // The last byte's low four bits give an offset of 0 to 15, so four bytes always fit in the
        // 20-byte MAC.
        val offset = hash.last().toInt() and 0x0f
        val binary = ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
        return (binary % 1_000_000).toString().padStart(DIGITS, '0')
    }

    private fun decodeBase32(secret: String): ByteArray {
        val output = java.io.ByteArrayOutputStream()
        var buffer = 0
        var bits = 0
        secret.uppercase().filter { it != '=' && !it.isWhitespace() }.forEach { char ->
            val value = BASE32_ALPHABET.indexOf(char)
            // Other characters throw IllegalArgumentException; leftover bits short of a byte are
            // dropped.
            require(value >= 0) { "Not a Base32 secret" }
            buffer = (buffer shl 5) or value
            bits += 5
            if (bits >= 8) {
                output.write((buffer shr (bits - 8)) and 0xff)
                bits -= 8
            }
        }
        return output.toByteArray()
    }

    private companion object {
        const val ALGORITHM = "HmacSHA1"
        const val DIGITS = 6
        const val BASE32_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    }
}
