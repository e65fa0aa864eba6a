/*
 * One page of historical batches, plus the more-results flag and the overall total.
 */
package com.welnemex.android.ach.network

import com.welnemex.android.ach.model.HistoricalAchBatch

data class HistoricalAchBatchPagingResult(
    val results: List<HistoricalAchBatch>,
    val hasMoreResults: Boolean,
    val totalNumberOfAvailableResults: Long,
)
