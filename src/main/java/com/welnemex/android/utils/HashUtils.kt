/*
 * Builds hash codes one field at a time: each overload turns its field into an Int and folds it in
 * as 31 * seed + field. sha256 digests a string's UTF-8 bytes.
 */
package com.welnemex.android.utils

import java.nio.charset.Charset
import java.security.MessageDigest
import java.lang.Float as JFloat
import java.lang.Double as JDouble

/**
 * Utility methods to fast hash for data classes
 */
object HashUtils {

    fun hashCode(o: Any?) = o?.hashCode() ?: 0

    private const val ODD_PRIME = 31

    fun hash(seed: Int, field: Char) = hash(seed, field.toInt())

    fun hash(seed: Int, field: Boolean) = hash(seed, if (field) 1 else 0)

    /**
     * The high 32 bits are folded into the low bits before truncation; for example, 1L shl 32
     * gives 1. The Double overload also passes through here.
     */
    fun hash(seed: Int, field: Long) = hash(seed, (field xor (field ushr 32)).toInt())

    fun hash(seed: Int, field: Float) = hash(seed, JFloat.floatToIntBits(field))

    fun hash(seed: Int, field: Double) = hash(seed, JDouble.doubleToLongBits(field))

    fun hash(seed: Int, field: Any?) = hash(seed, field?.hashCode() ?: 0)

    fun sha256(data: String): ByteArray {
        val input = data.toByteArray(Charset.forName("UTF-8"))
        val hashAlgorithm = MessageDigest.getInstance("SHA-256")

        return hashAlgorithm.digest(input)
    }

    private fun hash(seed: Int, field: Int) = firstTerm(seed) + field

    private fun firstTerm( seed: Int) = ODD_PRIME * seed

}
