/*
 * A payment schedule in JSON, read and sent; only frequency and startDate are required, the rest
 * default to null.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPaymentSchedule(
    val frequency: String,
    val startDate: String,
    val rushOption: String? = null,
    val futurePayments: List<NetworkFuturePayment>? = null,
    val occurrences: Int? = null,
    val expirationDate: String? = null,
    val daysOfMonth: List<Int>? = null,
)
