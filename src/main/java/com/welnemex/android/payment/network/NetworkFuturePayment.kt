/*
 * One entry of a schedule's futurePayments list as decoded from JSON; optional fields default to
 * null.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkFuturePayment(
    val id: String,
    val status: String,
    val processDate: String,
    val estimatedArrival: String? = null,
    val amount: String,
    val comment: String? = null,
    val memo: String? = null,
)
