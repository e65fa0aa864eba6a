/*
 * Builds reducers over PaymentEndModelState. setAvailableDeliveryOptions replaces only the
 * delivery options, which can move the start of the calendar range.
 */
package com.welnemex.grip.payment.process.end

import com.welnemex.android.payment.model.AvailableDeliveryOptions

object PaymentEndStateUpdates {

    fun setAvailableDeliveryOptions(
        options: AvailableDeliveryOptions?
    ): (PaymentEndModelState) -> PaymentEndModelState = { state ->
        state.copy(deliveryOptions = options)
    }
}
