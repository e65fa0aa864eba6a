package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

/**
 * A payment as the server sends it; dates are yyyy-MM-dd and amounts decimal strings.
 */
@Serializable
data class NetworkPayment(
    val id: String,
    val payableFromAccountId: String,
    val payeeId: String,
    val amount: String,
    val processDate: String,
    val estimatedArrival: String,
    val schedule: NetworkPaymentSchedule,
    val fee: String? = null,
    val comment: String? = null,
    val memo: String? = null,
    val paymentMethod: String? = null,
    val status: String,
)
