/*
 * Serializable body with the challenge answer, the default-method choices, an optional
 * remember-device flag and a payload string.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class VerifyAuthMethodRequest(
    val answer: String,
    val rememberDevice: Boolean?,
    val setAsDefaultAuthMethod: Boolean,
    val defaultDeliveryMethod: String?,
    val nuDetectPayload: String,
)
