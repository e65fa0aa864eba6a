/*
 * Joins the states of both screens; screen says which of the two is showing.
 */
package com.welnemex.grip.payment.process.startdate

interface PaymentStartDateViewState : PaymentDeliveryOptionSelectionViewState, PaymentStartDatePickerViewState {
    val screen: PaymentStartDateScreen
}
