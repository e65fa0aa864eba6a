package com.welnemex.android.ach.model

import java.math.BigDecimal

/**
 * An ACH Batch is a group of transactions that share the same SecCode, entry description
 * and ACH Company details.
 */
data class ActiveAchBatch(
  val achBatchId: AchBatchId,
  val totalDebits: BigDecimal,
  val totalCredits: BigDecimal,
  val batchName: String,
  val secCode: String,
  val entryDescription: String,
  val achCompanyName: String,
  val achCompanyId: String,
  val companyType: AchCompanyType,
  val taxBatch: Boolean,
  val preNote: Boolean,
  val restricted: Boolean,
  val status: ActiveAchBatchStatus,
  val discretionaryData: String?,
)
