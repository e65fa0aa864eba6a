/*
 * Maps the server's future payment status text to FuturePaymentStatus by exact match; any other
 * text becomes NOT_RECOGNIZED_BY_CLIENT instead of failing.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.FuturePaymentStatus

fun String.toFuturePaymentStatus() = when (this) {
    "Scheduled" -> FuturePaymentStatus.SCHEDULED
    "Pending" -> FuturePaymentStatus.PENDING
    "Skipped" -> FuturePaymentStatus.SKIPPED
    else -> FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT
}
