/*
 * Converts a network future payment into its domain form, parsing dates as Joda LocalDate and the
 * amount as BigDecimal.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.FuturePayment
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.network.NetworkFuturePayment
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * A null estimatedArrival stays null, while malformed date or amount text throws and fails the
 * whole conversion.
 */
fun NetworkFuturePayment.toDomain() = FuturePayment(
  id = FuturePaymentId(id),
  status = status.toFuturePaymentStatus(),
  processDate = LocalDate.parse(processDate),
  estimatedArrival = estimatedArrival?.let { LocalDate.parse(it) },
  amount = BigDecimal(amount),
  memo = comment,
  comment = memo
)
