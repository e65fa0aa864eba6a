/*
 * Carries a U2F authentication reply: a user-presence byte, a counter and the signature bytes.
 */
package com.welnemex.android.fido.model

data class U2FAuthenticationResponse(
    val userPresence: Byte,
    val counter: Int,
    val signature: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is U2FAuthenticationResponse) return false

        // Only the signature contents decide equality; userPresence and counter are not compared,
        // and hashCode follows the same rule.
        return signature.contentEquals(other.signature)
    }

    override fun hashCode(): Int {
        return signature.contentHashCode()
    }
}
