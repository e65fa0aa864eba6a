/*
 * Spending limits carried in JSON as decimal strings.
 */
package com.welnemex.android.paymentcard.model

import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
data class NetworkSpendingLimit(
    val limitAmount: String? = null,
    val alertAmount: String? = null,
) {
    /**
     * BigDecimal.toInt drops the fraction, so "25.99" becomes 25, and a string that isn't a number
     * throws.
     */
    fun toDomain() = SpendingLimit(
        limitAmount = limitAmount?.let { BigDecimal(it).toInt() },
        alertAmount = alertAmount?.let { BigDecimal(it).toInt() },
    )
}
