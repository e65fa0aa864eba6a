/*
 * Serialized payee address; every field defaults to null, so a missing key still decodes.
 */
package com.welnemex.android.payee.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPayeeAddress(
    val streetAddress1: String? = null,
    val streetAddress2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
)
