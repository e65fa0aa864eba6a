package com.welnemex.android.deposit.model

import java.math.BigDecimal

/**
 * A check deposited into one of the user's deposit accounts; a rejected deposit carries the
 * reason. createdAt is in epoch milliseconds.
 */
data class Deposit(
    val id: DepositId,
    val depositAccountId: String,
    val status: DepositStatus,
    val amount: BigDecimal,
    val errorMessage: String?,
    val createdAt: Long,
)
