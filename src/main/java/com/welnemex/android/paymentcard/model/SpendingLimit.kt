package com.welnemex.android.paymentcard.model

import java.math.BigDecimal

/**
 * Above limitAmount a purchase is blocked, above alertAmount the user is told; either may be off.
 * Amounts are whole dollars, as the limits screen edits them.
 */
data class SpendingLimit(
    val limitAmount: Int?,
    val alertAmount: Int?,
) {
    fun toNetwork() = NetworkSpendingLimit(
        limitAmount = limitAmount?.let { BigDecimal(it).setScale(2).toPlainString() },
        alertAmount = alertAmount?.let { BigDecimal(it).setScale(2).toPlainString() },
    )
}
