package com.welnemex.android.fido.model

/**
 * The FidoEnrollmentRequest class represents an object
 * containing information about a FIDO enrollment request.
 */
data class FidoEnrollmentRequest(
    val id: String,
    val nickname: String,
    val attestationObject: String,
    val clientDataJSON: String,
)
