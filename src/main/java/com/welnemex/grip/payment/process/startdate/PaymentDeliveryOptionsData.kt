/*
 * Pairs the offered delivery options, which are never null here, with the start chosen so far,
 * which may be null.
 */
package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.payment.model.AvailableDeliveryOptions

data class PaymentDeliveryOptionsData(
    val availableDeliveryOptions: AvailableDeliveryOptions,
    val selectedOption: StartDateOption?,
)
