package com.welnemex.android.paymentcard.model

import java.math.BigDecimal

/**
 * Above limitAmount a purchase is blocked, above alertAmount the user is told; either may be off.
 */
data class SpendingLimit(
    val limitAmount: BigDecimal?,
    val alertAmount: BigDecimal?,
) {
    fun toNetwork() = NetworkSpendingLimit(
        limitAmount = limitAmount?.toPlainString(),
        alertAmount = alertAmount?.toPlainString(),
    )
}
