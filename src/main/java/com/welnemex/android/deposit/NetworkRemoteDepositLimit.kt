/*
 * Maps the serialized deposit-limit response into the domain RemoteDepositLimit, passing the count
 * fields through unchanged and parsing each amount string into a BigDecimal.
 */
package com.welnemex.android.deposit

import com.welnemex.android.deposit.model.RemoteDepositLimit

import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * A null amount stays null rather than becoming zero, but a non-null string that is not plain
 * decimal text, such as "12,50", makes BigDecimal throw NumberFormatException, so one bad field
 * fails the whole conversion.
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

/**
 * Amounts come as strings and are turned into BigDecimal by toDomain; any field may be absent.
 */
@Serializable
internal data class NetworkRemoteDepositLimit(
    val dailyDepositsCount: Int? = null,
    val dailyDepositsLimit: Int? = null,
    val dailyAmount: String? = null,
    val dailyAmountLimit: String? = null,
    val periodDepositsCount: Int? = null,
    val periodDepositsLimit: Int? = null,
    val periodAmount: String? = null,
    val periodAmountLimit: String? = null,
    val singleDepositAmountLimit: String? = null,
)
