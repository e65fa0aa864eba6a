/*
 * One page of historical batches, with a more-results flag and the total count.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkHistoricalAchBatchResponse(
    val results: List<NetworkHistoricalAchBatch>,
    val hasMoreResults: Boolean,
    val totalNumberOfAvailableResults: Long,
)
