/*
 * Holds what the delivery-option screen reads: the offered options, which are null until known,
 * and the start chosen so far.
 */
package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.payment.model.AvailableDeliveryOptions

interface PaymentDeliveryOptionSelectionViewState {
    val availableDeliveryOptions: AvailableDeliveryOptions?
    val selectedStartDateOption: StartDateOption?
}
