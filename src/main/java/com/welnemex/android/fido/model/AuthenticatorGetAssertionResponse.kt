/*
 * Carries an assertion reply: a credential id plus the raw authenticator data and signature.
 * equals and hashCode are overridden because the data-class defaults compare ByteArray fields by
 * reference. Here two replies holding equal bytes in separate arrays compare equal and hash alike.
 */
package com.welnemex.android.fido.model

//The response provided in reply of an AuthenticatorGetAssertionRequest
data class AuthenticatorGetAssertionResponse(val credentialId: String,
                                             val authenticatorData: ByteArray,
                                             val signature: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AuthenticatorGetAssertionResponse

        if (credentialId != other.credentialId) return false
        if (!authenticatorData.contentEquals(other.authenticatorData)) return false
        if (!signature.contentEquals(other.signature)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = credentialId.hashCode() * 31
        result = 31 * result + authenticatorData.contentHashCode()
        result = 31 * result + signature.contentHashCode()
        return result
    }
}
