/*
 * One page of active batches, whether more pages follow, and the server's total count.
 */
package com.welnemex.android.ach.network

import com.welnemex.android.ach.model.ActiveAchBatch

data class ActiveAchBatchPagingResult(
    val results: List<ActiveAchBatch>,
    val hasMoreResults: Boolean,
    val totalNumberOfAvailableResults: Long,
)
