/*
 * One page of historical recipients, a more-results flag and the available total.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkHistoricalAchBatchRecipientsResponse(
    val results: List<NetworkHistoricalAchBatchRecipient>,
    val hasMoreResults: Boolean,
    val totalNumberOfAvailableResults: Long,
)
