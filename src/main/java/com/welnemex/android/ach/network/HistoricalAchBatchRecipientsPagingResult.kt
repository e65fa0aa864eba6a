/*
 * One page of historical batch recipients, a flag for more pages, and the full total count.
 */
package com.welnemex.android.ach.network

import com.welnemex.android.ach.model.HistoricalAchBatchRecipient

data class HistoricalAchBatchRecipientsPagingResult(
    val results: List<HistoricalAchBatchRecipient>,
    val hasMoreResults: Boolean,
    val totalNumberOfAvailableResults: Long,
)
