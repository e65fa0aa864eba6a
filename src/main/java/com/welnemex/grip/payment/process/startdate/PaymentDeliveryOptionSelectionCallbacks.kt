/*
 * Receives the taps on the delivery-option screen: one of the offered rush choices, or the row
 * that opens date scheduling.
 */
package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.payment.model.RushOptionChoice

interface PaymentDeliveryOptionSelectionCallbacks {
    fun onRushOptionChoiceClicked(choice: RushOptionChoice)
    fun onScheduleStartDateClicked()
}
