package com.welnemex.android.fido.model

/**
 * Represents the encoded response object of a FIDO verify request.
 *
 * This class contains the necessary information from the authenticator's response.
 *
 * @property authenticatorData Represents the authenticator data from the response.
 * @property clientDataJSON Represents the clientDataJSON object in the response.
 * @property signature Represents the digital signature in the response.
 */
data class FidoVerifyRequestEncodedResponse(
    val authenticatorData: String,
    val clientDataJSON: String,
    val signature: String,
)
