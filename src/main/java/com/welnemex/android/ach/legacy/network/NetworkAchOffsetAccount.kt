/*
 * Serializable offset account as the server lists it for a batch.
 */
package com.welnemex.android.ach.legacy.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAchOffsetAccount(
    val pseudoName: String,
    val accountNumber: String,
    val accountType: String,
)
