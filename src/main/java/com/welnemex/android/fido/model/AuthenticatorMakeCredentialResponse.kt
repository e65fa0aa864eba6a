/*
 * Holds a credential-creation result: attestation object bytes, a PublicKeyCredential and the raw
 * id. The overrides let copies with equal bytes in distinct arrays act as the same key in sets and
 * maps.
 */
package com.welnemex.android.fido.model

//Response of the AuthenticatorMakeCredential operation; arrays are compared by content
data class AuthenticatorMakeCredentialResponse(val attestationObject: ByteArray,
                                               val publicKeyCredential: PublicKeyCredential,
                                               val rawId: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AuthenticatorMakeCredentialResponse

        if (!attestationObject.contentEquals(other.attestationObject)) return false
        // Equality here follows whatever equals PublicKeyCredential itself defines.
        if (publicKeyCredential != other.publicKeyCredential) return false
        if (!rawId.contentEquals(other.rawId)) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = attestationObject.contentHashCode()
        result = 31 * result + publicKeyCredential.hashCode()
        result = 31 * result + rawId.contentHashCode()
        return result
    }
}
