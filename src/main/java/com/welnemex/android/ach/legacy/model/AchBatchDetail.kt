/*
 * Holds one ACH batch's identity, company, offset permission and accounts, debit and credit
 * totals, and the result of pre-initiation.
 */
package com.welnemex.android.ach.legacy.model

import java.math.BigDecimal

data class AchBatchDetail(
  val offsetAllowed: Boolean,
  val offsetAccounts: List<AchOffsetAccount>,
  val batchId: String,
  val name: String,
  val code: String,
  val companyName: String,
  val totalDebits: BigDecimal,
  val totalCredits: BigDecimal,
  val preInitSuccess: Boolean,
  val preInitMessage: String?,
)
