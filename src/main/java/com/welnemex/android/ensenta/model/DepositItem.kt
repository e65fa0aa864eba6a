/*
 * Describes one check within a deposit: its submitted, adjustment and current amounts, status,
 * image locations, and optional check number and return reason.
 */
package com.welnemex.android.ensenta.model

import java.math.BigDecimal

data class DepositItem(
    val depositItemId: DepositItemId,
    val checkNumber: String?,
    val submittedAmount: BigDecimal,
    val adjustmentAmount: BigDecimal,
    val currentAmount: BigDecimal,
    val status: DepositStatus,
    val returnReason: String?,
    val depositItemImages: DepositItemImages
)
