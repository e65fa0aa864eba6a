/*
 * Serializable offset account sent with an initiation, given by number and type.
 */
package com.welnemex.android.ach.legacy.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkBatchInitiationOffsetAccount(
    val accountNumber: String,
    val accountType: String,
)
