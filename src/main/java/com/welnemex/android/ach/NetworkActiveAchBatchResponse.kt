/*
 * One page of batches, with a more-results flag and the total count.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkActiveAchBatchResponse(
    val results: List<NetworkActiveAchBatch>,
    val hasMoreResults: Boolean,
    val totalNumberOfAvailableResults: Long,
)
