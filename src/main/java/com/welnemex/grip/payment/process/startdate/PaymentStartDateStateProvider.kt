/*
 * Exposes the start-date screen's state to whoever observes the view model's live data.
 */
package com.welnemex.grip.payment.process.startdate

interface PaymentStartDateStateProvider {
    val paymentStartDateState: PaymentStartDateViewState
}
