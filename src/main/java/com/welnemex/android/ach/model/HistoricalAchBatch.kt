/*
 * Immutable record of one processed ACH batch event, holding its debit and credit totals and three
 * boolean flags.
 */
package com.welnemex.android.ach.model

import java.math.BigDecimal
import java.time.LocalDate

/**
 * Equality compares id as well as batchId, so the two are separate keys.
 */
data class HistoricalAchBatch(
    val id: AchBatchHistoryEventId,
    val batchId: AchBatchId,
    val batchName: String,
    val achCompanyName: String,
    val secCode: String,
    val processedDate: LocalDate,
    val totalDebits: BigDecimal,
    val totalCredits: BigDecimal,
    val entryDescription: String,
    val taxBatch: Boolean,
    val preNote: Boolean,
    val restricted: Boolean,
)
