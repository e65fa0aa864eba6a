/*
 * Holds one deposit as read-only data: its status, submitted, adjustment and current amounts,
 * check count, timestamps, optional receipt and note, and its items.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal
import java.time.Instant

data class Deposit(
    val id: DepositId,
    val maskedAccountNumber: String,
    val receiptNumber: String?,
    val status: DepositStatus,
    val submittedAmount: BigDecimal,
    val adjustmentAmount: BigDecimal,
    val currentAmount: BigDecimal,
    val numberOfChecks: Int,
    val createdAtDateTime: Instant,
    val lastStatusDateTime: Instant,
    val note: String?,
    val depositItems: List<DepositItem>
)
