/*
 * Converts payment methods between API names and the PaymentMethod enum; null or unrecognised
 * names, including case mismatches, read as UNKNOWN.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.PaymentMethod

fun String?.toPaymentMethod() = when (this) {
  "Electronic" -> PaymentMethod.ELECTRONIC
  "Check" -> PaymentMethod.CHECK
  "Email" -> PaymentMethod.EMAIL
  else -> PaymentMethod.UNKNOWN
}

fun PaymentMethod.toNetwork() = when (this) {
  PaymentMethod.ELECTRONIC -> "Electronic"
  PaymentMethod.CHECK -> "Check"
  PaymentMethod.EMAIL -> "Email"
  // UNKNOWN has no wire name, so sending it throws IllegalStateException.
  PaymentMethod.UNKNOWN ->
    error("payment method missing")
}
