package com.welnemex.android.deposit.model

import java.math.BigDecimal

/**
 * What the user has deposited today and in the current period, beside the institution's limits;
 * any of them may be unknown.
 */
data class RemoteDepositLimit(
    val dailyDepositsCount: Int?,
    val dailyDepositsLimit: Int?,
    val dailyAmount: BigDecimal?,
    val dailyAmountLimit: BigDecimal?,
    val periodDepositsCount: Int?,
    val periodDepositsLimit: Int?,
    val periodAmount: BigDecimal?,
    val periodAmountLimit: BigDecimal?,
    val singleDepositAmountLimit: BigDecimal?,
)
