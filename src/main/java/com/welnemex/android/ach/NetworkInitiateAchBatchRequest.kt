/*
 * Defines the two variants of an ACH batch initiation request, which differ only in the type of
 * batch record they carry.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

sealed class NetworkInitiateAchBatchRequest {
    /**
     * The status defaults to Initiated, so callers usually pass only the record.
     */
    @Serializable
    data class EffectiveDate(
        val status: String = "Initiated",
        val batchRecord: NetworkInitiateAchBatchEffectiveDateRecord,
    ) : NetworkInitiateAchBatchRequest()

    @Serializable
    data class SameDay(
        val status: String = "Initiated",
        val batchRecord: NetworkInitiateAchBatchSameDayRecord,
    ) : NetworkInitiateAchBatchRequest()
}
