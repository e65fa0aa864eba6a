/*
 * One page of recipients, plus whether more follow and how many exist in all.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

@Serializable
data class NetworkActiveAchBatchRecipientsResponse(
    val results: List<NetworkActiveAchBatchRecipient>,
    val hasMoreResults: Boolean,
    val totalNumberOfAvailableResults: Long,
)
