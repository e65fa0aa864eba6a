/*
 * Describes one historical ACH batch as a serializable record, keeping amounts and the processed
 * date as unparsed strings.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

/**
 * No property has a default or nullable type, so decoding fails if any key is missing or null.
 */
@Serializable
data class NetworkHistoricalAchBatch(
    val id: String,
    val batchId: String,
    val batchName: String,
    val achCompanyName: String,
    val secCode: String,
    val processedDate: String,
    val totalDebits: String,
    val totalCredits: String,
    val entryDescription: String,
    val taxBatch: Boolean,
    val preNote: Boolean,
    val restricted: Boolean
)
