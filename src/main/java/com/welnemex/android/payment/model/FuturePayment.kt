package com.welnemex.android.payment.model

import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * One upcoming occurrence of a recurring payment.
 */
data class FuturePayment(
    val id: FuturePaymentId,
    val status: FuturePaymentStatus,
    val processDate: LocalDate,
    val estimatedArrival: LocalDate?,
    val amount: BigDecimal,
    val memo: String?,
    val comment: String?,
)
