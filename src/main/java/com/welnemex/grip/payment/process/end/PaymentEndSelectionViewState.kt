/*
 * Holds the selection state that the end options view renders.
 */
package com.welnemex.grip.payment.process.end

interface PaymentEndSelectionViewState {
    val selectedOption: EndOption?
    val selectedOccurrences: Int?
    val submitEnabled: Boolean
}
