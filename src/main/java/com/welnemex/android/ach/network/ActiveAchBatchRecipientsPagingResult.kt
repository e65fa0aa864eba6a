/*
 * One page of active batch recipients, with a flag for further pages and the total number
 * available.
 */
package com.welnemex.android.ach.network

import com.welnemex.android.ach.model.ActiveAchBatchRecipient

data class ActiveAchBatchRecipientsPagingResult(
    val results: List<ActiveAchBatchRecipient>,
    val hasMoreResults: Boolean,
    val totalNumberOfAvailableResults: Long,
)
