/*
 * The rush delivery address in a payment body; every part may be null.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkRushPayeeAddress(
    val streetAddress1: String?,
    val streetAddress2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
)
