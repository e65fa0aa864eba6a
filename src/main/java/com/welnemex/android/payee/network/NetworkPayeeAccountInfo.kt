/*
 * Serialized bank account details; all three fields are required strings.
 */
package com.welnemex.android.payee.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPayeeAccountInfo(
    val routingNumber: String,
    val accountNumber: String,
    val accountType: String,
)
