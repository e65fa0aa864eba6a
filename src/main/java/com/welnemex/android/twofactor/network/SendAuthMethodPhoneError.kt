/*
 * Serializable error body with a required error string and an optional phone that defaults to null
 * when absent.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class SendAuthMethodPhoneError(
    val error: String,
    val fromPhone: String? = null,
)
