/*
 * Reports the frequency tapped in the frequency list.
 */
package com.welnemex.grip.payment.process.frequency

interface PaymentFrequencySelectionCallbacks {
    fun onFrequencySelected(frequency: PaymentFrequency)
}
