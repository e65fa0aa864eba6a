package com.welnemex.android.fido.model

//The attestation object containing AuthenticatorData, AttestationStatement, and the format of a response being used for client verification.
data class AttestationObject(val fmt: String,
                             val authData: ByteArray,
                             val attStmt: ByteArray)
