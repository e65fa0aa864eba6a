package com.welnemex.android.deposit

import com.welnemex.android.deposit.model.RemoteDepositLimit

import java.math.BigDecimal

/**
 * Each amount is wrapped in BigDecimal while a null stays null instead of becoming zero; counts
 * and count limits pass through unchanged.
 */
internal fun NetworkRemoteDepositLimit.toDomain() =
    RemoteDepositLimit(
        dailyDepositsCount = dailyDepositsCount,
        dailyDepositsLimit = dailyDepositsLimit,
        dailyAmount = dailyAmount?.let { BigDecimal(it) },
        dailyAmountLimit = dailyAmountLimit?.let { BigDecimal(it) },
        periodDepositsCount = periodDepositsCount,
        periodDepositsLimit = periodDepositsLimit,
        periodAmount = periodAmount?.let { BigDecimal(it) },
        periodAmountLimit = periodAmountLimit?.let { BigDecimal(it) },
        singleDepositAmountLimit = singleDepositAmountLimit?.let { BigDecimal(it) },
    )
