package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

/**
 * Body of a payment create or update.
 */
@Serializable
data class NetworkPaymentUpdatesRequest(
    val payeeId: String,
    val payableFromAccountId: String,
    val amount: String,
    val schedule: NetworkPaymentSchedule,
    val comment: String?,
    val memo: String?,
    val rushAddress: NetworkRushPayeeAddress?,
    val allowDuplicate: Boolean,
)
