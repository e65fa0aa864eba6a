/*
 * Serializable initiation body; the effective date travels as a string, and offsetAccount may be
 * null.
 */
package com.welnemex.android.ach.legacy.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkBatchInitiationRequest(
    val resetAmountToZero: Boolean,
    val effectiveDate: String,
    val offsetAccount: NetworkBatchInitiationOffsetAccount?,
)
