/*
 * Holds what the frequency list shows: the offered frequencies and the selected one.
 */
package com.welnemex.grip.payment.process.frequency

interface PaymentFrequencySelectionViewState {
    val availableFrequencies: List<PaymentFrequency>
    val selectedFrequency: PaymentFrequency
}
