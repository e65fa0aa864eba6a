package com.welnemex.android.payment.model

import org.joda.time.LocalDate
import java.math.BigDecimal

/** A faster delivery a single payment may take, with its dates and the fee it costs, if any. */
data class RushOptionChoice(
    val rushOption: RushOption,
    val processDate: LocalDate,
    val estimatedArrivalDate: LocalDate,
    val fee: BigDecimal?,
    val paymentMethod: PaymentMethod,
)
