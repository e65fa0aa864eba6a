/*
 * Summarizes an ACH batch by identity, company, and its debit and credit totals.
 */
package com.welnemex.android.ach.legacy.model

import java.math.BigDecimal

data class AchBatchOverview(
  val batchId: String,
  val name: String,
  val code: String,
  val companyName: String,
  val totalDebits: BigDecimal,
  val totalCredits: BigDecimal,
)
