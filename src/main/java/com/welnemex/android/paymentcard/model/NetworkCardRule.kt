/*
 * One card rule as received in JSON; state is the server's rule string.
 */
package com.welnemex.android.paymentcard.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkCardRule(
    val id: String,
    val description: String,
    val name: String,
    val state: String,
)
