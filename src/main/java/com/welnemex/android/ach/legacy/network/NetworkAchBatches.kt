package com.welnemex.android.ach.legacy.network

import kotlinx.serialization.Serializable

/** The batches waiting to be initiated, with the dates a batch may take effect on. */
@Serializable
data class NetworkAchBatches(
    val batches: List<NetworkAchBatchOverview>,
    val effectiveDates: List<String>,
)
