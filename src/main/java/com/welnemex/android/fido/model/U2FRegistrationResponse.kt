/*
 * Carries a U2F registration reply as four byte arrays: public key, key handle, attestation
 * certificate and signature. equals and hashCode are overridden because data-class defaults
 * compare arrays by reference.
 */
package com.welnemex.android.fido.model

data class U2FRegistrationResponse(
    val publicKey: ByteArray,
    val keyHandle: ByteArray,
    val attestationCertification: ByteArray,
    val signature: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is U2FRegistrationResponse) return false

        // Each array is compared by content in declaration order, returning false at the first
        // mismatch.
        if (!publicKey.contentEquals(other.publicKey)) return false
        if (!keyHandle.contentEquals(other.keyHandle)) return false
        if (!attestationCertification.contentEquals(other.attestationCertification)) return false
        if (!signature.contentEquals(other.signature)) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each array's content hash in declaration order with the 31 multiplier, so equal
        // contents give equal hashes.
        var result = publicKey.contentHashCode()
        result = 31 * result + keyHandle.contentHashCode()
        result = 31 * result + attestationCertification.contentHashCode()
        result = 31 * result + signature.contentHashCode()
        return result
    }
}
