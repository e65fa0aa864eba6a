package com.welnemex.android.fido.model

/**
 * The [FidoVerifyRequest] class represents an object
 * containing information about a FIDO verify request.
 *
 * @property rememberDevice Determines whether the device is remembered
 * @property setAsDefaultAuthMethod Determines whether set as the default authentication method
 * @property id Represents ID of the verification request
 * @property response The encoded response of the verification request
 */
data class FidoVerifyRequest(
    val rememberDevice: Boolean,
    val setAsDefaultAuthMethod: Boolean,
    val id: String,
    val response: FidoVerifyRequestEncodedResponse,
)
