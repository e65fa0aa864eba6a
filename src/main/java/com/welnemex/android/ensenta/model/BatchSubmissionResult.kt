/*
 * Describes a submitted batch: check count, amount, status, account number and transaction
 * instant, plus an optional receipt number and note.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal
import java.time.Instant

data class BatchSubmissionResult(
    val numberOfChecks: Int,
    val amount: BigDecimal,
    val status: DepositStatus,
    val receiptNumber: String?,
    val accountNumber: String,
    val transactionDate: Instant,
    val note: String?
)
