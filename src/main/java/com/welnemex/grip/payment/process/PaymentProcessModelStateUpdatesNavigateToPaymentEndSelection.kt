/*
 * Moves the flow to END with a new end state on the LIST screen. Its date or occurrence count and
 * its selected option come from the current expiration, and the delivery options and start dates
 * are carried over.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.grip.payment.process.end.EndOption
import com.welnemex.grip.payment.process.end.PaymentEndModelState
import com.welnemex.grip.payment.process.end.PaymentEndOptionScreen

internal val PaymentProcessModelStateUpdatesNavigateToPaymentEndSelection: (PaymentProcessModelState) -> PaymentProcessModelState = {
  it.copy(
    step = PaymentProcessStep.END,
    paymentEndState = PaymentEndModelState(
      screen = PaymentEndOptionScreen.LIST,
      selectExpirationDate = it
        .selectedExpiration
        ?.let { it as? PaymentExpiration.ExpirationDate }
        ?.expirationDate,
      selectedOccurrences = it
        .selectedExpiration
        ?.let { it as? PaymentExpiration.Occurrences }
        ?.occurrences,
      selectedOption = when (it.selectedExpiration) {
        is PaymentExpiration.ExpirationDate -> EndOption.END_DATE
        is PaymentExpiration.Occurrences -> EndOption.END_ON_FREQUENCY
        // Infinite is matched by value rather than by type; the else branch also catches a null
        // expiration, leaving no option selected.
        PaymentExpiration.Infinite -> EndOption.NEVER
        else -> null
      },
      deliveryOptions = it.deliveryOptions,
      startProcessDate = it.startProcessDate,
      startArrivalDate = it.startArrivalDate
    )
  )
}
